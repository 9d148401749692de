/*
 * Draws one station chip for a lazy list. invoke(index) looks up the station name and compares it
 * with the selected name by string equality. It applies no width modifier, so the chip wraps its
 * text. Tapping the chip reports the station.
 */
package com.zalvatia.focustv.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class MobilePortraitStationItem(
    private val stations: List<String>,
    private val selectedStation: String,
    private val onStationClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val station = stations[index]
        val selected = station == selectedStation
        val shape = RoundedCornerShape(16.dp)
        val color = if (selected) Color(0xFF06B6D4) else Color(0xFF1E293B)
        val borderColor = if (selected) Color(0xFF22D3EE) else Color(0xFF334155)
        // The callback receives the name itself, not the index. Duplicate names in the list
        // therefore report the same value, and all copies show as selected together.
        val clickAction = Modifier.clickable(
            onClick = { onStationClick(station) }
        )

        Surface(
            modifier = clickAction,
            shape = shape,
            color = color,
            border = BorderStroke(
                width = 1.dp,
                color = borderColor
            ),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            content = { Text(text = station) }
        )
    }
}
