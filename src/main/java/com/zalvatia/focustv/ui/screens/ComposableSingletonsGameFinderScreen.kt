/*
 * Provides two fixed pieces of the game finder screen: a title row and a channels icon. Neither
 * takes parameters, so each renders the same content on every call.
 */
package com.zalvatia.focustv.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.player.ColorPalette

@Composable
fun gameFinderTitleContent() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Copies titleLarge so its size and other typography settings stay, and overrides only the
        // color and the weight.
        Text(
            "Game Finder",
            style = MaterialTheme.typography.titleLarge.copy(
                color      = ColorPalette.colorError,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

@Composable
fun channelsIconContent() {
    // The tint is passed explicitly, so the icon ignores the surrounding content color.
    Icon(Icons.Filled.LiveTv, "Channels", tint = Color(0xFF00E5FF))
}
