/*
 * Adapts one FlowCollector to many receivers. The kind number given at construction picks, on
 * every emit, how the value is cast and where it goes, and target holds the receiver for that
 * kind. Most kinds hand the value straight on. Kind 1 also completes a pending job, kind 11 keeps
 * a running count, and kind 13 stores the value and ends the collection. collectGameFinder uses
 * kind 2 to copy a stored preference into the repository. A value or target of the wrong type for
 * its kind fails with a cast exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sports

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.lifecycle.y0_2
import app.sports.ui.AuthCompleted
import app.sports.ui.AuthEvent
import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.data.PreferenceKeys
import com.zalvatia.focustv.data.getDataStore2
import d6.q1_2
import focustv.tasks.i2_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import l1.p1_2
import l1.r1_2
import o1.f1_2
import o1.x2_2

/**
 * Flow collector whose behaviour is chosen by [kind]; [target] is the object the values go to.
 */
class GameFinderCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {

    /**
     * Kind 4 sends each emitted value into the channel, suspending until the channel takes it.
     */
    constructor(channel: SendChannel<Any?>) : this(4, channel)

    suspend fun sendPageEvent(event: d6.a0_2) {
        // A ClosedSendChannelException is caught so that a closed receiver does not fail the
        // collection; any other failure still propagates.
        try {
            (target as q1_2).m.send(event)
        } catch (e: ClosedSendChannelException) {
            // The receiving side is closed; the event is dropped.
        }
    }

    suspend fun forwardIndexed(item: td.u_2) {
        // The same item goes to both members of the owner, first n and then m.
        val owner = target as y0_2
        (owner.n as ue.o0_2).o(item)
        (owner.m as b2.c0_2).w(item)
    }

    override suspend fun emit(value: Any?) {
        // Kinds with no branch of their own, including negative numbers and 17 or more, fall to
        // the else branch.
        when (kind) {
            0 -> (target as SportsController).updates.l(value as SportsUpdate)
            1 -> {
                val event = value as AuthEvent
                val forwarder = target as EventForwarder
                // On AuthCompleted the pending job is completed with Unit and cleared before the
                // event is forwarded, so a second AuthCompleted finds no job to complete. Every
                // event, AuthCompleted or not, reaches eventSink.
                if (event is AuthCompleted) {
                    forwarder.pendingJob?.X(Unit)
                    forwarder.pendingJob = null
                }
                forwarder.eventSink.f(event)
            }
            2 -> {
                // A missing key gives null and leaves savedValue as it was.
                val saved = (value as m5.b_2).b(PreferenceKeys.savedValueKey) as String?
                if (saved != null) {
                    (target as EpgRepository).savedValue.value = saved
                }
            }
            3 -> forwardIndexed(value as td.u_2)
            4 -> (target as SendChannel<Any?>).send(value)
            5 -> sendPageEvent(value as d6.a0_2)
            6 -> (target as te.e_2).s(value)
            7 -> ((target as x2_2<*>).value as (Boolean) -> Unit).invoke(value as Boolean)
            8 -> (target as i2_2).m.f((value as Number).toFloat())
            9 -> (target as e6.b_2).d.value = value as d6.e_2
            10 -> if ((value as c0.k) is c0.q_2) (target as () -> Unit).invoke()
            11 -> {
                val interaction = value as c0.k
                val counter = target as o1.y0_2
                // Two interaction types add one to the count and three others subtract one; any
                // other type leaves the count unchanged.
                when (interaction) {
                    is c0.p_2, is c0.g_2 -> {
                        val state = counter as f1_2
                        state.f(state.e() + 1)
                    }
                    is c0.q_2, is c0.h_2, is c0.o_2 -> {
                        val state = counter as f1_2
                        state.f(state.e() - 1)
                    }
                }
            }
            12 -> {
                val event = value as d.a_2
                (target as p1_2).a.value = l1.p_2(
                    event.a, event.b, event.c,
                    // Swipe edge: 0 is left, 1 is right.
                    when (event.d) {
                        0 -> r1_2.Left
                        1 -> r1_2.Right
                        else -> r1_2.None
                    }
                )
            }
            13 -> {
                // Keeps the value and stops the collection.
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing AbortFlowException ends collect right after this value, which stays in
                // the ref for the caller.
                throw AbortFlowException(this)
            }
            14 -> {
                val handwriting = target as y0.w_2
                // Below API level 34 this branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    handwriting.a().startStylusHandwriting(handwriting.b)
                }
            }
            15 -> (target as t5.u_2).x()
            16 -> {
                val info = value as CursorAnchorInfo
                val input = (target as bg.p0_2).g as t5.u_2
                input.v().updateCursorAnchorInfo(input.n as View, info)
            }
            else -> (target as y0.z0_2).Y.value = false
        }
    }
}

suspend fun collectGameFinder(dataStore: EpgRepository) {
    try {
        val data = getDataStore2(dataStore.context).data
        data.collect(GameFinderCollector(2, dataStore))
    } catch (e: Exception) {
        // ignored
    }
}
