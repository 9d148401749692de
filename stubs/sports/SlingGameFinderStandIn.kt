package sports

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * A stand-in for Sling's game finder (www.sling.com/bin/gamefinder/), which can't be had here.
 * It is not the real service: it serves `leagues.json` from [leagues] and
 * `matches.{leagueId}.{date}.json` (date as yyyyMMdd or yyyy-MM-dd, the match's UTC day) from
 * [matches]; a league or day without matches answers 404, as the game finder does for a file it
 * doesn't have. A test adds leagues and matches to change what comes back. The app reaches it
 * through the setting focustv.sling.url.
 */
class SlingGameFinderStandIn : StandInServer() {
    class League(val id: String, val name: String, val fullName: String, val sportsName: String, val abbr: String)
    class Team(val abbr: String, val fullName: String, val shortName: String, val id: String)
    class Offer(val callSign: String, val channelGuid: String, val qvt: String, val title: String)
    class Match(val id: String, val leagueId: String, val start: Instant, val home: Team, val away: Team,
                val status: String = "SCHEDULED", val offers: List<Offer> = emptyList(), val espnEventId: String? = null)

    val leagues = mutableListOf<League>()
    val matches = mutableListOf<Match>()

    override fun route(path: String, query: Map<String, String>): Triple<Int, String, ByteArray> {
        if (path == "/bin/gamefinder/leagues.json") {
            return json(mapOf("result" to mapOf("leagues" to leagues.map(::league)), "statusCode" to 200, "errors" to emptyList<Any>()))
        }
        val file = Regex("/bin/gamefinder/matches\\.([^.]+)\\.([0-9-]+)\\.json").matchEntire(path) ?: return notFound
        val (leagueId, date) = file.destructured
        val day = LocalDate.parse(date, if ('-' in date) DateTimeFormatter.ISO_LOCAL_DATE else DateTimeFormatter.BASIC_ISO_DATE)
        val found = matches.filter { it.leagueId == leagueId && it.start.atZone(ZoneOffset.UTC).toLocalDate() == day }
        if (found.isEmpty()) return notFound
        return json(mapOf("result" to mapOf("matches" to found.map(::match)), "statusCode" to 200, "errors" to emptyList<Any>()))
    }

    private fun league(league: League) = mapOf(
        "league_id" to league.id, "default_name" to league.name, "nick_name" to league.name, "short_name" to league.name,
        "full_name" to league.fullName, "sports_id" to league.sportsName.lowercase(), "sports_name" to league.sportsName,
        "sports_abbreviation" to league.abbr, "images" to mapOf("logo" to "$url/logos/${league.id}.png")
    )

    private fun match(match: Match): Map<String, Any?> {
        val league = leagues.first { it.id == match.leagueId }
        fun team(team: Team) = mapOf(
            "league_id" to match.leagueId, "team_id" to team.id, "team_full_name" to team.fullName, "team_short_name" to team.shortName,
            "team_abbreviation" to team.abbr, "type_detail" to "team",
            "images" to mapOf("team_logo" to mapOf("url" to "$url/logos/${team.abbr.lowercase()}.png", "w" to 500, "h" to 500)),
            "team_colors" to listOf(mapOf("order" to "1", "hex" to "#1E293B"))
        )
        return mapOf(
            "league_id" to match.leagueId, "match_id" to match.id, "sports_id" to league.sportsName.lowercase(),
            "home_team" to team(match.home), "away_team" to team(match.away),
            "schedule_start_time_utc" to match.start.toString(), "start_date_local" to match.start.atZone(ZoneOffset.UTC).toLocalDate().toString(),
            "schedule_status" to match.status, "sports_abbreviation" to league.abbr, "sports_name" to league.sportsName,
            "league_full_name" to league.fullName, "league_short_name" to league.name, "league_nick_name" to league.name,
            "league_images" to mapOf("logo" to mapOf("url" to "$url/logos/${league.id}.png", "w" to 500, "h" to 500)),
            "espn_event_id" to match.espnEventId,
            "venue" to mapOf("id" to "v-${match.id}", "names" to mapOf("default" to "${match.home.fullName} Arena"), "location" to "USA"),
            "offers" to match.offers.map {
                mapOf("channel_call_sign" to it.callSign, "channel_guid" to it.channelGuid, "qvt" to it.qvt, "title" to it.title,
                    "description" to it.title, "channel_network_affiliate_name" to it.callSign, "is_live" to (match.status == "LIVE"),
                    "channel_image" to mapOf("url" to "$url/logos/${it.callSign.lowercase()}.png", "w" to 200, "h" to 200),
                    "dmas_allowed" to emptyList<String>(), "dmas_restricted" to emptyList<String>())
            }
        )
    }
}
