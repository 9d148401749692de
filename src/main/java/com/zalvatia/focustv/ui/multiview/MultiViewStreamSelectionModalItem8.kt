/*
 * Renders one channel from a lazy list as a full-width card whose look depends only on focus; it
 * has no selected state. A remembered state flag is wrapped in StateSetter and given to
 * onFocusChanged. Clicking calls resolver with the channel, plus the channelId and channelName
 * this item was built with.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.callbacks.StateSetter
import app.sports3.SiteChannel

class MultiViewStreamSelectionModalItem8(
        private val channels: List<SiteChannel>,
        private val resolver: Function3<*, *, *, *>,
        private val channelId: String,
        private val channelName: String,
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        val ch = channels[index]
        val isFocused = remember { mutableStateOf(false) }

        // Fill, border width and border color all switch on the same flag; an unfocused card uses
        // a 1 dp border.
        val bgColor = if (isFocused.value) Color(0xFF1E2A4A) else Color(0xFF0F172A)
        val shape = RoundedCornerShape(10)
        val borderWidth = if (isFocused.value) 2.dp else 1.dp
        val borderColor = if (isFocused.value) Color(0xFF00E5FF) else Color(0xFF1E293B)
        val borderStroke = BorderStroke(width = borderWidth, color = borderColor)

        val modifier = Modifier.fillMaxWidth().onFocusChanged(remember { StateSetter(isFocused, 3) }).focusable()

        // The keys include both strings, so the remembered lambda is rebuilt when the channel, the
        // resolver or either string changes. The resolver's result is dropped and Unit is returned
        // to fit Surface's onClick.
        val onClick = remember(resolver, ch, channelId, channelName) {
            { @Suppress("UNCHECKED_CAST") (resolver as (Any?, Any?, Any?) -> Any?)(ch, channelId, channelName); Unit }
        }

        Surface(onClick = onClick, modifier = modifier, shape = shape, color = bgColor, border = borderStroke) {
            StreamCardContent(ch)
        }
    }
}
