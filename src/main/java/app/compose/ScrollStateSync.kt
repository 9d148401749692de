/*
 * Updates a shared boolean from each value passed to invoke. Case 0 clears it for a ListOwner
 * whose text is non-empty. Every other case ORs in a ScrollableContainerNode's enabled flag and
 * returns its negation.
 */
package app.compose

import androidx.compose.foundation.gestures.ScrollableContainerNode
import kotlin.jvm.internal.Ref

class ScrollStateSync(val state: Ref.BooleanRef, val caseIndex: Int) : fe.c_2 {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> { if ((value as ListOwner).entry.item.content.text.length > 0) state.element = false; return Unit }
            else -> { val flag = state.element || (value as ScrollableContainerNode).enabled; state.element = flag; return !flag }
        }
    }
}
