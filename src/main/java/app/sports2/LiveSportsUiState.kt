package app.sports2

import app.sports3.SiteStreamKey
import app.ui.multiview.MatchInfo
import com.zalvatia.focustv.livesports.LiveGame

/** The sports panel's scores: the events of every sport, and the teams the viewer follows. */
data class LiveSportsUiState(
    val isRefreshing: Boolean,
    val error: String?,
    val events: List<MatchInfo>,
    val favoriteTeams: Set<String>
)

/**
 * One game of the local server's summary (sport key, game) as the panel shows it: live when its
 * ESPN state is "in"; each side's stream (master playlist, else its Sling channel) as a feed.
 */
fun Pair<String, LiveGame>.toUi(): MatchInfo {
    val (sport, game) = this
    val home = game.home
    val away = game.away
    /**
     * A null abbr matches no stream, since the stream's team must be non-null.
     */
    fun streamOf(abbr: String?) = game.streams.firstOrNull { it.team != null && it.team == abbr }
    val homeStream = streamOf(home?.abbr)
    val awayStream = streamOf(away?.abbr)
    /**
     * Blank stream URLs are dropped; home always comes before away.
     */
    val feeds = listOfNotNull(
        homeStream?.stream?.takeIf { it.isNotBlank() }?.let { SiteStreamKey("${home?.abbr} (Home)", it, null, "HOME") },
        awayStream?.stream?.takeIf { it.isNotBlank() }?.let { SiteStreamKey("${away?.abbr} (Away)", it, null, "AWAY") }
    )
    /**
     * The first stream with a channel id, whichever team it belongs to.
     */
    val sling = game.streams.firstOrNull { !it.channelId.isNullOrBlank() }
    return MatchInfo(
        id = game.id ?: "$sport:${game.short_name}",
        sport = sport,
        title = game.name ?: game.short_name ?: "",
        isLive = game.state == "in",
        detail = game.status_detail,
        startTime = game.start_date,
        venue = game.venue,
        homeTeam = home?.name,
        awayTeam = away?.name,
        homeLogoUrl = home?.logo,
        awayLogoUrl = away?.logo,
        network = game.broadcast.firstOrNull(),
        streams = feeds,
        homeUrl = homeStream?.stream?.takeIf { it.isNotBlank() },
        awayUrl = awayStream?.stream?.takeIf { it.isNotBlank() },
        mainUrl = null,
        sportPrefix = sport,
        homeStreamId = home?.abbr,
        awayStreamId = away?.abbr,
        channelKey = sling?.channelId,
        qvt = sling?.qvt,
        highlightsCount = game.highlights_count
    )
}
