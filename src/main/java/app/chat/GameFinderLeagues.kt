package app.chat

import android.util.Log
import com.zalvatia.focustv.data.model.GameFinderException
import com.zalvatia.focustv.data.model.GameFinderLeague
import com.zalvatia.focustv.data.model.GameFinderMatch
import retrofit2.HttpException

/**
 * The game finder's leagues, kept for cacheTtlMs; when Sling gives none, a fixed list of the main
 * leagues (kept as long).
 */
suspend fun GameFinderClient.getLeagues(): List<GameFinderLeague> {
    val source = this
    val now = System.currentTimeMillis()
    val pending = source.pendingLoad
    // A stored load younger than cacheTtlMs with a non-empty list is returned without
    // any network call.
    if (pending != null) {
        val ageMs = now - pending.first
        if (ageMs < source.cacheTtlMs && pending.second.isNotEmpty()) {
            return pending.second
        }
    }
    try {
        Log.d("GameFinderRepo", "Fetching leagues from Sling API")
        val parsed = source.api.getLeagues()
        val leagues = parsed.result?.leagues ?: emptyList()
        Log.d("GameFinderRepo", "Leagues fetched: ${leagues.size} leagues")
        // An empty response is not cached, so it falls through to the fallback list.
        if (leagues.isNotEmpty()) {
            source.pendingLoad = Pair(now, leagues)
            return leagues
        }
    } catch (e: Exception) {
        // A failed fetch is logged only, and the fallback list is used instead.
        Log.e(
            "GameFinderRepo",
            "Failed to fetch leagues from Sling: ${e.message}. Using fallback leagues.",
            e,
        )
    }
    val fallbackLeagues = listOf(
        GameFinderLeague("GN1CZ62RQT2X0R8", "MLB", shortName = "MLB", fullName = "Major League Baseball", sportsName = "Baseball", sportsAbbreviation = "MLB"),
        GameFinderLeague("GN1CZ62RQT2XNFL", "NFL", shortName = "NFL", fullName = "National Football League", sportsName = "Football", sportsAbbreviation = "NFL"),
        GameFinderLeague("GN1CZ62RQT2XNBA", "NBA", shortName = "NBA", fullName = "National Basketball Association", sportsName = "Basketball", sportsAbbreviation = "NBA"),
        GameFinderLeague("GN1CZ62RQT2XWNB", "WNBA", shortName = "WNBA", fullName = "Women's National Basketball Association", sportsName = "Basketball", sportsAbbreviation = "WNBA"),
        GameFinderLeague("GN1CZ62RQT2XNHL", "NHL", shortName = "NHL", fullName = "National Hockey League", sportsName = "Hockey", sportsAbbreviation = "NHL"),
        GameFinderLeague("GN1CZ62RQT2XEPL", "Premier League", shortName = "EPL", fullName = "English Premier League", sportsName = "Soccer", sportsAbbreviation = "EPL"),
        GameFinderLeague("GN1CZ62RQT2XMLS", "MLS", shortName = "MLS", fullName = "Major League Soccer", sportsName = "Soccer", sportsAbbreviation = "MLS"),
        GameFinderLeague("GN1CZ62RQT2XCFB", "NCAA Football", shortName = "NCAAF", fullName = "NCAA College Football", sportsName = "Football", sportsAbbreviation = "NCAAF"),
        GameFinderLeague("GN1CZ62RQT2XCBB", "NCAA Basketball", shortName = "NCAAB", fullName = "NCAA College Basketball", sportsName = "Basketball", sportsAbbreviation = "NCAAB"),
    )
    Log.d("GameFinderRepo", "Using ${fallbackLeagues.size} fallback leagues")
    // The fallback is stored with the same timestamp. Calls within cacheTtlMs then
    // return it instead of fetching again.
    source.pendingLoad = Pair(now, fallbackLeagues)
    return fallbackLeagues
}

/**
 * A league's matches of one day (yyyy-MM-dd), kept in eventsByKey for cacheTtlMs, or
 * liveCacheTtlMs while one of them is live. The game finder answers 404 for a day without
 * matches: that is an empty day. Any other failure is a GameFinderException.
 */
@Suppress("UNCHECKED_CAST")
suspend fun fetchOffers(leagueId: String, date: String, client: GameFinderClient): List<GameFinderMatch> {
    val key = "$leagueId:$date"
    val now = System.currentTimeMillis()
    val cached = client.eventsByKey[key] as Pair<Long, List<GameFinderMatch>>?
    if (cached != null) {
        val ttl = if (cached.second.any { it.scheduleStatus == "LIVE" }) client.liveCacheTtlMs else client.cacheTtlMs
        if (now - cached.first < ttl) return cached.second
    }
    val matches = try {
        client.api.getMatches(leagueId, date).result?.matches ?: emptyList()
    } catch (e: HttpException) {
        if (e.code() != 404) throw GameFinderException("HTTP ${e.code()} for league=$leagueId date=$date")
        emptyList()
    } catch (e: java.io.IOException) {
        throw GameFinderException(e.message ?: "Network error for league=$leagueId date=$date")
    }
    Log.d("GameFinderRepo", "Matches fetched: league=$leagueId date=$date count=${matches.size}")
    client.eventsByKey[key] = Pair(now, matches)
    return matches
}
