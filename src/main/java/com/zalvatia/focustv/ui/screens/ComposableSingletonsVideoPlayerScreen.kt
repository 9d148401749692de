/*
 * Provides fixed controls for the video player screen: channel skip, TV guide, settings,
 * fullscreen and sign-in icons, a thin divider, and an exit row for multi-view. The six standalone
 * icons are each drawn at 22.dp with an explicit tint and a content description that screen
 * readers can announce. The divider and the exit row get their shape from modifiers and
 * arrangement.
 */
package com.zalvatia.focustv.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun previousChannelIconContent() {
    // Previous and next use the same size and tint, so the pair looks alike; only the glyph and
    // the description differ.
    Icon(
        Icons.Filled.SkipPrevious, "Previous Channel",
        modifier = Modifier.size(22.dp),
        tint     = Color(0xFF94A3B8)
    )
}

@Composable
fun nextChannelIconContent() {
    Icon(
        Icons.Filled.SkipNext, "Next Channel",
        modifier = Modifier.size(22.dp),
        tint     = Color(0xFF94A3B8)
    )
}

@Composable
fun dividerBoxContent() {
    // An empty Box takes its size from its modifiers alone: the full parent width by 1.dp high,
    // with the background painting the line.
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0xFF1E293B))
    )
}

@Composable
fun tvGuideIconContent() {
    Icon(
        Icons.Filled.LiveTv, "TV Guide",
        modifier = Modifier.size(22.dp), tint = Color(0xFF06B6D4)
    )
}

@Composable
fun settingsIconContent() {
    Icon(
        Icons.Filled.Settings, "Settings",
        modifier = Modifier.size(22.dp), tint = Color(0xFF94A3B8)
    )
}

@Composable
fun fullscreenIconContent() {
    Icon(
        Icons.Filled.Fullscreen, "Fullscreen",
        modifier = Modifier.size(22.dp), tint = Color(0xFF06B6D4)
    )
}

@Composable
fun signInIconContent() {
    // AutoMirrored icons flip in right-to-left layouts, unlike the Filled icons used here.
    Icon(
        Icons.AutoMirrored.Filled.Login, "Sign In",
        modifier = Modifier.size(22.dp), tint = Color(0xFFA5B4FC)
    )
}

@Composable
fun exitMultiViewRowContent() {
    // spacedBy puts exactly 3.dp between the two children. With the 12.dp icon, the content width
    // is 12 + 3 + the text width, plus 16.dp of horizontal padding.
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.AutoMirrored.Filled.ExitToApp, "Exit Multi-View",
            modifier = Modifier.size(12.dp), tint = Color(0xFFFF2A55)
        )
        // The text uses the icon's color, so the pair reads as a single Exit control.
        Text("Exit", color = Color(0xFFFF2A55), fontSize = 10.sp, fontWeight = FontWeight.Bold)
    }
}
