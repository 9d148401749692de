package fallback

import app.sports4.XyzStreamsSiteProvider
import com.zalvatia.focustv.livesports.LiveSportsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * LiveSportsRepository's fallback for a failed sports/live call: the local server's GameFeed
 * builds the summary in process, decoded as the SportsApi would decode it.
 */
class LiveSportsFallback(
    private val localServer: Lazy<XyzStreamsSiteProvider?>,
    private val json: Json
) : suspend () -> LiveSportsResponse {
    /**
     * Runs on the IO dispatcher. With no local server or manager it throws IllegalStateException;
     * no empty summary is made up.
     */
    override suspend fun invoke(): LiveSportsResponse = withContext(Dispatchers.IO) {
        val feed = localServer.value?.manager?.gameFeed ?: error("local server unavailable")
        // liveSummary is read again on every call.
        json.decodeFromString<LiveSportsResponse>(feed.liveSummary)
    }
}
