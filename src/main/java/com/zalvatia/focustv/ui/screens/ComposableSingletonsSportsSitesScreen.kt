/*
 * Provides fixed parts of the sports sites screen: Play and Multi-View button bodies, and a title
 * row with a badge. The button bodies are RowScope extensions that lay out an icon, a spacer gap
 * and a bold 12.sp label side by side. The title keeps the typography scale but overrides its
 * color and weight.
 */
package com.zalvatia.focustv.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.PlayArrow
import app.player.ColorPalette

@Composable
fun RowScope.playButtonContent() {
    // No tint is given, so the icon and the label both follow the enclosing content color, such as
    // a button's.
    Icon(
        Icons.Filled.PlayArrow, "Play",
        Modifier.size(16.dp)
    )
    Spacer(Modifier.width(4.dp))
    Text("Play", fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun RowScope.multiViewButtonContent() {
    // One shared tint value keeps the icon and the label the same color.
    val tint = Color(0xFF00E5FF)
    Icon(
        Icons.Filled.GridView, null,
        Modifier.size(16.dp),
        tint
    )
    Spacer(Modifier.width(6.dp))
    Text("Multi-View", fontSize = 12.sp, color = tint, fontWeight = FontWeight.Bold)
}

// stream-engine title.
@Composable
fun sportsSitesTitleContent() {
    Row(
        verticalAlignment     = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // ExtraBold makes this title heavier than the Bold game finder title.
        Text(
            "Sports Sites",
            style = MaterialTheme.typography.titleLarge.copy(
                color      = ColorPalette.colorError,
                fontWeight = FontWeight.ExtraBold
            )
        )
        Spacer(Modifier.width(12.dp))
        // Modifier order matters here. Clip comes first, so the background is drawn with rounded
        // corners. Padding comes after background, so the 8.dp by 4.dp inset stays inside the
        // filled area. Swapping them would give square corners or padding that is not filled.
        Box(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF1E293B))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // Small 10.sp text with 1.sp letter spacing keeps the badge compact next to the title.
            Text(
                "PRIORITY STREAM ENGINE",
                color         = ColorPalette.colorSurface,
                fontSize      = 10.sp,
                fontWeight    = FontWeight.Bold,
                letterSpacing = 1.sp
            )
        }
    }
}
