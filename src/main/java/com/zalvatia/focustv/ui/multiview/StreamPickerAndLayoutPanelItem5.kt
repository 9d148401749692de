/*
 * Renders one match from a lazy list as a slot card. The card gets remembered wrappers around
 * resolver and onSecond, and onFirst is passed through unwrapped.
 */
package com.zalvatia.focustv.ui.multiview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.multiview.MatchCallbackRunnable
import app.ui.multiview.MatchInfo

class StreamPickerAndLayoutPanelItem5(
    private val matches: List<MatchInfo>,
    private val resolver: (MatchInfo) -> Unit,
    private val onFirst: (MatchInfo) -> Unit,
    private val onSecond: (MatchInfo) -> Unit
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        val match = matches[index]
        // Remembered per resolver and match, so recomposing the same row reuses this wrapper
        // instead of allocating a new one.
        val onChooseA = remember(resolver, match) {
            MatchCallbackRunnable(resolver, match, 2)
        }

        val onChooseB = remember(onSecond, match) {
            MatchCallbackRunnable(onSecond, match, 3)
        }

        StreamSlotCard(match, onChooseA, onFirst, onChooseB)
    }
}
