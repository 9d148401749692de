package com.zalvatia.focustv.data.remote

import com.zalvatia.focustv.data.model.GameFinderLeaguesResponse
import com.zalvatia.focustv.data.model.GameFinderMatchesResponse

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface for the GameFinder endpoints.
 */
interface GameFinderApiService {

    /**
     * Fetch the list of leagues.
     *
     * @return [GameFinderLeaguesResponse] with the leagues
     */
    @GET("bin/gamefinder/leagues.json")
    suspend fun getLeagues(): GameFinderLeaguesResponse

    /**
     * Fetch matches for a specific league on a specific date.
     *
     * @param leagueId the league identifier
     * @param date     the date string
     * @return         [GameFinderMatchesResponse] containing the matches for that day
     */
    @GET("bin/gamefinder/matches.{leagueId}.{date}.json")
    suspend fun getMatches(
        @Path("leagueId") leagueId: String,
        @Path("date") date: String
    ): GameFinderMatchesResponse
}
