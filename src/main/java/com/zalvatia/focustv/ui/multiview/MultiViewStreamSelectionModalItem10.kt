/*
 * Renders one match from a lazy list as a stream card. The resolver, onFirst and onSecond are
 * wrapped in callbacks remembered per match, so recomposition reuses them until one of their keys
 * changes.
 */
package com.zalvatia.focustv.ui.multiview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.multiview.MatchCallbackRunnable
import app.ui.multiview.MatchInfo

class MultiViewStreamSelectionModalItem10(
        private val matches: List<MatchInfo>,
        private val resolver: Function3<*, *, *, *>,
        private val onFirst: (MatchInfo) -> Unit,
        private val onSecond: (MatchInfo) -> Unit
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        val match = matches[index]
        val onChoose: (String) -> Unit = remember(resolver, match) {
            { streamType -> @Suppress("UNCHECKED_CAST") (resolver as (Any?, Any?, Any?) -> Any?)(match, streamType, null) }
        }

        val onPlayStreamA = remember(onFirst, match) {
            MatchCallbackRunnable(onFirst, match, 0)
        }

        val onPlayStreamB = remember(onSecond, match) {
            MatchCallbackRunnable(onSecond, match, 1)
        }

        StreamCardComposable(match, onChoose, onPlayStreamA, onPlayStreamB)
    }
}
