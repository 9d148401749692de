/*
 * Offers four suspend entry points: one builds a source from the given items and forwards all its
 * values to the collector, two pass a field of the state to the block, and one cancels the
 * previous value's job and returns the next.
 */
package app.sports

import app.core.q0_2
import d6.y0_2
import d6.z0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChannelSuspendLambda {
    suspend fun invokeFlow(collector: FlowCollector<Any?>, items: List<*>) {
        val source = d6.e0_2(y0_2(ItemsLambda(1, items), null, 0), z0_2())
        collector.emitAll(source.e)
    }

    suspend fun invokeRender(state: d1.r_2, block: suspend (q0_2) -> Unit) {
        block(state.b)
    }

    // Cancels the previous generation's job and hands on the new one.
    suspend fun invokeDetach(previous: d6.w_2, next: d6.w_2): d6.w_2 {
        (previous.b.p as Job).cancel()
        return next
    }

    suspend fun invokeDispose(state: d1.r_2, block: suspend (q0_2) -> Unit) {
        block(state.b)
    }
}
