/*
 * Helpers that point a state object at a target value and then run the caller's block, each
 * through a restart helper. runVerticalAction then moves to the target's anchor position if
 * confirmTarget accepts it. runDismissAction shows content and dismisses it afterwards.
 */
package app.core

import androidx.compose.foundation.MutatePriority
import blocks.BlockState
import blocks.runRestartable
import dismiss.DismissibleState
import kotlinx.coroutines.withTimeout
import restart.restartOnInputs
import swipe.SwipeTargetState

internal suspend fun <V : Any, S : Any> runVerticalAction(
    state: VerticalToSegment<V, S>,
    targetValue: V,
    block: suspend VerticalToSegment<V, S>.() -> Unit,
) {
    // Set before the block runs, so code inside the block can read the new target.
    state.dragTargetState.value = targetValue
    restartable({ state.anchors() }) { state.block() }
    // only move to the target once it has been accepted
    if (state.confirmTarget(targetValue)) {
        val offset = state.anchors().positionOf(targetValue)
        state.mover.moveTo(offset, state.velocity.current())
        // currentState changes only after moveTo returns, so it still holds the old value during
        // the move.
        state.currentState.value = targetValue
        state.applyTarget(targetValue)
    }
}

internal suspend fun <V : Any> runUiAction(
    state: SwipeTargetState<V, *>,
    targetValue: V,
    block: suspend SwipeTargetState<V, *>.() -> Unit,
) {
    state.targetState.value = targetValue
    restartOnInputs({ state.targetState.value }) { state.block() }
}

internal suspend fun runDismissAction(state: DismissibleState, show: suspend () -> Unit, priority: MutatePriority) {
    try {
        // a persistent state stays shown until it is dismissed, any other one times out
        if (state.isPersistent) {
            show()
        } else {
            // After 1500 ms withTimeout throws TimeoutCancellationException, which propagates once
            // the finally block has run.
            withTimeout(1500L) { show() }
        }
    } finally {
        // Runs on normal return, timeout or cancellation alike; with PreventUserInput the state
        // stays undismissed.
        if (priority != MutatePriority.PreventUserInput) {
            state.dismiss()
        }
    }
}

internal suspend fun <V : Any, S : Any> runBlockAction(
    state: BlockState<V, S>,
    targetValue: V,
    block: suspend BlockState<V, S>.() -> Unit,
) {
    state.setTarget(targetValue)
    runRestartable({ state }) { state.block() }
}
