package app.direct

import com.zalvatia.focustv.livesports.LiveHighlight

/** Fetches an event's ESPN highlights without going through the SportsApi. */
interface DirectSportsClient {
    suspend fun fetchHighlights(eventId: String, league: String): List<LiveHighlight>
}
