/*
 * Renders one channel label from a lazy list as a clickable, focusable card. The card counts as
 * selected when its label matches selected, ignoring case. Otherwise its colors follow a
 * remembered state flag that is wrapped in StateSetter and given to onFocusChanged; any change to
 * that flag recomposes the card. StringCallback builds the click action from onSelect and the
 * label.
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
import app.ui.callbacks.StringCallback
import app.ui.multiview.LabelTextComposable

class MultiViewStreamSelectionModalItem2(
        private val channels: List<String>,
        private val selected: String,
        private val onSelect: (String) -> Unit
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index outside channels throws IndexOutOfBoundsException.
        val channelLabel = channels[index]
        // Selection ignores case, not ==.
        val isSelected = selected.equals(channelLabel, ignoreCase = true)
        val focusState = remember { mutableStateOf(false) }
        // Selection outranks focus in both fill and stroke, so a selected card looks the same
        // whether or not it is focused.
        val bgColor: Color = if (isSelected) {
            Color(0xFF0284C7)
        } else if (focusState.value) {
            Color(0xFF1E293B)
        } else {
            Color(0xFF0F172A)
        }
        val shape = RoundedCornerShape(8)
        val borderWidth = if (isSelected || focusState.value) 1.5.dp else 1.dp
        val strokeColor = if (isSelected) Color(0xFF00E5FF) else if (focusState.value) Color(0xFF38BDF8) else Color(0xFF334155)
        val strokeBorder = BorderStroke(width = borderWidth, color = strokeColor)
        val focusModifier = Modifier.onFocusChanged(remember { StateSetter(focusState, 2) }).focusable()

        // Keyed on onSelect and the label, so a row that now shows a different label gets a fresh
        // callback instead of reusing the old one.
        val onClickAction = remember(onSelect, channelLabel) {
            StringCallback(onSelect, channelLabel, 3)
        }

        Surface(onClick = onClickAction, modifier = focusModifier, shape = shape, color = bgColor, border = strokeBorder) {
            LabelTextComposable(isSelected, channelLabel)()
        }
    }
}
