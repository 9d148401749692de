/*
 * Renders one match from a lazy list as a slot card. Resolver and onSecond are wrapped in
 * remembered callbacks, while onFirst is handed to the card as it is.
 */
package com.zalvatia.focustv.ui.multiview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.multiview.MatchCallbackRunnable
import app.ui.multiview.MatchInfo

class StreamPickerAndLayoutPanelItem6(
        private val matches: List<MatchInfo>,
        private val resolver: (MatchInfo) -> Unit,
        private val onFirst: (MatchInfo) -> Unit,
        private val onSecond: (MatchInfo) -> Unit
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException for an index outside matches, so the list's item count
        // must be matches.size.
        val match = matches[index]
        val onFirstSelect = remember(resolver, match) {
            MatchCallbackRunnable(resolver, match, 4)
        }

        val onSecondSelect = remember(onSecond, match) {
            MatchCallbackRunnable(onSecond, match, 5)
        }

        StreamSlotCard(match, onFirstSelect, onFirst, onSecondSelect)
    }
}
