@file:Suppress("UNCHECKED_CAST")

package com.zalvatia.focustv.ui.multiview

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.sports2.LiveSportsViewModel
import app.ui.multiview.HighlightClip
import app.ui.multiview.PlayerViewFactory
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The highlight categories, every clip under the first. */
val highlightCategories = listOf("All Plays", "Scoring", "Big Plays", "Top Moments")

/**
 * What a clip row does (the item files' click): it selects [clip]; variant 0 plays it ([playing]
 * on, [downloading] off), variant 1 shows its download options instead.
 */
fun selectHighlight(clip: HighlightClip, selected: MutableState<HighlightClip?>, playing: MutableState<*>, downloading: MutableState<*>, variant: Int) {
    // The two flags are always set opposite, so a row never leaves both playback and download
    // options on; the casts assume the states hold Booleans and are not checked here.
    selected.value = clip
    (playing as MutableState<Boolean>).value = variant == 0
    (downloading as MutableState<Boolean>).value = variant != 0
}

/**
 * The highlights of the event [eventId] ([sport]) of the tile [title], from
 * LiveSportsViewModel.loadHighlights: category chips, the clips (to watch, or to download), and
 * the chosen clip playing. [onDismiss] closes it.
 */
@Composable
fun StreamHighlightsDialog(eventId: String, sport: String, title: String, viewModel: LiveSportsViewModel, onDismiss: () -> Unit) {
    // Keyed on eventId, so another event starts again at null (the spinner) until its own clips
    // arrive.
    val clips = remember(eventId) { mutableStateOf<List<HighlightClip>?>(null) }
    val category = remember { mutableStateOf(highlightCategories.first()) }
    // Unlike the clips, the selection, category and mode flags have no key, so they carry over if
    // eventId changes while the dialog stays shown.
    val selected = remember { mutableStateOf<HighlightClip?>(null) }
    val playing = remember { mutableStateOf(false) }
    val downloading = remember { mutableStateOf(false) }
    // The clips are set on the main thread, where the dialog's window composes and lays out.
    LaunchedEffect(eventId) {
        // A failed load becomes an empty list, so the dialog shows its "No highlights" text
        // instead of spinning forever.
        clips.value = withContext(Dispatchers.Main) { runCatching { viewModel.loadHighlights(eventId, sport) }.getOrDefault(emptyList()) }
    }
    // Without the platform width the 0.9 fractions below size the dialog against the whole window.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxWidth(0.9f).fillMaxHeight(0.9f).testTag("highlights"), shape = RoundedCornerShape(16.dp), color = Color(0xFF0B0F19)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        titleText("Highlights")
                        subtitleText(title)
                    }
                    // Download shows a clip's download options instead of playing it; Watch goes back.
                    MultiViewOptionButton(if (isExpanded(downloading)) "Watch" else "Download", isExpanded(downloading)) {
                        // Switching into or out of download options always stops playback; the
                        // clip stays selected and shows its thumbnail.
                        downloading.value = !downloading.value
                        playing.value = false
                    }
                    Spacer(Modifier.width(6.dp))
                    MultiViewOptionButton("Close", false, onDismiss)
                }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Built once per row content and called for each chip index.
                    val item = StreamHighlightChipItem(highlightCategories, category)
                    items(highlightCategories.size) { item(this, it) }
                }
                val all = clips.value
                // Null means still loading; an empty list means loaded with nothing to show.
                if (all == null) {
                    HighlightsLoadingIndicator(true)
                } else {
                    // The first category shows every clip; any other keeps clips whose category
                    // matches ignoring case, so "scoring" falls under "Scoring".
                    val shown = all.filter { category.value == highlightCategories.first() || it.category.equals(category.value, true) }
                    // The constraints give the body the width it picks its layout by.
                    BoxWithConstraints(Modifier.fillMaxSize()) { HighlightsDialogBody(selected, playing, downloading, shown, this) }
                }
            }
        }
    }
}

/**
 * The clips beside the chosen one: playing (with the player's controls), or its download
 * options; the list is a column when the dialog is wide, else under the player.
 */
@Composable
fun HighlightsDialogBody(
    selected: MutableState<HighlightClip?>,
    playing: MutableState<Boolean>,
    downloading: MutableState<Boolean>,
    clips: List<HighlightClip>,
    scope: BoxWithConstraintsScope
): Any {
    // Also reached when the chosen category filters every clip out, so that case shows the same
    // message.
    if (clips.isEmpty()) {
        captionText("No highlights for this game yet")
        return Unit
    }
    // The selection is not cleared when the category changes, so the detail can show a clip the
    // filtered list no longer holds.
    val clip = selected.value
    val list: @Composable (Modifier) -> Unit = { modifier ->
        LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // While download options show, a row shows its clip's; else it plays the clip.
            val download = StreamHighlightItemVariant(clips, selected, playing, downloading)
            val watch = StreamHighlightItem(clips, selected, playing, downloading)
            // Rows are keyed by clip id, which must be unique within the list or the lazy column
            // throws.
            items(clips.size, key = { clips[it].id }) { if (downloading.value) download(this, it) else watch(this, it) }
        }
    }
    val detail: @Composable (Modifier) -> Unit = { modifier ->
        Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            when {
                clip == null -> captionText("Choose a clip")
                // A selected clip with no video link falls back to its thumbnail even while
                // playing is on.
                playing.value && clip.videoUrl != null -> HighlightPlayer(clip.videoUrl)
                else -> HighlightClipThumbnail(clip)
            }
            if (clip != null) {
                HighlightClipDetails(clip)
                if (downloading.value) DownloadOptionRow(clip, true)
            }
        }
    }
    // Over 600dp the detail and list sit side by side at 1.3 to 1: at 1000dp, less the 12dp gap,
    // about 558dp and 430dp.
    if (scope.maxWidth > 600.dp) {
        Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            detail(Modifier.weight(1.3f))
            list(Modifier.weight(1f))
        }
    } else {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            detail(Modifier.fillMaxWidth())
            // Narrow, the list takes whatever height the detail leaves under it.
            list(Modifier.weight(1f))
        }
    }
    return Unit
}

