/*
 * Draws one sport chip for a lazy list. The index picks an id and display-name pair, and the chip
 * is highlighted when the id equals selectedSport. A click goes through a StringCallback built
 * from onSelect and the id. Colours fade over 180 ms between the selected and unselected looks, in
 * the same way as the site chips.
 */
package com.zalvatia.focustv.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.callbacks.StringCallback

/**
 * Lazy list item for one sport chip in the sports sub-menu.
 *
 * Renders a sport chip button with animated highlight.
 * The chip delegates click to [onSelect] via [StringCallback].
 */
internal class SportsSubMenuItem(
    private val sports: List<Pair<String, String>>,
    private val selectedSport: String,
    private val onSelect: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val sport = sports[index]
        // The first element is the one compared with selectedSport and handed to the callback; the
        // second is only shown as the label.
        val sportId = sport.first
        val sportName = sport.second
        // If selectedSport matches no id in the list, every chip shows the unselected colours.
        val selected = selectedSport == sportId
        val bgTarget =
            if (selected) Color(0xFF00E5FF)
            else Color(0x261E293B)
        val textTarget =
            Color(if (selected) 0xFF0B0F19 else 0xFFE2E8F0)
        val borderTarget =
            if (selected) Color(0xFF00E5FF)
            else Color(0x33475569)
        // The fade restarts toward a new target whenever this chip's selected flag changes; on
        // first composition the chip shows its target colour with no animation.
        val bg by animateColorAsState(bgTarget, tween(180))
        val textColor = animateColorAsState(textTarget, tween(180))
        val borderColor by animateColorAsState(borderTarget, tween(180))
        // An integer argument gives the corners as a percentage of the shorter side, not in dp.
        val channelShape = RoundedCornerShape(8)
        // The click callback is remembered per onSelect and sportId, so a chip keeps the same
        // instance until either value changes.
        Surface(
            modifier =
                Modifier.clickable(
                    onClick = remember(onSelect, sportId) { StringCallback(onSelect, sportId, 2) }
                ),
            shape = channelShape,
            color = bg,
            border = BorderStroke(1.dp, borderColor),
            content = {
                Text(sportName, Modifier.padding(horizontal = 12.dp, vertical = 5.dp), color = textColor.value, fontSize = 12.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium, maxLines = 1)
            }
        )
    }
}
