package app.pagination

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

// Collects the source's interactions into a fresh list; caseIndex selects the collector's behaviour.
suspend fun loadPages(scope: InteractionSource, holder: MutableState<*>, caseIndex: Int) {
    // A new list per call, so separate collections never share accumulated interactions.
    scope.interactions.collect(PageCollector(ArrayList(), holder, caseIndex))
}
