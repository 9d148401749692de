/*
 * Draws one channel-code tab of a lazy row in its compact form. The code at index is compared with
 * selectedCode, and that single flag drives four 200 ms animations for scale, background, border
 * and text color. These values style a Surface with corners rounded by 8 dp, which holds
 * ChannelLabelContent. A click on the tab hands its code to onSelected, so the caller must supply
 * a new selectedCode for the highlight to move.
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

internal class ChannelSwitcherCompactTabItem(
    private val channels: List<String>,
    private val selectedCode: String,
    private val onSelected: (String) -> Unit
) {


    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val code = channels[index]
        // Matching is by string, so any duplicate codes in channels all show as selected together.
        val isSelected = code == selectedCode
        // A newly selected tab grows from 1 to 1.05 while the old one shrinks back over the same
        // 200 ms, so the highlight appears to slide between tabs.
        val scale by animateFloatAsState(targetValue = if (isSelected) 1.05f else 1f, animationSpec = tween(durationMillis = 200))
        val background by animateColorAsState(
            if (isSelected) Color(0xFF00E5FF) else Color(0x331E293B),
            animationSpec = tween(durationMillis = 200)
        )
        val border by animateColorAsState(
            if (isSelected) Color(0xFF00E5FF) else Color(0x66FFFFFF),
            animationSpec = tween(durationMillis = 200)
        )
        // The Long literal is chosen first and then wrapped in a single Color.
        val textColor by animateColorAsState(
            Color(if (isSelected) 0xFF0B0F19 else 0xFFE2E8F0),
            animationSpec = tween(durationMillis = 200)
        )
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = background,
            border = BorderStroke(1.dp, border),
            modifier = Modifier
                .graphicsLayer {
                    // Scaling in the graphics layer changes only how the tab is drawn, not its
                    // measured size, so a grown tab does not shift its neighbours in the row.
                    scaleX = scale
                    scaleY = scale
                }
                .clickable { onSelected(code) }
        ) {
            // The label receives the flag and the animated text color, so its content can also
            // react to selection.
            ChannelLabelContent(selected = isSelected, code = code, textColor = textColor)
        }
    }

}
