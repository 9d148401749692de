/*
 * Runs one of two suspend jobs inside a coroutine scope: a viewport scroll driven through a
 * SlingClient, or a repository refresh that also settles a pending press. Which branch runs is
 * fixed by the constructor used, and the untyped fields are cast back in each branch. The scroll
 * branch holds the client's animating flag and request queue for the whole dispatch and always
 * clears them afterwards. The cache branch launches a press task and then reports the refresh
 * outcome as a press release or cancel.
 */
package app.core

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import app.streams.session.MatchState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * kind picks the branch: 0 scroll, anything else cache. The meaning of owner, subject and
 * target depends on which constructor set kind, and the casts in invoke rely on that.
 */
class MatchFetchJob private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val subject: Any?,
    private val target: Any?,
    private val startedAt: Long
) : suspend (CoroutineScope) -> Any? {

    /**
     * Scroll form: kind 0, so invoke takes the scroll branch with client, animator and date range.
     */
    constructor(client: SlingClient, state: ZeroAnimator, range: DateRange, startedAt: Long) :
        this(0, client, state, range, startedAt)

    /**
     * Cache form: kind 2, which invoke handles in its non-zero branch.
     */
    constructor(
        repository: MatchRepository,
        matchState: MatchState,
        startedAt: Long,
        interactionSource: MutableInteractionSource
    ) : this(2, repository, matchState, interactionSource, startedAt)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> runScroll(scope, owner as SlingClient)
        else -> runCache(scope, subject as MatchState)
    }

    private suspend fun runScroll(scope: CoroutineScope, client: SlingClient) {
        val requests = client.requests
        // The scope's Job is passed into the scroll block, which ties the dispatched work to this
        // coroutine.
        val job = scope.coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            client.isAnimating = true
            client.dispatcher.dispatch(
                MutatePriority.Default,
                ViewportScrollBlock(subject as ZeroAnimator, client, target as DateRange, startedAt, job, null)
            )
            // Only reached when the dispatch finishes normally, so waiting requests are resumed
            // just on success.
            requests.resumeAll()
        } catch (e: CancellationException) {
            cancellation = e
            throw e
        } finally {
            client.isAnimating = false
            // Runs after every outcome; cancellation is null unless a CancellationException was
            // caught, so pending requests are cancelled with that cause or with none.
            requests.cancelAll(cancellation)
            client.isTracking = false
        }
    }

    private suspend fun runCache(scope: CoroutineScope, state: MatchState) {
        val interactionSource = target as MutableInteractionSource
        // Launched as a child of the scope, so it runs alongside the refresh below.
        scope.launch(block = PressEmitTask(state, startedAt, interactionSource, null, 7))
        val success = (owner as MatchRepository).refresh()
        // A release is emitted if the refresh succeeded and a cancel if it failed; nothing is
        // emitted when no press is pending.
        state.pendingPress?.let { press ->
            val result = if (success) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            interactionSource.emit(result)
        }
        state.pendingPress = null
    }
}
