/*
 * Packs many separate two-argument coroutine bodies into one resumable state machine, with
 * caseIndex choosing the body. A call to j first asks r for a fresh instance that copies the
 * captured fields and, for some cases, puts j's argument into first. j then runs t on that copy. t
 * restarts the chosen body at the step recorded in label. Before each call that may return
 * COROUTINE_SUSPENDED, the body stores label and any values it still needs in first or second, so
 * the next call to t can continue where it stopped. An instance must go through r before t runs,
 * because t on a label it does not expect throws IllegalStateException.
 */
package app.coroutine

import app.core.n0_2
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.SnapshotStateKt
import androidx.lifecycle.y0_2
import api.ApiCall
import app.pagination.o_2
import app.pagination.p_2
import com.zalvatia.focustv.data.ChannelRepository
import com.zalvatia.focustv.data.VisibilityCollector
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt
import app.ui.r3_2
import d3.f1_2
import d3.g0_2
import focustv.tasks.j1_2
import focustv.tasks.k1_2
import focustv.tasks.t2_2
import focustv.tasks.v0_2
import ge.r_2
import i1.n_2
import app.ui2.c7_2
import app.ui2.fk
import app.ui2.ug
import java.net.ProtocolException
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import l1.e1
import l1.o1_2
import o1.u2_2
import o1.x1_2
import o1.x2_2
import re.l0_2
import re.y_2
import repository.SocketRepository
import sling.League
import app.sling.SlingGameFinderApi
import socket.SocketClient
import socket.SocketCloser
import socket.SocketEvents
import te.q_2
import ue.i0_2
import ue.z0_2
import w.p1_2
import w.r1_2
import x2.v_2
import y0.x0_2
import app.streams.session.u_2

/**
 * Suspend lambda shared by several coroutine bodies. [caseIndex] selects the body;
 * [first], [second] and [third] hold the values it captured or keeps between suspensions.
 */
class SuspendBlock : yd.i_2, fe.e_2 {
    /**
     * Marks the resume point. A value of 0 means the body starts from the beginning. Each body
     * sets label just before a call that may suspend, so the next call to t goes into the matching
     * resume branch. Cases 16 and 21 use values up to 3 and 4 to tell normal, failed and finishing
     * paths apart. Most other cases use only 0 and 1.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set once at construction and passed unchanged by r, so the copy runs the same body. The one
     * exception is r's fallback, which turns any index it does not list, such as 27, into 29.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds one of three things: a captured value copied by the five-argument constructor, the
     * lambda argument written by r, or a spill slot that the body itself fills. Case 0 stores the
     * counter here, case 4 the channel, and cases 16 and 21 a pending failure. Cases 5 and 19 set
     * it to null before their suspending call.
     */
    @JvmField
    var first: Any? = null

    /**
     * Usually a captured value. Case 4 reuses it to keep the channel iterator across suspensions.
     */
    @JvmField
    var second: Any? = null

    /**
     * A captured value fixed at construction. No body writes it again, so it survives every resume
     * unchanged.
     */
    @JvmField
    val third: Any?

    constructor(state: ug?, priority: p1_2?, block: fe.e_2?, completion: Continuation<*>?) : super(2, completion) {
        // Case 11 gets this typed constructor. r's case 11 calls it again so that copies keep
        // caseIndex 11 without passing it explicitly.
        caseIndex = 11
        first = state
        second = priority
        third = block as yd.i_2?
    }

    /**
     * Copies all three captured fields. r uses it for the cases that ignore j's argument.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first null. r either fills it with j's argument right after construction or, for
     * cases 0, 16 and 21, leaves it for the body to use as a spill slot.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<*>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.second = second
        this.third = third
    }

    /**
     * Used only for case 4. The body fills first and second itself once it has built the iterator.
     */
    constructor(channel: te.e_2?, completion: Continuation<*>?) : super(2, completion) {
        caseIndex = 4
        third = channel
    }

