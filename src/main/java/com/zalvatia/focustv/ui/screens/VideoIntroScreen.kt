/*
 * Builds one ExoPlayer, loads the bundled intro_video raw resource, starts it at once and shows it
 * through a full-screen PlayerView. onFinished is called when playback reaches the ended state or
 * when the skip button is pressed. The player is released when the screen leaves composition.
 */
package com.zalvatia.focustv.ui.screens

import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import playback.RenderersFactory

/**
 * Plays the intro video full-screen on a black background, with a skip button.
 *
 * @param onFinished Callback when video completes or user skips
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoIntroScreen(onFinished: () -> Unit) {
    val context = LocalContext.current
    // remember keeps one player across recompositions, so recomposing does not build and start
    // another.
    val videoPlayer = remember {
        ExoPlayer.Builder(context)
            .setRenderersFactory(RenderersFactory.create(context))
            .build().apply {
                // The URI names the app's own package, so the video must exist as a raw resource
                // called intro_video.
                setMediaItem(MediaItem.fromUri("""android.resource://${context.packageName}/raw/intro_video""".toUri()))
                prepare()
                // With playWhenReady set, playback starts as soon as prepare has buffered enough,
                // with no further call needed.
                playWhenReady = true

                // Listen for video completion
                addListener(
                    object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // Only the ended state triggers the callback, and buffering, ready and
                            // idle changes are ignored.
                            if (playbackState == Player.STATE_ENDED) onFinished()
                        }
                    },
                )
            }
    }

    // Keyed on Unit, so onDispose runs once, when this screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            videoPlayer.release()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black),
    ) {
        // The factory hands the remembered player to the view, and the effect above, not the view,
        // releases it.
        AndroidView(
            factory = { viewContext -> PlayerView(viewContext).apply { player = videoPlayer } },
            modifier = Modifier.fillMaxSize(),

        )

    // Skip button in bottom-right corner
        Button(
            onClick = onFinished,
            modifier = Modifier
                .align(
                    alignment = Alignment.BottomEnd,
                )
                .padding(
                    all = 32.dp,
                ),
        ) {
            // Tapping skip calls onFinished directly without pausing the player, which stops only
            // when released on dispose.
            skipButtonContent()
        }
    }
}
