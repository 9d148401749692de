package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.update2.DecoderMode
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.ui.screens.fullscreenIconContent
import com.zalvatia.focustv.ui.screens.nextChannelIconContent
import com.zalvatia.focustv.ui.screens.previousChannelIconContent
import com.zalvatia.focustv.ui.screens.settingsIconContent

/**
 * The player's on-screen controls while [showControls]: back, the channel, LIVE and the decoder in
 * use, then previous/play-pause/next, mute, quality, aspect, fullscreen, multi-view, chat, picture-in-picture
 * and settings, with favourite. Locked channels show a lock instead of play/pause.
 */
@Composable
fun PlayerControlsOverlay(
    channel: Channel,
    isPlaying: Boolean,
    showControls: Boolean,
    isFullscreen: Boolean,
    isMuted: Boolean,
    onBack: () -> Unit,
    onSettings: () -> Unit,
    onDecoderToggle: () -> Unit,
    onQuality: () -> Unit,
    selectedQuality: Int,
    onMuteToggle: () -> Unit,
    onChat: () -> Unit,
    onFavorite: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onMultiView: () -> Unit,
    isLocked: Boolean,
    modifier: Modifier = Modifier,
    onPlayPause: () -> Unit = {},
    onFullscreenToggle: () -> Unit = {},
    onAspect: () -> Unit = {},
    decoderMode: DecoderMode = DecoderMode.HARDWARE,
    onPictureInPicture: () -> Unit = {},
) {
    // Hidden controls compose nothing, so the overlay takes no space and no taps.
    if (!showControls) return
    Row(
        modifier.fillMaxWidth().background(Color(0xCC0F172A)).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OsdButton("Back", onBack)
        Text(channel.title, color = Color.White, fontSize = 14.sp)
        Text("LIVE", color = Color(0xFFFF2A55), fontSize = 11.sp)
        // The label shows the mode in use; any mode other than SOFTWARE reads HW.
        OsdButton(if (decoderMode == DecoderMode.SOFTWARE) "SW" else "HW", onDecoderToggle)
        OsdIcon(onPrevious) { previousChannelIconContent() }
        // Locked wins over the playing state, but a tap still goes to onPlayPause.
        OsdButton(if (isLocked) "Locked" else if (isPlaying) "Pause" else "Play", onPlayPause)
        OsdIcon(onNext) { nextChannelIconContent() }
        OsdButton(if (isMuted) "Unmute" else "Mute", onMuteToggle)
        // A positive height shows as a resolution, 720 as "720p"; zero or less reads Auto.
        OsdButton(if (selectedQuality > 0) "${selectedQuality}p" else "Auto", onQuality)
        OsdButton("Aspect", onAspect)
        OsdIcon(onFullscreenToggle) { fullscreenIconContent() }
        OsdButton("Multi-View", onMultiView)
        OsdButton("Favorite", onFavorite)
        OsdButton("Chat", onChat)
        // onPictureInPicture, like onPlayPause, onFullscreenToggle and onAspect, defaults to doing
        // nothing, so the button shows even when no handler is passed.
        OsdButton("PiP", onPictureInPicture)
        OsdIcon(onSettings) { settingsIconContent() }
    }
}

/**
 * Clickable before padding, so the 4dp padding counts toward the hit area.
 */
@Composable
private fun OsdIcon(onClick: () -> Unit, icon: @Composable () -> Unit) {
    Box(Modifier.clickable(onClick = onClick).padding(4.dp)) { icon() }
}

@Composable
private fun OsdButton(label: String, onClick: () -> Unit) {
    // The background comes before the clickable and the padding after it, so the whole chip, its
    // padding included, is tappable.
    Text(label, color = Color.White, fontSize = 12.sp,
        modifier = Modifier.background(Color(0xFF1E293B), RoundedCornerShape(6.dp)).clickable(onClick = onClick).padding(6.dp))
}
