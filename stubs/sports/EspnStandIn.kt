package sports

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A stand-in for ESPN's site API (site.api.espn.com/apis/site/v2/sports/...), which can't be had
 * here. It is not the real service: it serves, from the games held in [games], the scoreboard
 * (`{path}/scoreboard`, a day's games with `?dates=yyyyMMdd` in this machine's zone, else every
 * game of the league), the game summary with its videos (`{path}/summary?event=`) and the teams
 * (`{path}/teams`, in the shape the app reads: `sports."0"[].team`). A test adds or changes games
 * to change what comes back. The app reaches it through the setting focustv.espn.url.
 */
class EspnStandIn : StandInServer() {
    class Team(val abbr: String, val name: String, val short: String, val id: String, val record: String? = null)
    class Video(val id: String, val headline: String, val description: String, val duration: Int, val videoUrl: String)
    /** [path] is ESPN's league path, e.g. "basketball/nba"; [state] pre, in or post. */
    class Game(
        val id: String, val path: String, val start: Instant, var state: String, var detail: String,
        val home: Team, val away: Team, var homeScore: Int = 0, var awayScore: Int = 0, var clock: String? = null,
        var period: Int = 0, val broadcast: String? = null, val venue: String? = null, val videos: List<Video> = emptyList()
    )

    val games = mutableListOf<Game>()

    override fun route(path: String, query: Map<String, String>): Triple<Int, String, ByteArray> {
        val match = Regex("/apis/site/v2/sports/([^/]+/[^/]+)/(scoreboard|summary|teams)").matchEntire(path) ?: return notFound
        val (league, what) = match.destructured
        val ofLeague = games.filter { it.path == league }
        return when (what) {
            "scoreboard" -> {
                val day = query["dates"]?.let { LocalDate.parse(it, DateTimeFormatter.BASIC_ISO_DATE) }
                json(mapOf("events" to ofLeague.filter { day == null || it.start.atZone(ZoneId.systemDefault()).toLocalDate() == day }.map(::event)))
            }
            "summary" -> games.firstOrNull { it.id == query["event"] }
                ?.let { game -> json(mapOf("videos" to game.videos.map { video(it, game) })) } ?: notFound
            else -> json(mapOf("sports" to mapOf("0" to ofLeague.flatMap { listOf(it.home, it.away) }.distinctBy { it.id }
                .map { mapOf("team" to mapOf("id" to it.id, "uid" to "s:${it.id}", "displayName" to it.name, "abbreviation" to it.abbr)) })))
        }
    }

    private fun event(game: Game): Map<String, Any?> {
        val type = mapOf("state" to game.state, "detail" to game.detail, "shortDetail" to game.detail)
        fun side(team: Team, homeAway: String, score: Int) = mapOf(
            "homeAway" to homeAway, "score" to score.toString(),
            "records" to listOfNotNull(team.record?.let { mapOf("summary" to it) }),
            "team" to mapOf("abbreviation" to team.abbr, "displayName" to team.name, "shortDisplayName" to team.short, "id" to team.id)
        )
        return mapOf(
            "id" to game.id, "name" to "${game.away.name} at ${game.home.name}", "shortName" to "${game.away.abbr} @ ${game.home.abbr}",
            "date" to DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'").withZone(ZoneId.of("UTC")).format(game.start),
            "status" to mapOf("displayClock" to game.clock, "period" to game.period, "type" to type),
            "competitions" to listOf(mapOf(
                "status" to mapOf("type" to type),
                "competitors" to listOf(side(game.home, "home", game.homeScore), side(game.away, "away", game.awayScore)),
                "broadcasts" to listOfNotNull(game.broadcast?.let { mapOf("names" to listOf(it)) }),
                "venue" to mapOf("fullName" to game.venue),
                "videos" to game.videos.map { video(it, game) }
            ))
        )
    }

    private fun video(video: Video, game: Game) = mapOf(
        "id" to video.id, "headline" to video.headline, "description" to video.description, "duration" to video.duration,
        "originalPublishDate" to game.start.toString(), "thumbnail" to "$url/thumbs/${video.id}.png",
        "links" to mapOf("mobile" to mapOf("source" to mapOf("href" to video.videoUrl)), "web" to mapOf("href" to "$url/video/${video.id}"))
    )
}
