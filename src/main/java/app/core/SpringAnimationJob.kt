/*
 * Drives a scroll toward a moving target in repeated passes. Each pass either applies a fixed step
 * at once and animates the rest of the gap, or applies the whole remaining gap. After each pass it
 * waits for a further delta. Target, animation state and latest delta are shared through Ref
 * holders, so the step callbacks and awaitNextDelta can change them while the loop runs. A flag
 * shared with those callbacks decides whether another pass runs.
 */
package app.core

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Each pass takes one immediate step toward the target, then animates the rest; once the gap is
 * under stepSize or shouldApplyImmediately is set, the whole gap is applied at once.
 */
class SpringAnimationJob(
    private val target: Ref.FloatRef,
    private val animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    private val latestDelta: Ref.ObjectRef<ScrollDelta>,
    private val stepSize: Float,
    private val scrollAnimator: ScrollAnimator,
    private val speed: Float,
    private val dispatcher: TaskDispatcher
) : suspend (ScrollStepScope) -> Unit {

    override suspend fun invoke(animationScope: ScrollStepScope) {
        // Shared with the step callback; the loop runs again while it is set.
        val requiresMore = Ref.BooleanRef()
        requiresMore.element = true
        while (requiresMore.element) {
            requiresMore.element = false
            val remaining = target.element - animationState.element.value
            // Takes the stepped path only when immediate application is off and the gap is at
            // least stepSize; a gap of exactly stepSize is still stepped.
            if (!latestDelta.element.shouldApplyImmediately && !(abs(remaining) < stepSize)) {
                val newValue = sign(remaining) * stepSize
                scrollAnimator.applyDelta(animationScope, newValue)
                animationState.element = animationState.element.copy(value = animationState.element.value + newValue)
                // The duration in milliseconds is the gap left after the step, divided by speed
                // and capped at 100. For example, target 100, value 0, stepSize 10 and speed 2
                // leave a gap of 90, so the tween lasts 45.
                var percent = (abs(target.element - animationState.element.value) / speed).roundToInt()
                if (percent > 100) {
                    percent = 100
                }
                val state = animationState.element
                val targetValue = target.element
                // The collector gets requiresMore, so a delta that arrives during the animation
                // can ask for another pass.
                val onStep = DeltaCollector(scrollAnimator, latestDelta, target, dispatcher, requiresMore, 0)
                val lastValue = Ref.FloatRef()
                // Starts at the value before the animation, so the frame callback can work out
                // per-frame differences from there.
                lastValue.element = state.value
                state.animateTo(
                    targetValue,
                    tween(percent, easing = LinearEasing),
                    true,
                    FrameStepCallback(lastValue, scrollAnimator, animationScope, onStep, 0)
                )
                if (!requiresMore.element) {
                    // The wait is shortened by the time the animation used; in the example above
                    // it is 50 - 45 = 5.
                    requiresMore.element = scrollAnimator.awaitNextDelta(
                        latestDelta, target, dispatcher, animationState, 50L - percent
                    )
                }
            } else {
                // A small or immediate gap is applied in one call, and then the full wait of 50
                // follows.
                scrollAnimator.applyDelta(animationScope, remaining)
                requiresMore.element = scrollAnimator.awaitNextDelta(
                    latestDelta, target, dispatcher, animationState, 50L
                )
            }
        }
    }
}
