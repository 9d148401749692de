/*
 * Serves live games and per-event highlights from the API with short in-memory caches, trying a
 * fallback source when the API throws and, failing that, a stale or empty result.
 */
package app.sports2

import android.util.Log
import app.direct.DirectSportsClient
import com.zalvatia.focustv.livesports.LiveHighlight
import com.zalvatia.focustv.livesports.LiveSportsResponse
import java.util.concurrent.ConcurrentHashMap

class LiveSportsRepository(
    private val api: SportsApi,
    private val liveSportsFallback: suspend () -> LiveSportsResponse,
    private val highlightsFallback: DirectSportsClient
) {
    // Cache entries are (timestamp in millis, value)
    private var cachedLiveSports: Pair<Long, LiveSportsResponse>? = null
    /**
     * Keyed by event id and league joined with an underscore, such as "401_nba"; a concurrent map,
     * so coroutines on different threads can share it.
     */
    private val highlightsCache = ConcurrentHashMap<String, Pair<Long, List<LiveHighlight>>>()
    private val liveSportsCacheMillis = 25_000L
    private val highlightsCacheMillis = 180_000L

    suspend fun fetchHighlights(eventId: String, league: String): List<LiveHighlight> {
        val now = System.currentTimeMillis()
        val cacheKey = "${eventId}_${league}"
        val cached = highlightsCache[cacheKey]
        if (cached != null && now - cached.first < highlightsCacheMillis) {
            return cached.second
        }

        val highlights = try {
            api.getHighlights(eventId, league).highlights
        } catch (_: Throwable) {
            try {
                highlightsFallback.fetchHighlights(eventId, league)
            } catch (_: Throwable) {
                emptyList()
            }
        }

        // Update cache
        if (highlights.isNotEmpty()) {
            highlightsCache[cacheKey] = Pair(now, highlights)
        }

        return highlights
    }

    suspend fun fetchLiveSports(): LiveSportsResponse {
        val now = System.currentTimeMillis()
        val cached = cachedLiveSports
        if (cached != null && now - cached.first < liveSportsCacheMillis) {
            return cached.second
        }

        val data = try {
            api.getLiveGames()
        } catch (apiError: Exception) {
            Log.w("LiveSportsRepo", "api.getLiveGames() failed: ${apiError.message}, attempting direct fallback...", apiError)
            try {
                liveSportsFallback()
            } catch (fallbackError: Throwable) {
                Log.e("LiveSportsRepo", "Direct fallback also failed: ${fallbackError.message}", fallbackError)
                // When both sources fail, the last response is returned even if stale and is
                // re-stamped below, so it counts as fresh for another 25 s; with nothing cached
                // the API error propagates.
                cached?.second ?: throw apiError
            }
        }

        cachedLiveSports = Pair(now, data)
        return data
    }
}
