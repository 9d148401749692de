package com.zalvatia.focustv.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.player.BooleanStateFactory
import app.player.PlayPauseAction
import app.player.SeekAction
import app.player.StreamPlayerListener
import app.player.StreamStartCoroutine
import kotlinx.coroutines.CoroutineScope
import playback.RenderersFactory

/**
 * Plays a site stream full-screen: [streamUrl], then its other [feeds] (home, away, national; the
 * list may hold streamUrl too). A feed that fails in the player hands on to the next one; when
 * all have failed the screen says so and offers Retry and Close. Rewind, play/pause and forward
 * sit at the bottom.
 */
@Composable
fun DirectStreamScreen(streamUrl: String, feeds: List<String>, onBack: () -> Unit, autoPlay: Boolean = true) {
    val context = LocalContext.current
    // distinct keeps first occurrences, so streamUrl stays first even when feeds repeats it: A
    // with feeds [A, B] gives [A, B].
    val candidates = remember(streamUrl, feeds) { (listOf(streamUrl) + feeds).distinct() }
    // No keys, so the same player serves any new candidate list until the screen leaves.
    val player = remember { ExoPlayer.Builder(context).setRenderersFactory(RenderersFactory.create(context)).build() }
    val hasError = remember { mutableStateOf(false) }
    val isBuffering = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val feedIndex = remember { mutableIntStateOf(0) }
    val retries = remember { mutableIntStateOf(0) }
    @Suppress("UNCHECKED_CAST")
    val isPlaying = remember(calculation = BooleanStateFactory(autoPlay, 0) as () -> MutableState<Boolean>)

    DisposableEffect(player, candidates) {
        // Rebuilt when the candidates change so the hand-on to the next feed walks the current
        // list.
        val listener = StreamPlayerListener(isBuffering, hasError, errorMessage, candidates, feedIndex, player)
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    DisposableEffect(player) { onDispose { player.release() } }
    // Bumping retries restarts this and the start effect below with the same candidates.
    LaunchedEffect(candidates, retries.intValue) { player.playWhenReady = autoPlay }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(candidates, retries.intValue,
        block = StreamStartCoroutine(feedIndex, candidates, player, hasError, isBuffering, errorMessage, null) as suspend CoroutineScope.() -> Unit)
    BackHandler(onBack = onBack)

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(
            factory = { PlayerView(it).apply { useController = false; this.player = player } },
            modifier = Modifier.fillMaxSize()
        )
        PlayerBufferingIndicator(isBuffering.value && !hasError.value)
        Row(Modifier.align(Alignment.BottomCenter).padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = { SeekAction(player, 0).invoke() }) { Text("Rewind", color = Color.White) }
            OutlinedButton(onClick = { PlayPauseAction(player, isPlaying, 1).invoke() }) { Text(if (isPlaying.value) "Pause" else "Play", color = Color.White) }
            OutlinedButton(onClick = { SeekAction(player, 1).invoke() }) { Text("Forward", color = Color.White) }
        }
        Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            errorMessage.value?.let { Text(it, color = Color.White) }
            if (hasError.value) {
                Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Retry only bumps the counter; the keyed effects do the restarting.
                    Button(onClick = { retries.intValue++ }, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF06B6D4))) { retryButtonContent() }
                    OutlinedButton(onClick = onBack) { closeButtonContent() }
                }
            }
        }
    }
}

/** Plays feeds[index] from the start, clearing the error and showing buffering until it is ready. */
fun playCandidate(
    feeds: List<*>,
    player: ExoPlayer,
    hasError: MutableState<Boolean>,
    isBuffering: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    feedIndex: MutableIntState,
    index: Int,
) {
    // An index past the end returns without touching any state, so running out of feeds changes
    // nothing here.
    val url = feeds.getOrNull(index)?.toString() ?: return
    // The index and flags are set before prepare so the listener and overlay see the new feed from
    // its first event.
    feedIndex.intValue = index
    hasError.value = false
    isBuffering.value = true
    val item = MediaItem.Builder().setUri(url)
    // A link containing ".mpd" anywhere, e.g. "manifest.mpd?token=x", is left for the player to
    // infer; every other link is forced to HLS.
    if (!url.contains(".mpd")) item.setMimeType(MimeTypes.APPLICATION_M3U8)
    player.setMediaItem(item.build())
    player.prepare()
    player.play()
}
