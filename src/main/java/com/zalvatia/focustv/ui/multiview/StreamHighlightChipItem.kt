/*
 * Renders one category chip in a lazy list from an item index. It derives the chip's highlight
 * from the shared selected state on each recomposition, so a change to that state restyles every
 * chip, and it draws a rounded, bordered Surface whose click passes the category and that state to
 * StateSetterLambda.
 */
package com.zalvatia.focustv.ui.multiview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.callbacks.StateSetterLambda
import app.ui.multiview.LabelTextComposable

class StreamHighlightChipItem(
    private val items: List<String>,
    private val selected: MutableState<String>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // items[index] throws if the lazy list asks for an index beyond items, so the item count
        // given to the list must come from this same list.
        val category = items[index]
        // Compares strings by value, so duplicate category strings would all show as selected
        // together.
        val isSelected = selected.value == category
        val containerColor = if (isSelected) Color(0xFF0284C7) else Color(0xFF1E293B)
        val borderColor = if (isSelected) Color(0xFF00E5FF) else Color(0xFF334155)

        Surface(
            onClick = remember(category) { StateSetterLambda(category, selected, 0) as () -> Unit },
            shape = RoundedCornerShape(20),
            color = containerColor,
            border = BorderStroke(1.dp, borderColor),
            content = { LabelTextComposable(isSelected, category)() }
        )
    }
}