/** The chosen clip in a player with its controls. */
@Composable
private fun HighlightPlayer(url: String) {
    val context = LocalContext.current
    // One player for this composable; a new url swaps its media item instead of building another
    // player.
    val player = remember { ExoPlayer.Builder(context).build() }
    // Keyed on the player, so this effect is set up once and disposed when the player leaves
    // composition.
    DisposableEffect(player) { (PlayerViewFactory(player, 6) as (DisposableEffectScope) -> DisposableEffectResult)(this) }
    LaunchedEffect(url) {
        // Every highlight link is played as HLS; the type is set rather than inferred from the
        // link.
        player.setMediaItem(MediaItem.Builder().setUri(url).setMimeType(MimeTypes.APPLICATION_M3U8).build())
        player.prepare()
        player.playWhenReady = true
    }
    AndroidView(
        factory = PlayerViewFactory(player, 3) as (Context) -> PlayerView,
        update = PlayerViewFactory(player, 7) as (PlayerView) -> Unit,
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).testTag("highlight_player")
    )
}

/** A spinner while the clips load. */
@Composable
fun HighlightsLoadingIndicator(isLoading: Boolean): Any {
    // When not loading nothing is drawn.
    if (isLoading) Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color(0xFF00E5FF))
    }
    return Unit
}

/** The dialog's title: multi-view's header text. */
@Composable
fun titleText(text: String): Any = headerText(text)

@Composable
fun subtitleText(text: String): Any {
    Text(text, color = Color(0xFF94A3B8), fontSize = 12.sp, maxLines = 1)
    return Unit
}

/** A clip's download option: its video link, which the button copies. */
@Composable
fun DownloadOptionRow(clip: HighlightClip, enabled: Boolean): Any {
    val clipboard = LocalClipboardManager.current
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The weight keeps the copy button in view when the link is long; the link stays on one
        // line.
        Text(clip.videoUrl ?: "No video for this clip", color = Color(0xFFCBD5E1), fontSize = 11.sp, maxLines = 1, modifier = Modifier.weight(1f))
        // Copy is offered only when the clip has a link.
        if (enabled && clip.videoUrl != null) MultiViewOptionButton("Copy link", false) { clipboard.setText(AnnotatedString(clip.videoUrl)) }
    }
    return Unit
}

/** The clip's picture: its thumbnail over its gradient, with its badge and length. */
@Composable
fun HighlightClipThumbnail(clip: HighlightClip): Any {
    // A vertical gradient needs at least two colours in the clip's list.
    Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(10.dp)).background(Brush.verticalGradient(clip.thumbnailGradient as List<Color>))) {
        if (clip.thumbnailUrl != null) AsyncImage(clip.thumbnailUrl, null, Modifier.fillMaxSize())
        Text(clip.badgeType, color = Color(0xFF0B0F19), fontSize = 10.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(8.dp).clip(RoundedCornerShape(4.dp)).background(Color(clip.badgeColor.toULong())).padding(horizontal = 6.dp, vertical = 2.dp))
        // A blank duration leaves out the corner label.
        if (clip.duration.isNotBlank()) Box(Modifier.align(Alignment.BottomEnd).padding(8.dp)) { renderStatusText(clip.duration) }
    }
    return Unit
}

/** The clip's title, category, time and description. */
@Composable
fun HighlightClipDetails(clip: HighlightClip): Any {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(clip.title, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 14.sp, maxLines = 2)
        // Blank parts are dropped so no stray separators show: "Scoring", "", "1:24" gives
        // "Scoring · 1:24".
        captionText(listOf(clip.category, clip.timestamp, clip.duration).filter { it.isNotBlank() }.joinToString(" · "))
        if (clip.description.isNotBlank()) Text(clip.description, color = Color(0xFFCBD5E1), fontSize = 12.sp, maxLines = 3)
    }
    return Unit
}

/** A clip in the list: its title and length, highlighted while [isSelected]. */
@Composable
fun StreamHighlightRow(clip: HighlightClip, isSelected: Boolean, onClick: () -> Unit) {
    // The selected row differs by colour and bold title.
    Surface(onClick = onClick, shape = RoundedCornerShape(8.dp), color = if (isSelected) Color(0xFF0284C7) else Color(0xFF111827), modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(clip.title, color = Color.White, fontSize = 13.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal, maxLines = 1, modifier = Modifier.weight(1f))
            if (clip.duration.isNotBlank()) captionText(clip.duration)
        }
    }
}
