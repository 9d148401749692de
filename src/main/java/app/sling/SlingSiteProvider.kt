package app.sling

import android.util.Log
import app.sports3.SiteChannel
import app.sports3.SiteMatch
import app.sports3.SiteProvider
import app.sports3.SiteStreamKey
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Sling site: a fixed list of sports channels and the game finder's live and upcoming
 * matches (SlingGameFinderApi). Sling streams play through the panel, so this site resolves no stream URL itself.
 */
class SlingSiteProvider : SiteProvider {

    /**
     * This id also tags every stream key that fetchStreams returns.
     */
    override fun getSiteId(): String = "sling"

    override fun getFeedKey(): String = "Sling TV"

    override fun getBaseUrl(): String = "https://www.sling.com"

    override fun getProviderName(): String? = null

    /**
     * Returns the site's channels, not matches; SiteLoadBlock kind 2 calls this.
     */
    override suspend fun fetchMatches(): List<SiteChannel> = withContext(Dispatchers.IO) {
        Log.d("SlingSiteProvider", "[SlingProvider] getChannels() called")
        // Logo URLs are this prefix plus a file name; channels without a logo pass null.
        val logoPremium = "https://a.espncdn.com/i/teamlogos/leagues/500/"
        // The list is rebuilt on every call and holds 15 entries.
        val channels = listOf(
                SiteChannel("FS1HD", "FOX Sports 1", logoPremium + "fs1.png"),
                SiteChannel("FS2HD", "FOX Sports 2", null),
                SiteChannel("ESPNHD", "ESPN", logoPremium + "espn.png"),
                SiteChannel("ESPN2HD", "ESPN2", null),
                SiteChannel("ESPNUHD", "ESPNU", null),
                SiteChannel("ESPNWHD", "ESPNEWS", null),
                SiteChannel("NFLHD10", "NFL Network", logoPremium + "nfl.png"),
                SiteChannel("NFLRZ", "NFL RedZone", null),
                SiteChannel("NBATVHD", "NBA TV", logoPremium + "nba.png"),
                SiteChannel("NHLHD", "NHL Network", logoPremium + "nhl.png"),
                SiteChannel("SECHD", "SEC Network", null),
                SiteChannel("BIG10", "Big Ten Network", null),
                SiteChannel("ACCNHD", "ACC Network", null),
                SiteChannel("GOLFHD", "Golf Channel", null),
                SiteChannel("TENIS", "Tennis Channel", null))
        Log.d("SlingSiteProvider",
                "[SlingProvider] getChannels() returning " + channels.size + " channels")
        channels
    }

    /**
     * One api per provider, so its league and match caches live as long as this provider.
     */
    private val api = SlingGameFinderApi()

    /**
     * The game finder's matches of yesterday, today and tomorrow; each channel that carries a
     * match is one of its streams (resolved by its channel guid).
     */
    override suspend fun fetchStreams(): List<SiteMatch> = api.getLiveAndUpcomingMatches().map { match ->
        @Suppress("UNCHECKED_CAST")
        val offers = (match.offers ?: emptyList<SlingOffer>()) as List<SlingOffer>
        SiteMatch(
            "sling-" + match.matchId,
            (match.sportsAbbreviation ?: match.sportsName ?: "sports").lowercase(),
            "${match.awayTeam?.fullName ?: "Away"} at ${match.homeTeam?.fullName ?: "Home"}",
            match.leagueShortName ?: match.leagueFullName,
            match.scheduleStatus == "LIVE",
            runCatching { Instant.parse(match.scheduleStartTimeUtc).epochSecond }.getOrNull(),
            match.homeTeam?.fullName,
            match.awayTeam?.fullName,
            match.homeTeam?.abbreviation,
            match.awayTeam?.abbreviation,
            match.homeTeam?.logoUrl,
            match.awayTeam?.logoUrl,
            offers.filter { it.channelGuid != null }.map { SiteStreamKey(it.channelCallSign ?: it.title ?: "Sling", it.channelGuid, siteId, null) }
        )
    }

    /**
     * Always null: this site resolves no playable URL.
     */
    override fun getPlayableUrl(streamUrl: String): String? = null
}
