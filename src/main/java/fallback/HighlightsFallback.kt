package fallback

import app.direct.DirectSportsClient
import app.sports4.XyzStreamsSiteProvider
import com.zalvatia.focustv.livesports.HighlightsResponse
import com.zalvatia.focustv.livesports.LiveHighlight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * LiveSportsRepository's fallback for a failed espn/highlights call: the local server's GameFeed
 * fetches the highlights in process.
 */
class HighlightsFallback(
    private val localServer: Lazy<XyzStreamsSiteProvider?>,
    private val json: Json
) : DirectSportsClient {
    /**
     * Runs on the IO dispatcher. A missing local server throws rather than returning an empty
     * list, so the caller sees the failure.
     */
    override suspend fun fetchHighlights(eventId: String, league: String): List<LiveHighlight> =
        withContext(Dispatchers.IO) {
            // The lazy server is resolved on first use, not when this fallback is built.
            val feed = localServer.value?.manager?.gameFeed ?: error("local server unavailable")
            // A payload that does not decode throws from decodeFromString.
            json.decodeFromString<HighlightsResponse>(feed.fetchHighlights(eventId, league)).highlights
        }
}
