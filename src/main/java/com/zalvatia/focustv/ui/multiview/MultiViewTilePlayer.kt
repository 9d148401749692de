@file:Suppress("UNCHECKED_CAST")

package com.zalvatia.focustv.ui.multiview

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.sports3.SiteStreamKey
import app.ui.callbacks.GenericDialogLambda
import app.ui.multiview.ClipStateCallback
import app.ui.multiview.FeedFailoverListener
import app.ui.multiview.ImageLoadTarget
import app.ui.multiview.MatchNavigator
import app.ui.multiview.MultiViewTile
import app.ui.multiview.PlayerViewFactory
import app.ui.multiview.TeamLogoCache
import app.ui.multiview.TeamLogoMapper
import app.ui.multiview.TileContentLambda
import app.ui.multiview.TileLayoutAction
import coil.Coil
import coil.request.ImageRequest

/** The navigator of the tiles below: its pause and retry reach every tile's player. */
val LocalMatchNavigator = staticCompositionLocalOf<MatchNavigator?> { null }

/**
 * The feeds a tile plays, in failover order: its stream URL, then its other feeds that are
 * playable URLs, each once.
 */
fun tileFeeds(tile: MultiViewTile): List<String> =
    (listOfNotNull(tile.streamUrl) + (tile.streamCandidates as List<SiteStreamKey>).map { it.resolutionQuery })
        .filter { it.startsWith("http://") || it.startsWith("https://") }.distinct()

/**
 * One multi-view slot: an ExoPlayer on the tile's feeds (the next feed when one fails) with the
 * tile's overlays, heard only when it is the audio tile and not muted. Gaining focus calls
 * [onFocused], a click [onClick]; while focused, the tile's controls show (mute, clear, audio,
 * choose a stream, highlights). An empty slot offers [onOpenPicker].
 */
@Composable
fun MultiViewTilePlayer(
    tile: MultiViewTile,
    onFocused: () -> Any?,
    onClick: () -> Any?,
    onToggleMute: () -> Any?,
    onClear: () -> Any?,
    onSetAudio: () -> Any?,
    onOpenPicker: () -> Any?,
    onHighlights: () -> Any?,
    onFullscreen: () -> Any?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val navigator = LocalMatchNavigator.current
    val paused = navigator?.isPaused?.collectAsState()?.value ?: false
    val retry = navigator?.retryCount?.collectAsState()?.value ?: 0
    val filled = tile.match != null || tile.title != null
    val feeds = remember(tile.streamUrl, tile.streamCandidates) { tileFeeds(tile) }
    val feedIndex = remember(feeds, retry) { mutableStateOf(0) }
    val exhausted = remember(feeds, retry) { mutableStateOf(false) }
    val buffering = remember { mutableStateOf(false) }
    val focused = remember { mutableStateOf(false) }
    val player = remember { ExoPlayer.Builder(context).build() }
    DisposableEffect(player) { (PlayerViewFactory(player, 4) as (DisposableEffectScope) -> DisposableEffectResult)(this) }
    DisposableEffect(player, feeds, retry) {
        val listener = FeedFailoverListener(buffering, tile, feeds, feedIndex, exhausted)
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    val url = feeds.getOrNull(feedIndex.value)?.takeIf { !exhausted.value }
    LaunchedEffect(url, retry) {
        if (url == null) {
            player.stop()
        } else {
            player.setMediaItem(MediaItem.Builder().setUri(url).setMimeType(MimeTypes.APPLICATION_M3U8).build())
            player.prepare()
        }
    }
    LaunchedEffect(paused) { player.playWhenReady = !paused }
    LaunchedEffect(tile.isAudioActive, tile.isMuted) { player.volume = if (tile.isAudioActive && !tile.isMuted) 1f else 0f }
    Box(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Black)
            .border(2.dp, if (focused.value) Color(0xFF00E5FF) else if (tile.isAudioActive && filled) Color(0xFF22C55E) else Color(0xFF1E293B), RoundedCornerShape(8.dp))
            .onFocusChanged(ClipStateCallback(onFocused, focused, 0) as (FocusState) -> Unit)
            .focusable()
            .clickable { onClick() }
            .testTag("tile_" + tile.slotIndex)
    ) {
        if (!filled) {
            Box(Modifier.fillMaxSize().clickable { onOpenPicker() }, contentAlignment = Alignment.Center) { (TileLayoutAction(tile, 0) as @Composable () -> Unit)() }
        } else {
            if (url != null) {
                AndroidView(
                    factory = PlayerViewFactory(player, 0) as (Context) -> PlayerView,
                    update = PlayerViewFactory(player, 1) as (PlayerView) -> Unit,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // The focused tile's controls go below its information, which moves up for them.
            Column(Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f)) { (TileLayoutAction(tile, 1) as @Composable () -> Unit)() }
                AnimatedVisibility(focused.value, Modifier.align(Alignment.CenterHorizontally),
                    content = GenericDialogLambda(tile, onToggleMute, onClear, onSetAudio, onOpenPicker, onHighlights) as @Composable AnimatedVisibilityScope.() -> Unit)
            }
            Box(Modifier.align(Alignment.Center)) { (TileContentLambda(0, tile, url == null || buffering.value) as @Composable () -> Unit)() }
            Box(Modifier.align(Alignment.TopEnd).padding(6.dp)) { (TileContentLambda(1, tile, tile.isAudioActive) as @Composable () -> Unit)() }
        }
        Box(Modifier.align(Alignment.TopStart).padding(6.dp).clickable { onFullscreen() }) { (TileLayoutAction(tile, 2) as @Composable () -> Unit)() }
    }
}

