/*
 * Standalone suspending functions, each running one piece of work and then restoring the state it
 * touched. Most use try/finally so a flag, session or action mode is reset even on cancellation.
 * caseSix shows an action mode for a menu, posting to the view's thread when called from another
 * looper, and waits on a close signal before tearing it down.
 */
package app.core

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import com.zalvatia.focustv.data.model.SendMessageRequest
import com.zalvatia.focustv.data.repository.ChatRepository
import app.ui2.bl
import app.ui2.q9_2
import app.ui2.t9_2

suspend fun caseZero(s: b0_2, f: fe.f_2) {
    n_2.f(v_2(s, 2), w_2(s, f, null))
    // Only a non-null target found for the current value s.j.e() is considered.
    val target = s.b().a(s.j.e())
    if (target != null) {
        val position = s.b().c(target)
        // only settle when the current offset is within half a pixel of the target
        if (kotlin.math.abs(s.j.e() - position) < 0.5f) {
            // For example, a value of 100.3 against a position of 100 settles, but 100.6 does not;
            // the s.a result must be a Boolean or the cast throws.
            if (s.a.invoke(target) as Boolean) {
                s.h.value = target
                s.f(target)
            }
        }
    }
}

suspend fun caseOne(s: d1.s_2, f: fe.f_2) {
    ac.r_2.b(d1.n_2(s, 3), w_2(f, s, null, 16))
}

suspend fun caseTwo(s: e6.a_2, t: d6.b1_2) {
    val b = t.b
    t.a.c(b9.m0_2(s, 3, t))
}

suspend fun caseThree(s: q9_2, t: t9_2) {
    // s.c only decides whether t.c() runs; s.b.c() is called either way.
    if (s.c) {
        t.c()
    }
    val b: bl = s.b
    b.c()
}

suspend fun caseFour(s: l1.k, f: fe.f_2) {
    l1.f_2.a(l1.g_2(s, 3), e.k(f, s, null, 13))
}

suspend fun caseFive(t: c1.k1_2, s: l1.z_2) {
    val activeState = s.c
    try {
        // When s.a is true t runs at once, otherwise t goes to re.a0_2.F with 1500L.
        if (s.a) {
            t.invoke()
        } else {
            val timeoutMillis = 1500L
            re.a0_2.F(timeoutMillis, n3_2(t, null, 19))
        }
    } finally {
        // activeState ends false whether t completes, throws or is cancelled.
        activeState.value = false
    }
}

suspend fun caseSix(s: t0.f_2, t: v0.c_2) {
    val session = s.e
    val view = s.a
    val closeSignal = t0.e_2()
    var menuSpec = t0.d_2(closeSignal, t0.b_2(s, t, 0), t0.b_2(s, t, 1), view)
    // A null result from s.b keeps the original menu spec.
    s.b?.invoke(menuSpec)?.let { menuSpec = it }
    val looper = Looper.myLooper()
    val handler: Handler? = view.handler
    // the action mode has to be started on the view's own thread
    if (looper != handler?.looper) {
        // The runnable is cached in s.i so the same instance can be removed from the view's queue
        // during cleanup.
        val showRunnable = s.i ?: androidx.media3.common.util.e_2(s, menuSpec, closeSignal, 9).also { s.i = it }
        view.post(showRunnable)
    } else {
        // A null action mode returns before the try, so session.a() is not called in that case.
        s.h = view.startActionMode(t0.j_2(menuSpec), 1) ?: return
    }
    try {
        // Cleanup below runs once this wait ends, including on cancellation.
        closeSignal.a.v()
    } finally {
        session.a()
        val looper2 = Looper.myLooper()
        val handler2: Handler? = view.handler
        // Hiding follows the same thread rule as showing, using the cached s.j runnable
        // off-thread.
        if (looper2 != handler2?.looper) {
            val hideRunnable = s.j ?: androidx.lifecycle.e0_2(19, s).also { s.j = it }
            view.post(hideRunnable)
        } else {
            s.h?.finish()
        }
        // A still-pending show runnable is removed from the view's queue.
        s.i?.let { view.removeCallbacks(it) }
        s.h = null
    }
}

suspend fun caseSeven(s: BasicTextContextMenuProvider, t: v0.b_2) {
    val currentSession = s.c
    try {
        // t is exposed through s.c only while t.b.v() suspends.
        currentSession.value = t
        t.b.v()
    } finally {
        currentSession.value = null
    }
}

suspend fun caseEight(t: c1.k1_2, s: w.z_2) {
    try {
        if (s.a) {
            t.invoke()
        } else {
            val timeoutMillis = 1500L
            re.a0_2.F(timeoutMillis, n3_2(t, null, 25))
        }
    } finally {
        // s.a(false) resets the state even on failure or cancellation.
        s.a(false)
    }
}


suspend fun caseNine(s: ChatRepository, token: String): Any? {
    // The token from tokenManager is paired with the caller's token, and the API result is
    // returned as Any?.
    val fcmToken = s.tokenManager.getFcmToken()
    return s.chatApiService.sendMessage(SendMessageRequest(token, fcmToken))
}
