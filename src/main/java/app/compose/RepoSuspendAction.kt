/*
 * Runs one suspend action chosen by caseId, with savedTime read per case as packed Offset bits, a
 * value handed on, a deadline in epoch seconds, or a timeout in milliseconds. Cases 0 and the
 * default branch, which also covers caseId 3, animate toward Offset(savedTime) with
 * MagnifierSpringSpec and suspend until the animation finishes. Every branch returns Unit.
 */
package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RepoSuspendAction(
    private val caseId: Int,
    private val target: Any?,
    private val savedTime: Long = 0L,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val strategy = target as Animatable<Offset, AnimationVector2D>
                // savedTime is taken as the packed x and y bits of the target offset.
                val budgeting = Offset(savedTime)
                strategy.animateTo(budgeting, MagnifierSpringSpec)
                Unit
            }
            1 -> {
                val strategy = target as d4.i_2
                val core = strategy.m
                core.b(savedTime)
                Unit
            }
            2 -> {
                // Counts the remaining seconds down to savedTime (epoch seconds), once per second.
                val q = target as o1.g1_2
                // A counter already at or below zero returns at once, without waiting.
                if (q.e() <= 0L) return Unit
                delay(1000L)
                while (true) {
                    // Integer division drops milliseconds; for example, savedTime 1000 at 997.5 s
                    // gives 3. Negative values are clamped to zero, so the loop ends on the tick
                    // after the deadline.
                    val newr = savedTime - (System.currentTimeMillis() / 1000L)
                    q.f(if (newr < 0L) 0L else newr)
                    if (q.e() <= 0L) break
                    delay(1000L)
                }
                Unit
            }
            4 -> {
                // Fails the pending pointer wait once the timeout has elapsed.
                val handler = target as x2.h0_2
                val eventClosingTimeMs = savedTime
                // The two delays add up to savedTime; when savedTime is under 8, the first delay
                // is non-positive and returns immediately.
                delay(eventClosingTimeMs - 8L)
                delay(8L)
                // When handler.o is null, no failure is delivered and Unit is still returned.
                handler.o?.g(Result.failure(PointerEventTimeoutCancellationException(eventClosingTimeMs)))
                Unit
            }
            else -> {
                val strategy = (target as z0.h_2).H
                val budgeting = Offset(savedTime)
                strategy.animateTo(budgeting, MagnifierSpringSpec)
                Unit
            }
        }
    }
}
