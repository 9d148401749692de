/*
 * Two suspending extensions each pass startValue and animationSpec to a u.c_2 call with a block
 * built from their arguments; the second also flags shared state before its call and resets it
 * afterwards.
 */
package app.core

import app.ui.bb_2
import app.ui.l9_2

suspend fun c4_2.animateFirst(v: ge.s_2, startValue: Float, animationSpec: u.h_2) {
    u.c_2.e(0f, startValue, animationSpec = animationSpec, block = x3(v, 0, this))
}

suspend fun q0_2.animateSecond(v: bb_2, startValue: Float, animationSpec: u.h_2) {
    val runningState = v.d
    val targetState = v.h
    val valueRef = ge.s_2()
    valueRef.m = v.g.e()
    targetState.value = startValue
    runningState.value = true
    try {
        val animation = u.c_2.a(valueRef.m)
        animation.c(startValue, animationSpec, block = l9_2(this, valueRef, 1))
    } finally {
        // The finally block clears the target and the running flag even when the call throws or
        // the coroutine is cancelled.
        targetState.value = null
        runningState.value = false
    }
}