    /**
     * Runs the lambda on a fresh instance from r, resumed with Unit. This means every call starts
     * at label 0, even when this instance is suspended elsewhere.
     */
    override fun j(argument: Any?, completion: Any?): Any? {
        when (caseIndex) {
            1 -> {
                if (argument == null) {
                    (r(null, completion as Continuation<*>?) as SuspendBlock).t(Unit)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            // The bodies for cases 2 and 3 only end by suspending or by throwing, so returning
            // COROUTINE_SUSPENDED here gives the same result t would.
            2, 3 -> {
                (r(argument, completion as Continuation<*>?) as SuspendBlock).t(Unit)
                return COROUTINE_SUSPENDED
            }
            else -> return (r(argument, completion as Continuation<*>?) as SuspendBlock).t(Unit)
        }
    }

    /**
     * Builds the per-call instance. Cases whose constructor call leaves first empty and that then
     * assign value read the lambda argument from first. Cases copied with all three fields drop
     * value.
     */
    override fun r(value: Any?, completion: Continuation<*>?): Continuation<*> {
        when (caseIndex) {
            0 -> return SuspendBlock(second, third, completion, 0)
            1 -> {
                val block = SuspendBlock(second, third, completion, 1)
                block.first = value
                return block
            }
            2 -> return SuspendBlock(first, second, third, completion, 2)
            3 -> {
                val block = SuspendBlock(second, third, completion, 3)
                block.first = value
                return block
            }
            // Only the channel is carried over. The iterator and spill slots are rebuilt on the
            // first run of t.
            4 -> return SuspendBlock(third as te.e_2?, completion)
            5 -> {
                val block = SuspendBlock(second, third, completion, 5)
                block.first = value
                return block
            }
            6 -> return SuspendBlock(first, second, third, completion, 6)
            7 -> return SuspendBlock(first, second, third, completion, 7)
            8 -> {
                val block = SuspendBlock(second, third, completion, 8)
                block.first = value
                return block
            }
            9 -> {
                val block = SuspendBlock(second, third, completion, 9)
                block.first = value
                return block
            }
            10 -> return SuspendBlock(first, second, third, completion, 10)
            // Casts the fields back to the typed constructor's parameter types, so the copy gets
            // the same fields and caseIndex 11.
            11 -> return SuspendBlock(first as ug?, second as p1_2?, third as fe.e_2?, completion)
            12 -> return SuspendBlock(first, second, third, completion, 12)
            13 -> {
                val block = SuspendBlock(second, third, completion, 13)
                block.first = value
                return block
            }
            14 -> {
                val block = SuspendBlock(second, third, completion, 14)
                block.first = value
                return block
            }
            15 -> {
                val block = SuspendBlock(second, third, completion, 15)
                block.first = value
                return block
            }
            16 -> return SuspendBlock(second, third, completion, 16)
            17 -> {
                val block = SuspendBlock(second, third, completion, 17)
                block.first = value
                return block
            }
            18 -> {
                val block = SuspendBlock(second, third, completion, 18)
                block.first = value
                return block
            }
            19 -> {
                val block = SuspendBlock(second, third, completion, 19)
                block.first = value
                return block
            }
            20 -> {
                val block = SuspendBlock(second, third, completion, 20)
                block.first = value
                return block
            }
            21 -> return SuspendBlock(second, third, completion, 21)
            22 -> {
                val block = SuspendBlock(second, third, completion, 22)
                block.first = value
                return block
            }
            23 -> return SuspendBlock(first, second, third, completion, 23)
            24 -> return SuspendBlock(first, second, third, completion, 24)
            25 -> return SuspendBlock(first, second, third, completion, 25)
            26 -> return SuspendBlock(first, second, third, completion, 26)
            28 -> return SuspendBlock(first, second, third, completion, 28)
            else -> {
                val block = SuspendBlock(second, third, completion, 29)
                block.first = value
                return block
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun t(result: Any?): Any? {
        when (caseIndex) {
            // Runs the block from third between an increment of counter.d and a call to
            // counter.b(). The block is skipped when counter.f is set. b() runs whether the block
            // finishes at once, finishes after a resume, or throws, so the two calls stay paired.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val counter: d.t_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the counter comes from the spill slot saved before suspending, not
                    // from second.
                    counter = first as d.t_2
                    try {
                        od.d_2.I(result)
                    } catch (e: Throwable) {
                        counter.b()
                        throw e
                    }
                } else {
                    od.d_2.I(result)
                    counter = second as d.t_2
                    val block = third as Function1<Any?, Any?>
                    // The increment happens under counter.c and only while f is false. The next
                    // read of f under the same lock decides whether the block runs at all.
                    synchronized(counter.c) {
                        if (!counter.f) {
                            counter.d++
                        }
                    }
                    val closed = synchronized(counter.c) { counter.f }
                    if (closed) {
                        return Unit
                    }
                    try {
                        // The counter is saved before the block runs, so the resume branch can
                        // still call b() once the block completes.
                        first = counter
                        label = 1
                        if (block.invoke(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        counter.b()
                        throw e
                    }
                }
                counter.b()
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                    throw KotlinNothingValueException()
                }
                od.d_2.I(result)
                if (first == null) {
                    label = 1
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    // The flow is built from a snapshot-state reader over a7.f_2(9, first) and
                    // collected by a case-1 instance. That collector has a null completion, and
                    // each emitted value reaches it through its own r.
                    val flow = SnapshotStateKt.e(a7.f_2(9, first as k1_2?))
                    val collector = SuspendBlock(second, third, null, 1)
                    label = 1
                    if (ue.m_2.h(flow, collector, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only if collection returns normally. The body treats that as impossible
                // and turns it into an IllegalStateException.
                throw IllegalStateException("Interceptors flow should never terminate.")
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val session = first as t2_2?
                    val reference = AtomicReference<Any?>(null)
                    // Each run gets a new, empty AtomicReference, shared only with this scope and
                    // the block that receives it.
                    val scope = j1_2(session, reference, third as k1_2?)
                    val block = second as fe.e_2
                    label = 1
                    if (block.j(scope, this) === suspended) {
                        return suspended
                    }
                }
                // The block in second is expected to never return. Reaching this line after it
                // finishes, directly or on resume, throws KotlinNothingValueException.
                throw KotlinNothingValueException()
            }
            // Drains the channel in third. After each element it clears the flag e3.x1_2.b and, if
            // needed, applies the global snapshot. The channel is always closed with c: with null
            // on normal end, or with a cancellation cause when anything inside the try throws.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val channel: te.s_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    channel = first as te.s_2
                } else {
                    od.d_2.I(result)
                    channel = third as te.e_2
                }
                // The try covers both the first start and every resume, so a failure at any point
                // still reaches channel.c(cause).
                try {
                    val iterator: te.b_2
                    var hasNext: Any?
                    if (state != 0) {
                        iterator = second as te.b_2
                        od.d_2.I(result)
                        hasNext = result
                    } else {
                        iterator = te.b_2(third as te.e_2)
                        first = channel
                        second = iterator
                        label = 1
                        // iterator.a may suspend. When it does, the Boolean arrives as result on
                        // the next call, which the resume path copies into hasNext.
                        hasNext = iterator.a(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    while (hasNext as Boolean) {
                        // The element returned by c() is not used. Each element only triggers the
                        // snapshot steps that follow.
                        iterator.c()
                        e3.x1_2.b.set(false)
                        // Apply notifications only when the global snapshot has pending changes.
                        val changed = synchronized(b2.p_2.c) {
                            val modified = b2.p_2.j.h
                            modified != null && modified.h()
                        }
                        if (changed) {
                            b2.p_2.a()
                        }
                        // The channel and iterator are stored again before each suspending hasNext
                        // call, so every resume finds them in first and second.
                        first = channel
                        second = iterator
                        label = 1
                        hasNext = iterator.a(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // A CancellationException is passed on as is. Any other failure is wrapped in
                    // a new CancellationException with the original as its cause, and the original
                    // exception is still what gets thrown.
                    var cause = e as? CancellationException
                    if (cause == null) {
                        cause = CancellationException("Channel was consumed, consumer had failed")
                        cause.initCause(e)
                    }
                    channel.c(cause)
                    throw e
                }
                channel.c(null)
                return Unit
            }
            5 -> {
                // The text is read before the label check. On resume it is not used, because the
                // branch returns result directly.
                val text = first as String?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                    return result
                }
                od.d_2.I(result)
                val block = second as fe.f_2
                val argument = third as String?
                first = null
                label = 1
                // A tail call: block.c's value is returned as is. If it suspends, its later result
                // comes back through the label 1 branch without any further work.
                return block.c(text, argument, this)
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                    return result
                }
                od.d_2.I(result)
                val channel = first as Channel?
                val repository = second as ChannelRepository?
                val player = third as m8.j_2?
                label = 1
                // Also a tail call. The value playChannel produces, whether now or on resume,
                // becomes this coroutine's result.
                return VideoPlayerScreenKt.playChannel(channel, repository, player, this)
            }
            7 -> {
                val interaction = third as p_2?
                val interactions = (second as i1.c_2).s
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        od.d_2.I(result)
                    } catch (e: Throwable) {
                        interactions.remove(interaction)
                        throw e
                    }
                } else {
                    od.d_2.I(result)
                    try {
                        val task = first as i1.i_2
                        label = 1
                        if (task.a(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        interactions.remove(interaction)
                        throw e
                    }
                }
                interactions.remove(interaction)
                return Unit
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val scope = first as y_2?
                    val interactions = (second as c0.l).a()
                    // Collects the flow from second's a() with a b9.m0_2 collector built from
                    // third, variant 4, and the scope in first. The body ends with Unit once
                    // collection returns.
                    val collector = b9.m0_2(third as n_2?, 4, scope)
                    label = 1
                    if (interactions.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val scope = first as y_2?
                    val list = ArrayList<Any?>()
                    val interactions = (second as c0.l).a()
                    val collector = r3_2(list, scope, third as c7_2?, 4)
                    label = 1
                    if (interactions.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val holder = first as androidx.recyclerview.widget.c_2
                    // second's flag m chooses the target. When m is true the interaction goes to
                    // holder.o_3, and when it is false to holder.p.
                    val source = if ((second as r_2).m) holder.o_3 else holder.p
                    val interaction = third as c0.d_2?
                    label = 1
                    if ((source as c0.n_2).b(interaction, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            11 -> {
                // While the r1_2 block runs under re.a0_2.j, the slider state's o value reads
                // true. Its mutex t, scope s, the priority from second and the block from third
                // are passed into r1_2.
                val sliderState = first as ug
                val dragging = sliderState.o
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    dragging.setValue(true)
                    val mutex = sliderState.t
                    val dragScope = sliderState.s
                    val priority = second as p1_2?
                    val block = third as yd.i_2?
                    label = 1
                    if (re.a0_2.j(r1_2(priority, mutex, block as fe.e_2?, dragScope, null), this) === suspended) {
                        return suspended
                    }
                }
                // Reset only after the call has completed, either directly or after a resume.
                dragging.setValue(false)
                return Unit
            }
            12 -> {
                var returnValue: Any? = Unit
                val node = first as l0.h_2
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    // node.A receives the request. rectProvider is rebuilt from node, second and
                    // third, and is queried again each time a rectangle is needed.
                    val responder = node.A
                    val rectProvider = l0.g_2(node, second as f1_2?, third as g0_2?)
                    label = 1
                    val outcome: Any?
                    val rect = rectProvider.invoke() as j2.c_2?
                    if (rect != null && !n0_2.g1(responder, rect, 0L, 0L, 3)) {
                        // A fresh suspendable continuation that this request waits on. It is
                        // resumed with Unit straight away if the rectangle has disappeared by the
                        // time it is queued.
                        val continuation = re.k(1, p.c_2.q(this))
                        continuation.u()
                        val request = a0.i0_2(rectProvider, continuation)
                        val requests = responder.F
                        val queue = requests.a
                        val currentRect = rectProvider.invoke() as j2.c_2?
                        if (currentRect == null) {
                            continuation.g(Unit)
                        } else {
                            continuation.w(a0.o_2(requests, 1, request))
                            // The scan begins at range.n and walks down to range.m. With range.n =
                            // 2 and range.m = 0, entries 2, 1 and 0 are checked in that order. A
                            // containing match at entry 1 inserts the new request at 2, and no
                            // match inserts it at 0.
                            val range = ac.r_2.a0(0, queue.o)
                            val lowest = range.m
                            var index = range.n
                            // Insert after the newest request whose bounds contain the new one,
                            // cancelling requests that only partly overlap it.
                            run enqueue@{
                                // When lowest is greater than index, the queue has no entries to
                                // check and the request goes straight to position 0.
                                if (lowest <= index) {
                                    while (true) {
                                        val bounds = (queue.m[index] as a0.i0_2).a.invoke() as j2.c_2?
                                        if (bounds != null) {
                                            val intersection = currentRect.g(bounds)
                                            // Equality means intersecting the new rectangle with
                                            // the stored bounds leaves the new rectangle
                                            // unchanged, so it lies inside the existing request's
                                            // area.
                                            if (intersection == currentRect) {
                                                index++
                                                queue.b(index, request)
                                                return@enqueue
                                            }
                                            if (intersection != bounds) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                                )
                                                var last = queue.o - 1
                                                if (last <= index) {
                                                    while (true) {
                                                        (queue.m[index] as a0.i0_2).b.q(cause)
                                                        if (last == index) {
                                                            break
                                                        }
                                                        last++
                                                    }
                                                }
                                            }
                                        }
                                        if (index == lowest) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                queue.b(0, request)
                            }
                            if (!responder.I) {
                                responder.h1(0L)
                            }
                        }
                        // Whatever t() returns other than COROUTINE_SUSPENDED is replaced with
                        // Unit, so this case returns either the suspension marker or Unit.
                        var waited = continuation.t()
                        if (waited !== COROUTINE_SUSPENDED) {
                            waited = Unit
                        }
                        outcome = waited
                    } else {
                        outcome = Unit
                    }
                    if (outcome === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val key = first as e1?
                    val block = second as fe.f_2
                    // Hands the n node of third and the key from first to the three-argument
                    // block, which may suspend. The case then ends with Unit.
                    val node = (third as l1.k).n
                    label = 1
                    if (block.c(node, key, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val pair = first as sd.k
                    // The pair's m is used as the key and its n as the value, both passed on to
                    // the four-argument block.
                    val key = pair.m as e1?
                    val value = pair.n
                    val block = second as fe.g_2
                    val node = (third as l1.k).n
                    label = 1
                    if (block.h(node, key, value, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            15 -> {
                val status = second as o1_2?
                val suspended = COROUTINE_SUSPENDED
                try {
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        od.d_2.I(result)
                    } else {
                        od.d_2.I(result)
                        val flow = first as ue.g_2
                        // Collects flow first with a b9.e_2 collector over status, variant 12.
                        val collector = b9.e_2(12, status)
                        label = 1
                        if (flow.c(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    (status as l1.p1_2).a.setValue(l1.o_2.a)
                    ((third as x2_2).getValue() as Function0<*>).invoke()
                } catch (e: CancellationException) {
                    (status as l1.p1_2).a.setValue(l1.q_2.a)
                    throw e
                }
                return Unit
            }
            16 -> {
                // Behaves like a try/finally. visibility.m(null, true) is called, then
                // tooltip.a(PreventUserInput) runs. If the tooltip still reports isVisible
                // afterwards, the visibility flow is collected into a VisibilityCollector, whether
                // the call succeeded or failed.
                val visibility = second as i0_2?
                val tooltip = third as fk
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        od.d_2.I(result)
                        try {
                            (visibility as z0_2).m(null, true)
                            label = 1
                            if (tooltip.a(p1_2.PreventUserInput, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // The failure is kept rather than thrown, so the cleanup collection
                            // below can run first.
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            od.d_2.I(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        od.d_2.I(result)
                        return Unit
                    }
                    3 -> {
                        val cause = first as Throwable
                        od.d_2.I(result)
                        // Resuming after cleanup that followed a failure: the saved failure is
                        // rethrown once the collection is done.
                        throw cause
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (failure != null) {
                    if (tooltip.isVisible()) {
                        val collector = VisibilityCollector(tooltip, null)
                        // The failure goes into the spill slot before suspending, because the
                        // local variable does not survive the resume.
                        first = failure
                        label = 3
                        if (ue.m_2.h(visibility, collector, this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                if (tooltip.isVisible()) {
                    val collector = VisibilityCollector(tooltip, null)
                    // Label 2 marks cleanup after success. Its resume branch returns Unit.
                    label = 2
                    if (ue.m_2.h(visibility, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            17 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                    return Unit
                }
                od.d_2.I(result)
                val scope = first as y_2?
                val recomposer = second as x1_2
                val observer = third as v0_2?
                label = 1
                // c's return value is ignored. This case always reports COROUTINE_SUSPENDED on the
                // first run and returns Unit once resumed.
                recomposer.c(scope, observer, this)
                return COROUTINE_SUSPENDED
            }
            18 -> {
                val flow = third as ue.g_2
                val context = second as CoroutineContext?
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val producer = first as o1.p1_2?
                    if (context == EmptyCoroutineContext) {
                        val collector = o1.t2_2(producer, 0)
                        label = 1
                        if (flow.c(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = u2_2(flow, producer, null, 0)
                        label = 2
                        if (re.a0_2.E(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val token = third as String?
                val socketClient = second as SocketClient
                val scope = first as q_2?
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    // Any existing socket is detached before it is closed, with code 1000 and
                    // reason "reconnect", so the client never refers to a socket that is closing.
                    val previous = socketClient.webSocket
                    socketClient.webSocket = null
                    if (previous != null) {
                        previous.b(1000, "reconnect")
                    }
                    // Switch the http(s) scheme of the base address to ws(s).
                    var baseUrl = "https://api.example"
                    val schemeIndex = oe.r_2.h0("https://api.example", "http", 0, false, 2)
                    if (schemeIndex >= 0) {
                        baseUrl = oe.r_2.r0("https://api.example", schemeIndex, "http".length + schemeIndex, "ws").toString()
                    }
                    // The token is added as a query parameter only when it is non-null and
                    // oe.r_2.j0 returns false for it. Otherwise just "/ws" is appended.
                    val url = if (token != null && !oe.r_2.j0(token)) {
                        "$baseUrl/ws?token=$token"
                    } else {
                        r0.c_2.o(baseUrl, "/ws")
                    }
                    val requestBuilder = y0_2(3)
                    requestBuilder.C(url)
                    val request = hf.i0_2(requestBuilder)
                    // Socket events are delivered to a SocketEvents listener bound to the scope in
                    // first.
                    val listener = SocketEvents(0, scope)
                    val okHttpClient = socketClient.okHttpClient
                    val webSocket = yf.e_2(okHttpClient.D, request, listener, Random(), 0, okHttpClient.B, okHttpClient.A)
                    // A request that already carries this header is not sent. The socket is failed
                    // with a ProtocolException instead.
                    if (request.c.c("Sec-WebSocket-Extensions") != null) {
                        yf.e_2.c(
                            webSocket,
                            ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"),
                            null,
                            6
                        )
                    } else {
                        val clientBuilder = okHttpClient.a()
                        clientBuilder.e = androidx.media3.extractor.mp4.a_2(21)
                        clientBuilder.f(yf.e_2.x)
                        // The upgrade call uses a client built from the existing one with its e
                        // and f settings changed. The builder's own fields are untouched.
                        val upgradeClient = hf.g0_2(clientBuilder)
                        val upgradeBuilder = request.b()
                        upgradeBuilder.v("Upgrade", "websocket")
                        upgradeBuilder.v("Connection", "Upgrade")
                        // Key, version 13 and the extension offer make up the WebSocket opening
                        // handshake. The key comes from the socket object, so it can be checked
                        // against the server's reply.
                        upgradeBuilder.v("Sec-WebSocket-Key", webSocket.g)
                        upgradeBuilder.v("Sec-WebSocket-Version", "13")
                        upgradeBuilder.v("Sec-WebSocket-Extensions", "permessage-deflate")
                        val upgradeRequest = hf.i0_2(upgradeBuilder)
                        val call = mf.p_2(upgradeClient, upgradeRequest, true)
                        webSocket.h = call
                        call.d(t5.u_2(webSocket, 9, upgradeRequest))
                    }
                    // The new socket is stored even on the header-rejection path, so the client
                    // always keeps the latest socket built.
                    socketClient.webSocket = webSocket
                    val onClose = SocketCloser(webSocket, 0)
                    first = null
                    label = 1
                    // Suspends in oe.a0_2.c with the scope and a SocketCloser for the new socket,
                    // then ends with Unit when resumed.
                    if (oe.a0_2.c(scope, onClose, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            20 -> {
                val transition = second as Transition<*>
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val scope = first as o1.p1_2?
                    val flow = SnapshotStateKt.e(t.v_2(0, transition))
                    val collector = r3_2(scope, transition, third as x2_2?, 6)
                    label = 1
                    if (flow.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            21 -> {
                // Behaves like try/finally around target.a(node). node.D runs first when set, and
                // node.E runs last when set, on both success and failure. A throw from D skips
                // target.a and goes straight to the failure path.
                val node = second as u0.j_2
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                var proceed = false
                when (label) {
                    0 -> {
                        od.d_2.I(result)
                        try {
                            val onStart = node.D
                            if (onStart != null) {
                                label = 1
                                if ((onStart as Function1<Any?, Any?>).invoke(this) === suspended) {
                                    return suspended
                                }
                            }
                            // proceed is set only after D has finished, or when D is null, so
                            // target.a never runs after D fails.
                            proceed = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            od.d_2.I(result)
                            proceed = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        try {
                            // Resuming after target.a: proceed stays false, so control falls
                            // through to the E handling without calling the target again.
                            od.d_2.I(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    3 -> {
                        od.d_2.I(result)
                        return Unit
                    }
                    4 -> {
                        val cause = first as Throwable
                        od.d_2.I(result)
                        // Label 4 is the resume after E ran on the failure path. The failure saved
                        // in first is thrown here.
                        throw cause
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (proceed) {
                    try {
                        val target = third as v0.d_2
                        label = 2
                        if (target.a(node, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    val onEnd = node.E as Function1<Any?, Any?>?
                    if (onEnd != null) {
                        // Stored before E is invoked, because E may suspend and the local variable
                        // would be lost.
                        first = failure
                        label = 4
                        if (onEnd.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                val onEnd = node.E as Function1<Any?, Any?>?
                if (onEnd != null) {
                    label = 3
                    if (onEnd.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            22 -> {
                var returnValue: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val scope = first as y_2?
                    val collector = second as ue.h_2?
                    val channel = (third as ve.d_2).j(scope)
                    label = 1
                    if (ue.m_2.n(collector, channel, true, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val source = first as c0.n_2
                    val interaction = second as o_2?
                    label = 1
                    if (source.b(interaction, this) === suspended) {
                        return suspended
                    }
                }
                // handle.a() runs only after b finishes normally. A throw from b skips it.
                val handle = third as l0_2?
                if (handle != null) {
                    handle.a()
                }
                return Unit
            }
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val source = first as c0.n_2
                    val interaction = second as c0.k?
                    label = 1
                    if (source.b(interaction, this) === suspended) {
                        return suspended
                    }
                }
                // The same ordering as case 23: the handle is notified only once the interaction
                // call in b has finished normally.
                val handle = third as l0_2?
                if (handle != null) {
                    handle.a()
                }
                return Unit
            }
            25 -> {
                // Mirrors case 18 with the fields in a different order: first holds the context,
                // second the flow and third the producer. The variant numbers passed are 2 and 1
                // instead of 0 and 0.
                val producer = third as o1.p1_2?
                val flow = second as ue.g_2
                val context = first as CoroutineContext?
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    if (context == EmptyCoroutineContext) {
                        val collector = o1.t2_2(producer, 2)
                        label = 1
                        if (flow.c(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = u2_2(flow, producer, null, 1)
                        label = 2
                        if (re.a0_2.E(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            26 -> {
                val key = second as String?
                val repository = first as SocketRepository
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                    return result
                }
                od.d_2.I(result)
                // When no id can be resolved for the key, the body returns td.r_2.m at once and no
                // request is sent.
                val id = SocketRepository.resolveId(repository, key)
                if (id == null) {
                    return td.r_2.m
                }
                val events = repository.events
                val argument = third as String?
                label = 1
                // The value from sendRequest is returned directly as this coroutine's result,
                // built from the key, the resolved id and third.
                return events.sendRequest(key, id, argument)
            }
            28 -> {
                var returnValue: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                } else {
                    od.d_2.I(result)
                    val state = first as u_2?
                    val pointerScope = second as v_2?
                    val observer = third as x0_2?
                    label = 1
                    // Runs c1.r1_2.g on the pointer scope with two handlers built by z0.k and z0.l
                    // from the same state and observer. The case returns either the suspension
                    // marker or Unit.
                    val detected = c1.r1_2.g(pointerScope, z0.k(state, observer), z0.l(state, observer), this)
                    if (detected === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            else -> {
                val request = second as j7.j_2?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    od.d_2.I(result)
                    return result
                }
                od.d_2.I(result)
                val scope = first as y_2
                // Starts the y6.g_2 block asynchronously in the scope from first, with context
                // we.l.a.r and the request from second. It then awaits it through C and returns
                // its value as this coroutine's result.
                val deferred = re.a0_2.e(scope, we.l.a.r, y6.g_2(third as y6.j_2?, request, null, 1), 2)
                label = 1
                return deferred.C(this)
            }
        }
    }
}
