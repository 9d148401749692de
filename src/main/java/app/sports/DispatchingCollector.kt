/*
 * Implements one flow collector whose emit branches on an integer kind. The two untyped slots,
 * first and second, mean different things for each kind, and each branch casts them to the types
 * it expects. Kinds 0 through 13 cover auth event routing, offset animation, paging logging,
 * interaction-event bookkeeping, filtering with early abort, side-effecting pass-through and
 * starting sharing. Any other kind runs a second offset-animation branch. A kind paired with the
 * wrong slot types fails with ClassCastException, so the constructor's kind and arguments must
 * agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sports

import android.os.Build
import android.util.Log
import app.compose.RepoSuspendAction
import app.core.CoroutineStateMachine
import app.dalbetia.Predicate
import app.sports.ui.AuthErrorEvent
import app.sports.ui.AuthEvent
import app.sports.ui.AuthSuccessEvent
import app.sports.ui.AuthUnauthorizedEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Kind is fixed at construction and selects the emit branch; first and second hold that branch's
 * state or targets.
 */
class DispatchingCollector(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : FlowCollector<Any?> {
    /**
     * Fixes kind 12, so each value is passed to transform before it is forwarded to downstream, in
     * that order.
     */
    constructor(downstream: FlowCollector<*>, transform: Function2<*, *, *>) : this(downstream, 12, transform)

    /**
     * Every branch casts value as well as the slots, so a value of the wrong type throws instead
     * of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val fn = first as String
                val sender = second as re.q_2
                // Success and error events are forwarded only when their id equals the id held in
                // first. Unauthorized events are matched against a fixed id instead, and any other
                // event sends nothing.
                when (val event = value as AuthEvent) {
                    is AuthSuccessEvent ->
                        if (event.id == fn) sender.X(Authenticated)
                    is AuthErrorEvent ->
                        if (event.id == fn) sender.X(AuthFailed(event.code, event.message))
                    is AuthUnauthorizedEvent ->
                        if (event.id == "UNAUTHORIZED")
                            sender.X(Unauthorized)
                }
            }
            1 -> {
                // Only the low 32 bits are compared as floats. For example, values whose low
                // halves are equal but whose high halves differ still snap.
                val newValue = (value as j2.b_2).a
                val offset = first as u.b_2
                // Masking clears the top bit of each 32-bit half, so those bits are ignored in the
                // sentinel comparisons below.
                val currentAll = (offset.e() as j2.b_2).a and 0x7FFF_FFFF_7FFF_FFFFL
                // Animate only when both positions are specified and the y coordinate changed; otherwise snap.
                if (currentAll != 0x7FC0_0000_7FC0_0000L &&
                    (newValue and 0x7FFF_FFFF_7FFF_FFFFL) != 0x7FC0_0000_7FC0_0000L &&
                    Float.fromBits(((offset.e() as j2.b_2).a and 0xFFFF_FFFFL).toInt()) !=
                    Float.fromBits((newValue and 0xFFFF_FFFFL).toInt())
                ) {
                    (second as CoroutineScope).launch(block = RepoSuspendAction(offset, newValue, null, 0))
                } else {
                    // Snapping writes the value directly without launching a coroutine.
                    offset.g(j2.b_2(newValue))
                }
            }
            2 -> d6.t0_2.b(first as d6.t0_2, second as d6.u_2, value as d6.n_2)
            3 -> {
                val event = value as d6.a0_2
                // Logs only when the Paging tag is loggable at level 2, which is verbose.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) Log.v("Paging", "Collected $event", null)
                val scope = first as e6.a_2
                val logger = second as d6.b1_2
                // withContext suspends emit until the block finishes, so upstream emission waits
                // for each event to be processed.
                withContext(scope.a, CoroutineStateMachine(event, scope, logger, null, 25))
            }
            4 -> {
                val event = value as c0.k
                val repo = second as CoroutineScope
                val pc = first as i1.n_2
                // Presses go to d together with the scope, releases and cancels pass only their a,
                // and every other event falls through to n's c.
                when (event) {
                    is c0.p_2 -> pc.d(event, repo)
                    is c0.q_2 -> pc.e(event.a)
                    is c0.o_2 -> pc.e(event.a)
                    else -> pc.n.c(event, repo)
                }
            }
            5 -> {
                val event = value as c0.k
                val pb = first as i1.b_2
                if (event is c0.r_2) {
                    if (pb.I) {
                        pb.f1(event)
                    } else {
                        pb.J.a(event)
                    }
                } else {
                    val repo = second as CoroutineScope
                    // The buffer is created on first use and stored in F, so d3.l.k runs only
                    // once, when it is created, and later events reuse the same buffer.
                    val buffer = pb.F ?: hf.f_2(pb.B, pb.E).also { d3.l.k(pb); pb.F = it }
                    buffer.c(event, repo)
                }
            }
            6 -> {
                val event = value as c0.k
                val eventList = first as ArrayList<Any?>
                when (event) {
                    is c0.g_2 -> eventList.add(event)
                    is c0.h_2 -> eventList.remove(event.a)
                }
                // items is notified only when emptiness flips. For example, a second g_2 keeps
                // hasData true and triggers nothing.
                val hasData = eventList.isNotEmpty()
                val items = second as j1.v7_2
                if (hasData != items.H) {
                    items.H = hasData
                    items.j1()
                }
            }
            7 -> {
                val event = value as c0.k
                val itemCount = first as Ref.IntRef
                when (event) {
                    is c0.p_2 -> itemCount.element++
                    is c0.q_2 -> itemCount.element--
                    is c0.o_2 -> itemCount.element--
                }
                // The refresh happens only when the count crosses zero: going from 0 to 1 updates
                // the text, while going from 1 to 2 does not.
                val hasItems = itemCount.element > 0
                val text = second as j1.mi
                if (text.D != hasItems) {
                    text.D = hasItems
                    d3.l.l(text)
                }
            }
            8 -> {
                val sender = second as l1.h1_2
                val cache = sender.b
                // The cache maps each original press to its shifted copy. The entry is removed
                // when the matching release or cancel arrives, and an unmatched one is emitted
                // unchanged.
                var event = value as c0.k
                // Presses are re-emitted shifted by the holder's offset; releases and cancels are remapped to the shifted press.
                event = when (event) {
                    is c0.p_2 -> c0.p_2(j2.b_2.e(event.a, sender.a)).also { cache[event] = it }
                    is c0.o_2 -> (cache.remove(event.a) as c0.p_2?)?.let { c0.o_2(it) } ?: event
                    is c0.q_2 -> (cache.remove(event.a) as c0.p_2?)?.let { c0.q_2(it) } ?: event
                    else -> event
                }
                (first as FlowCollector<Any?>).emit(event)
            }
            9 -> {
                val event = value as c0.k
                val eventArray = second as o0.q1_2
                val eventCounter = first as r.h0_2

                // Start events are added to eventCounter, and each end event removes the event
                // held in its a through j.
                if (event is c0.i_2 || event is c0.g_2 || event is c0.p_2) {
                    eventCounter.a(event)
                } else if (event is c0.j_2) {
                    eventCounter.j(event.a)
                } else if (event is c0.h_2) {
                    eventCounter.j(event.a)
                } else if (event is c0.q_2) {
                    eventCounter.j(event.a)
                } else if (event is c0.o_2) {
                    eventCounter.j(event.a)
                }

                // Bit flags of the interaction kinds still active.
                var count = 0
                // For example, one active g_2 and one p_2 give 1 or 4 = 5, and an empty list gives
                // 0.
                val content = eventCounter.a
                val size = eventCounter.b
                for (i in 0 until size) {
                    val e = content[i] as c0.k
                    if (e is c0.i_2) {
                        count = count or 2
                    } else if (e is c0.g_2) {
                        count = count or 1
                    } else if (e is c0.p_2) {
                        count = count or 4
                    }
                }
                eventArray.b.f(count)
            }
            // Values that pass the predicate are forwarded. The first value that fails it throws
            // AbortFlowException carrying this collector, which ends collection there.
            10 -> if ((first as Predicate)(value) as Boolean) (second as FlowCollector<Any?>).emit(value) else throw AbortFlowException(this)
            // The first value that matches is stored in the ObjectRef and collection aborts;
            // values that do not match are dropped.
            11 -> if ((first as suspend (Any?) -> Any?)(value) as Boolean) {
                (second as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }
            12 -> {
                val downstream = first as FlowCollector<Any?>
                (second as suspend (Any?) -> Any?)(value)
                downstream.emit(value)
            }
            13 -> this.startCollection((value as Number).toInt())
            else -> {
                val newValue = (value as j2.b_2).a
                val items = first as z0.h_2
                val contentState = items.H
                // Applies the same check as kind 1, but on items.H, and the launched action gets 5
                // instead of 0.
                val currentAll = (contentState.e() as j2.b_2).a and 0x7FFF_FFFF_7FFF_FFFFL
                // Animate only when both positions are specified and the y coordinate changed; otherwise snap.
                if (currentAll != 0x7FC0_0000_7FC0_0000L &&
                    (newValue and 0x7FFF_FFFF_7FFF_FFFFL) != 0x7FC0_0000_7FC0_0000L &&
                    Float.fromBits(((contentState.e() as j2.b_2).a and 0xFFFF_FFFFL).toInt()) !=
                    Float.fromBits((newValue and 0xFFFF_FFFFL).toInt())
                ) {
                    (second as CoroutineScope).launch(block = RepoSuspendAction(items, newValue, null, 5))
                } else {
                    contentState.g(j2.b_2(newValue))
                }
            }
        }
    }

    suspend fun startCollection(count: Int) {
        // The BooleanRef in first latches, so START is sent once, at the first positive count.
        // Zero, negative and later counts send nothing.
        if (count > 0 && !(first as Ref.BooleanRef).element) {
            first.element = true
            (second as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }
}
