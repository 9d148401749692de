package app.core

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

/**
 * Animates [value] back to zero one frame at a time, honouring the duration scale of the calling context.
 */
class ZeroAnimator(animationSpec: u.h_2) {

    companion object {
        val zeroValue = u.j_2(0f)
    }

    var value = 0f
    var startTime = Long.MIN_VALUE
    var velocity = zeroValue
    var running = false

    val mutatorMutex: u.k1_2 = animationSpec.a(u.c_2.j)

    suspend fun animateToZero(
        animate: (Float) -> Unit,
        invalidate: () -> Unit,
    ) {
        if (running) {
            d0.b_2.c("animateToZero called while previous animation is running")
        }
        val context = coroutineContext
        // Without a scale element the timing is treated as unscaled.
        var scale = (context.get(d2.d_2.B) as d2.u_2?)?.w() ?: 1f
        running = true
        try {
            // Frames are requested until value is within 0.01 of zero; anything left below that
            // goes through the single dispatch after the loop.
            while (abs(value) >= 0.01f) {
                o1.p_2.f(context).a(FrameLambda(this, scale, animate))
                invalidate()
                // with a duration scale of zero the remaining distance is finished below
                if (scale == 0f) break
            }
            if (abs(value) != 0f) {
                o1.p_2.f(context).a(DispatchingLambda(this, 4, animate))
                invalidate()
            }
        } finally {
            // Reset even on cancellation, so the next call starts with a fresh start time and zero
            // velocity and never sees running still set.
            startTime = Long.MIN_VALUE
            velocity = zeroValue
            running = false
        }
    }
}
