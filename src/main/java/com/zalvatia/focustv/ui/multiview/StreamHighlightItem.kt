/*
 * Draws one highlight clip row in a lazy list. It marks the row selected when the clip's id
 * matches the shared highlight state, and it routes clicks to selectHighlight with the two extra
 * click states and a last argument of 0.
 */
package com.zalvatia.focustv.ui.multiview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.multiview.HighlightClip

class StreamHighlightItem(
    private val items: List<HighlightClip>,
    private val highlightState: MutableState<HighlightClip?>,
    private val clickStateA: MutableState<*>,
    private val clickStateB: MutableState<*>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val clip = items[index]
        // Matches by id rather than by instance, so a different HighlightClip object carrying the
        // same id still shows as selected.
        val isSelected = highlightState.value?.id == clip.id
        // Keyed on both the state object and the clip, so the same lambda survives recompositions
        // until the clip at this index changes.
        val onClick = remember(highlightState, clip) {
            { selectHighlight(clip, highlightState, clickStateA, clickStateB, 0) }
        }
        StreamHighlightRow(clip, isSelected, onClick)
    }
}
