/*
 * Does the same work as StreamHighlightItem: it draws a clip row, derives selection from an id
 * match and shares the StreamHighlightRow layout. The only difference is that it passes 1 instead
 * of 0 as the last argument to selectHighlight.
 */
package com.zalvatia.focustv.ui.multiview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.multiview.HighlightClip

class StreamHighlightItemVariant(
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
        val isSelected = highlightState.value?.id == clip.id
        // The trailing 1 is the only line that sets this class apart from StreamHighlightItem, so
        // changing it changes how selectHighlight handles the click.
        val onClick = remember(highlightState, clip) {
            { selectHighlight(clip, highlightState, clickStateA, clickStateB, 1) }
        }
        StreamHighlightRow(clip, isSelected, onClick)
    }
}
