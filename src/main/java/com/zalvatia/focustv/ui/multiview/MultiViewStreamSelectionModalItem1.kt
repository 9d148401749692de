/*
 * Renders one sports site from a lazy list as a clickable, focusable card, picking the site by the
 * index the list passes in. A card whose id equals selectedId is drawn as selected. Otherwise its
 * look follows a remembered state flag, which is wrapped in StateSetter and given to
 * onFocusChanged; because the colors read that state, any change to it recomposes the card.
 * Clicking passes the tile to onSelect.
 */
package com.zalvatia.focustv.ui.multiview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.callbacks.StateSetter
import app.sports.SportsSite

class MultiViewStreamSelectionModalItem1(
        private val tiles: List<SportsSite>,
        private val selectedId: String,
        private val onSelect: (SportsSite) -> Unit
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException for an index outside tiles, so the list's item count
        // must be tiles.size.
        val tile = tiles[index]
        val isSelected = tile.id == selectedId
        val isFocused = remember { mutableStateOf(false) }
        // Selection outranks focus, so a selected card keeps its selected fill even while focused.
        val backgroundColor = if (isSelected) {
            Color(0xFF0284C7)
        } else if (isFocused.value) {
            Color(0xFF1E293B)
        } else {
            Color(0xFF0F172A)
        }
        val cardShape = RoundedCornerShape(8)
        val borderStroke = BorderStroke(
            width = if (isFocused.value || isSelected) 1.5.dp else 1.dp,
            color = if (isSelected) Color(0xFF00E5FF) else if (isFocused.value) Color(0xFF38BDF8) else Color(0xFF334155)
        )
        val focusState1 = remember { StateSetter(isFocused, 1) }
        val focusState2 = Modifier.onFocusChanged(focusState1).focusable()

        Surface(onClick = { onSelect(tile) }, modifier = focusState2, shape = cardShape, color = backgroundColor, border = borderStroke) {
            SportsTileContent(isSelected, tile)
        }
    }
}
