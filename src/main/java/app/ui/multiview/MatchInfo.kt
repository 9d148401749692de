package app.ui.multiview

import app.sports3.SiteStreamKey

/**
 * A live sports event as the sports panel and multi-view show it (LiveSportsViewModel builds it
 * from the local server's games with toUi()). [streams] are the event's feeds (feed HOME, AWAY or
 * MAIN, resolutionQuery the key or URL to resolve); [homeStreamId]/[awayStreamId] are the keys
 * resolved under [sportPrefix] ("nba:LAL"); [channelKey] and [qvt] the Sling channel that carries
 * the game, [network] its broadcaster.
 */
data class MatchInfo(
    @JvmField val id: String,
    @JvmField val sport: String,
    @JvmField val title: String,
    @JvmField val isLive: Boolean,
    @JvmField val detail: String?,
    @JvmField val startTime: String?,
    @JvmField val venue: String?,
    @JvmField val homeTeam: String?,
    @JvmField val awayTeam: String?,
    @JvmField val homeLogoUrl: String?,
    @JvmField val awayLogoUrl: String?,
    @JvmField val network: String?,
    @JvmField val streams: List<SiteStreamKey>,
    @JvmField val homeUrl: String?,
    @JvmField val awayUrl: String?,
    @JvmField val mainUrl: String?,
    @JvmField val sportPrefix: String,
    @JvmField val homeStreamId: String?,
    @JvmField val awayStreamId: String?,
    @JvmField val channelKey: String?,
    @JvmField val qvt: String?,
    @JvmField val highlightsCount: Int,
    @JvmField val siteId: String? = null,
    @JvmField val matchKey: String? = null,
    @JvmField val homeTeamId: String? = homeStreamId,
    @JvmField val awayTeamId: String? = awayStreamId
)

/**
 * A sports site's match as multi-view's game: its feeds are the site's streams (resolved through
 * their site), its teams' abbreviations the stream ids.
 */
fun app.sports3.SiteMatch.toMatchInfo(): MatchInfo {
    /**
     * The cast is unchecked; an element of another type fails only when it is read as a
     * SiteStreamKey.
     */
    @Suppress("UNCHECKED_CAST")
    val feeds = streams as List<SiteStreamKey>
    /**
     * The subtitle becomes detail, with no start time or venue. The first feed supplies network,
     * channelKey and siteId, and with no feeds all three are null. The stream ids are the team
     * abbreviations, and there is no qvt and no highlights.
     */
    return MatchInfo(
        matchId, sportName, title, isLive, subtitle, null, null, homeTeam, awayTeam, homeLogoUrl, awayLogoUrl,
        feeds.firstOrNull()?.streamLabel, feeds, null, null, null, sportName, homeAbbr, awayAbbr, feeds.firstOrNull()?.resolutionQuery,
        null, 0, feeds.firstOrNull()?.siteId
    )
}
