package app.core

import android.util.Log
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import app.cache.AsyncTaskLambda
import app.sling.SlingGameFinderApi
import app.streams.session.MatchState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * kind picks the branch: 0 scroll, 1 fetch, anything else cache. The meaning of owner, subject and
 * target depends on which constructor set kind, and the casts in invoke rely on that.
 */
class MatchFetchJob private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val subject: Any?,
    private val target: Any?,
    private val startedAt: Long
) : suspend (CoroutineScope) -> Any? {

    constructor(client: SlingClient, state: ZeroAnimator, range: DateRange, startedAt: Long) :
        this(0, client, state, range, startedAt)

    constructor(
        repository: MatchRepository,
        matchState: MatchState,
        startedAt: Long,
        interactionSource: MutableInteractionSource
    ) : this(2, repository, matchState, interactionSource, startedAt)

    /**
     * The date travels in subject and the API in target; owner is unused here.
     */
    constructor(date: String, api: SlingGameFinderApi) : this(1, null, date, api, 0L)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> runScroll(scope, owner as SlingClient)
        1 -> (target as SlingGameFinderApi).runFetch(subject as String)
        else -> runCache(scope, subject as MatchState)
    }

    private suspend fun runScroll(scope: CoroutineScope, client: SlingClient) {
        val requests = client.requests
        val job = scope.coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            client.isAnimating = true
            client.dispatcher.dispatch(
                MutatePriority.Default,
                ViewportScrollBlock(subject as ZeroAnimator, client, target as DateRange, startedAt, job, null)
            )
            requests.resumeAll()
        } catch (e: CancellationException) {
            // Kept so the finally block hands the cause to cancelAll; normal completion passes
            // null.
            cancellation = e
            throw e
        } finally {
            client.isAnimating = false
            requests.cancelAll(cancellation)
            client.isTracking = false
        }
    }

    // Queries the Sling API for all matches on a specific date, reusing a recent cached result.
    private suspend fun SlingGameFinderApi.runFetch(date: String): List<Any?> {
        val cacheKey = "all:$date"
        // Taken before the fetch, so a cached entry's age counts from the request start.
        val now = System.currentTimeMillis()
        matchCache[cacheKey]?.let { cached ->
            if (now - cached.first < cacheTtlMillis) {
                Log.d("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) returning CACHED ${cached.second.size} matches (age=${now - cached.first}ms)")
                return cached.second
            }
        }
        // At most 12 leagues are queried.
        val allLeagues = withContext(Dispatchers.IO, AsyncTaskLambda(this@runFetch, null, 11)).take(12)
        Log.d("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) fetched ${allLeagues.size} leagues to query")
        if (allLeagues.isEmpty()) {
            Log.w("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) no leagues available")
            return emptyList()
        }
        val allMatches = ArrayList<Any?>()
        try {
            coroutineScope(StreamSuspendBlock(allLeagues, allMatches, date, this@runFetch, null, 12))
            Log.d("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) total matches from all leagues=${allMatches.size}")
            // Empty results are not cached, so the next call queries again.
            if (allMatches.isNotEmpty()) matchCache[cacheKey] = Pair(now, allMatches)
            return allMatches
        } catch (e: CancellationException) {
            Log.w("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) cancelled", e)
            throw e
        } catch (e: Exception) {
            Log.e("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) EXCEPTION: ${e.message}", e)
            // Other failures return whatever matches were collected so far, without caching them.
            return allMatches
        }
    }

    private suspend fun runCache(scope: CoroutineScope, state: MatchState) {
        val interactionSource = target as MutableInteractionSource
        // The press is emitted in a separate coroutine while refresh runs.
        scope.launch(block = PressEmitTask(state, startedAt, interactionSource, null, 7))
        val success = (owner as MatchRepository).refresh()
        state.pendingPress?.let { press ->
            val result = if (success) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            interactionSource.emit(result)
        }
        state.pendingPress = null
    }
}
