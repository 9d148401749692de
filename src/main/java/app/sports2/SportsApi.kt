/*
 * Retrofit endpoints for the repository: live games, and highlights for one event, with its id in
 * the path and the league as a query.
 */
package app.sports2

import com.zalvatia.focustv.livesports.HighlightsResponse
import com.zalvatia.focustv.livesports.LiveSportsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SportsApi {
    @GET("sports/live")
    suspend fun getLiveGames(): LiveSportsResponse

    @GET("espn/highlights/{event_id}")
    suspend fun getHighlights(
        @Path("event_id") eventId: String,
        @Query("league") league: String
    ): HighlightsResponse
}
