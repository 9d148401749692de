/*
 * Draws one numbered chip per multi-view lineup slot for a lazy list. The list calls the instance
 * with an item index, which picks the tile. The chip is styled by whether that tile holds a match
 * or a title, and its click is wired to a remembered RefreshAction built from that flag, the
 * navigator and the index.
 */
package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.callbacks.RefreshAction
import app.ui.multiview.MatchNavigator
import app.ui.multiview.MultiViewTile

/**
 * Lazy list item for one slot of the multi-view lineup dock.
 *
 * Each cell renders one tile from the [tiles] list by index. Slots that hold
 * a match or a title get a highlighted background and border.
 */
internal class MultiViewLineupDockItem(
    private val tiles: List<MultiViewTile>,
    private val navigator: MatchNavigator
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val tile = tiles[index]
        // A slot counts as filled if either field is set, so a tile with a match but no title is
        // highlighted yet still labelled Empty. For example, index 0 with no title reads "1 ·
        // Empty".
        val hasContent = tile.match != null || tile.title != null
        // The integer argument is a corner percentage of the shorter side, not a size in dp.
        val actionShape = RoundedCornerShape(6)
        val actionBg = if (hasContent) Color(0xFF1E293B) else Color(0x331E293B)
        val actionBorder =
            BorderStroke(
                0.5.dp,
                if (hasContent) Color(0xFF00E5FF).copy(alpha = 0.5f)
                else Color(0x22FFFFFF)
            )
        Surface(
            modifier =
                Modifier.clickable(
                    onClick = remember(hasContent, navigator, index) {
                        // Keyed on all three inputs, so the action is rebuilt only when the slot's
                        // filled state, the navigator or the index changes.
                        RefreshAction(hasContent, navigator, index)
                    }
                ),
            shape = actionShape,
            color = actionBg,
            border = actionBorder,
            content = {
                Text("${index + 1} · ${tile.title ?: "Empty"}", Modifier.padding(horizontal = 10.dp, vertical = 6.dp), maxLines = 1, fontSize = 12.sp,
                    color = if (hasContent) Color.White else Color(0x66FFFFFF))
            }
        )
    }
}
