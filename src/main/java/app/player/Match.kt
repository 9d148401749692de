package app.player

/** A game finder match as the game finder screen shows it; start in epoch seconds (UTC). */
data class Match(
    val matchId: String,
    val leagueId: String,
    val startTimeUtc: Long,
    val homeTeam: Team,
    val awayTeam: Team,
    val leagueImages: LeagueImages,
    val offers: List<Offer>,
    val isLive: Boolean
)

/** One side of a [Match]. */
data class Team(val teamFullName: String, val teamShortName: String, val images: TeamImages)

/** A [Team]'s logo, when the game finder has one. */
data class TeamImages(val teamLogo: ImageUrl?)
