/*
 * Runs one of two UI state jobs as a suspend function of a CoroutineScope. The first constructor
 * copies an index and a flag into states at once. The second animates a visibility fraction toward
 * shown or hidden and clears the related states after hiding. The scope argument is not used.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.AnimationEnterFloatSpec
import androidx.compose.material3.AnimationExitFloatSpec
import androidx.compose.material3.AnimationPredictiveBackExitFloatSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class SearchBarAnimationCoroutine private constructor(
    val caseIndex: Int,
    val index: Int,
    val label: Boolean,
    val data: Any?,
    val extra: MutableState<*>,
    val extra2: MutableState<Any?>,
    val extra3: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    constructor(
        index: Int,
        label: Boolean,
        data: MutableIntState,
        extra: MutableIntState,
        extra2: MutableState<Any?>,
        extra3: MutableState<Any?>
    ) : this(0, index, label, data, extra, extra2, extra3)

    constructor(
        data: Animatable<Float, AnimationVector1D>,
        label: Boolean,
        extra: MutableFloatState,
        extra2: MutableState<Any?>,
        extra3: MutableState<Any?>
    ) : this(1, 0, label, data, extra, extra2, extra3)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> applyIndex()
            else -> animateVisibility()
        }
    }

    private fun applyIndex() {
        (data as MutableIntState).intValue = index
        (extra as MutableIntState).intValue = index
        extra2.value = label
        if (label) {
            extra3.value = false
        }
    }

    private suspend fun animateVisibility() {
        val animatable = data as Animatable<Float, AnimationVector1D>

        // A partly finished animation (e.g. an interrupted back gesture) uses its own spec.
        val animSpec = if (animatable.value > 0.0f && animatable.value < 1.0f) {
            AnimationPredictiveBackExitFloatSpec
        } else {
            // Outside that range the flag chooses: 0 with label true takes the enter spec, 1 with
            // label false the exit spec.
            if (label) AnimationEnterFloatSpec else AnimationExitFloatSpec
        }

        val target = if (label) 1.0f else 0.0f
        // Already at the target, no animation runs, so a repeated call with the same flag returns
        // at once.
        if (animatable.value != target) {
            animatable.animateTo(target, animSpec)
        }

        // The reset runs only after animateTo returns; if the animation is cancelled, the
        // cancellation exception skips it.
        if (!label) {
            (extra as MutableFloatState).floatValue = Float.NaN
            extra2.value = null
            extra3.value = null
        }
    }
}