/** An empty slot: its number and the way to fill it. */
@Composable
fun renderTileContent(tile: MultiViewTile): Any {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text("+", color = Color(0xFF00E5FF), fontSize = 28.sp)
        renderStatusText("Add a stream to slot ${tile.slotIndex + 1}")
    }
    return Unit
}

/** The tile's information: title, sport, status, resolution, the teams' logos and the live badge. */
@Composable
fun MultiViewTileOverlay(tile: MultiViewTile): Any {
    Column(Modifier.fillMaxSize().padding(start = 8.dp, end = 8.dp, top = 30.dp, bottom = 8.dp), verticalArrangement = Arrangement.Bottom) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (tile.awayLogoUrl != null) CachedTeamLogo(tile.awayLogoUrl, Modifier.size(22.dp).clip(CircleShape))
            if (tile.homeLogoUrl != null) CachedTeamLogo(tile.homeLogoUrl, Modifier.size(22.dp).clip(CircleShape))
            Text(tile.title.orEmpty(), color = Color.White, fontWeight = FontWeight.Bold, fontSize = 13.sp, maxLines = 1,
                modifier = Modifier.background(Color(0x99000000)).padding(horizontal = 4.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            tile.sport?.let { renderStatusText(it) }
            if (tile.statusText == "LIVE NOW") showLivePulsingBadge() else tile.statusText?.let { renderStatusText(it) }
            renderStatusText(tile.resolution)
        }
    }
    return Unit
}

/** The slot's number; a click on it fills the screen with the tile (or goes back to the grid). */
@Composable
fun renderScreenLabel(tile: MultiViewTile): Any {
    Text("${tile.slotIndex + 1}", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold,
        modifier = Modifier.clip(CircleShape).background(Color(0xCC0F172A)).padding(horizontal = 7.dp, vertical = 2.dp))
    return Unit
}

/** Whether the tile is heard: a speaker while it has the audio and is not muted. */
@Composable
fun renderAudioStatus(isAudioActive: Boolean, tile: MultiViewTile): Any {
    val heard = isAudioActive && !tile.isMuted
    Icon(if (heard) Icons.AutoMirrored.Filled.VolumeUp else Icons.AutoMirrored.Filled.VolumeOff,
        if (heard) "Audio on" else "Audio off", tint = if (heard) Color(0xFF22C55E) else Color(0xFF94A3B8), modifier = Modifier.size(18.dp))
    return Unit
}

/** A small label over the video. */
@Composable
fun renderStatusText(text: String): Any {
    Text(text, color = Color(0xFFE2E8F0), fontSize = 10.sp, maxLines = 1,
        modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(Color(0x990F172A)).padding(horizontal = 5.dp, vertical = 1.dp))
    return Unit
}

/** The focused tile's controls. */
@Composable
fun renderAnimatedTileContent(
    tile: MultiViewTile,
    onToggleMute: () -> Any?,
    onClear: () -> Any?,
    onSetAudio: () -> Any?,
    onOpenPicker: () -> Any?,
    onHighlights: () -> Any?,
    scope: AnimatedVisibilityScope
): Any {
    Row(with(scope) { Modifier.animateEnterExit() }.padding(6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        MultiViewOptionButton(if (tile.isMuted) "Unmute" else "Mute", tile.isMuted) { onToggleMute() }
        MultiViewOptionButton("Audio", tile.isAudioActive) { onSetAudio() }
        MultiViewOptionButton("Change", false) { onOpenPicker() }
        if (tile.hasHighlights) MultiViewOptionButton("Highlights", false) { onHighlights() }
        MultiViewOptionButton("Remove", false) { onClear() }
    }
    return Unit
}

/** A red LIVE badge that pulses. */
@Composable
fun showLivePulsingBadge() {
    val pulse by rememberInfiniteTransition(label = "live").animateFloat(1f, 0.4f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "pulse")
    Text("LIVE", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold,
        modifier = Modifier.alpha(pulse).clip(RoundedCornerShape(4.dp)).background(Color(0xFFEF4444)).padding(horizontal = 5.dp, vertical = 1.dp))
}

/**
 * A team logo: the bundled one (TeamLogoMapper) when the app carries it, else the bitmap fetched
 * once into TeamLogoCache; a plain disc until then.
 */
@Composable
fun CachedTeamLogo(url: String?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val bundled = remember(url) { TeamLogoMapper.toLogoPath(url) }
    val loads = remember(url) { mutableStateOf(0) }
    val bitmap = remember(url, loads.value) {
        bundled?.let { path -> runCatching { context.assets.open(path).use { BitmapFactory.decodeStream(it) } }.getOrNull() }
            ?: url?.let { TeamLogoCache.bitmaps.get(it) }
    }
    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), null, modifier, contentScale = ContentScale.Fit)
    } else {
        Box(modifier.background(Color(0xFF334155)))
        LaunchedEffect(url) {
            if (url != null && TeamLogoCache.loadingKeys.add(url)) {
                Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).size(96, 96).target(ImageLoadTarget(url, url, 1))
                    .listener(onSuccess = { _, _ -> loads.value++ }).build())
            }
        }
    }
}
