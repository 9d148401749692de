/*
 * Draws one channel-code tab of a lazy row at full size. The code at index is checked against
 * selectedCode, and the resulting flag animates scale, background, border and text color over 200
 * ms each. Those values style a Surface with corners rounded by 24 dp around ChannelLabelContent.
 * A click reports the tab's code through onSelected, and the highlight follows only once the
 * caller passes back a new selectedCode.
 */
package com.zalvatia.focustv.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

internal class ChannelSwitcherTabItem(
    private val channels: List<String>,
    private val selectedCode: String,
    private val onSelected: (String) -> Unit
) {


    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val code = channels[index]
        // Equality is by string, so repeated codes in channels would all be highlighted at once.
        val isSelected = code == selectedCode
        // The selected tab enlarges to 1.08, and a tab that loses selection animates back down to
        // 1 in parallel.
        val scale by animateFloatAsState(targetValue = if (isSelected) 1.08f else 1f, animationSpec = tween(durationMillis = 200))
        val background by animateColorAsState(
            if (isSelected) Color(0xFF06B6D4) else Color(0x331E293B),
            animationSpec = tween(durationMillis = 200)
        )
        val border by animateColorAsState(
            if (isSelected) Color(0xFF22D3EE) else Color(0x33FFFFFF),
            animationSpec = tween(durationMillis = 200)
        )
        // An unselected tab animates between a fixed light color and black as the selection moves.
        val textColor by animateColorAsState(
            if (isSelected) Color.Black else Color(0xFFCBD5E1),
            animationSpec = tween(durationMillis = 200)
        )
        Surface(
            shape = RoundedCornerShape(24.dp),
            color = background,
            border = BorderStroke(1.dp, border),
            modifier = Modifier
                .graphicsLayer {
                    // A graphics-layer scale affects drawing only, so the row layout and tab
                    // spacing stay fixed while a tab grows.
                    scaleX = scale
                    scaleY = scale
                }
                .clickable { onSelected(code) }
        ) {
            // The selection flag and the animated text color both reach the label, which can
            // render the two states differently.
            ChannelLabelContent(selected = isSelected, code = code, textColor = textColor)
        }
    }

}
