/*
 * Finds the offers for one game, identified by team abbreviation or name queries for each side. It
 * first keeps the league ids whose text fits the sport key, or every league if none fit. It then
 * walks the given date and the days before and after it, fetching each league's matches through
 * fetchOffers. It returns the offers of the first match whose teams fit both sides, and an empty
 * list when there is no query or nothing is found.
 */
package app.chat

import android.util.Log
import com.zalvatia.focustv.data.model.GameFinderException
import com.zalvatia.focustv.data.model.GameFinderLeague
import com.zalvatia.focustv.data.model.GameFinderMatchOffer as GameFinderOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OffersFetcher(
    private val homeTeamAbbreviationQuery: String?,
    private val awayTeamAbbreviationQuery: String?,
    private val homeTeamNameQuery: String?,
    private val awayTeamNameQuery: String?,
    private val repository: GameFinderClient,
    private val sport: String,
    private val gameDate: String
) {
    suspend fun fetch(): Collection<GameFinderOffer> {
        // Each query is cast into the form its later comparison uses: abbreviations are
        // upper-cased for exact equality, names lower-cased for substring tests, and null becomes
        // an empty string.
        val homeAbbr = homeTeamAbbreviationQuery?.trim()?.uppercase() ?: ""
        val awayAbbr = awayTeamAbbreviationQuery?.trim()?.uppercase() ?: ""
        val homeName = homeTeamNameQuery?.trim()?.lowercase() ?: ""
        val awayName = awayTeamNameQuery?.trim()?.lowercase() ?: ""

        // Only when all four are blank does it return before any network call. If just one side is
        // blank, the loops still run, but that side can never match.
        if (homeAbbr.isBlank() && homeName.isBlank() && awayAbbr.isBlank() && awayName.isBlank()) {
            return emptyList()
        }

        val leagues = withContext(Dispatchers.IO) { repository.getLeagues() }
        val sportKey = sport.trim().uppercase()

        fun leagueMatchesSport(league: GameFinderLeague): Boolean {
            // All league labels and the id are joined upper-case with spaces, so a single contains
            // call searches every field. For example, shortName "NBA" with sportsName "Basketball"
            // gives "NBA BASKETBALL" among the parts.
            val blob = buildString {
                append((league.defaultName ?: "").uppercase()).append(' ')
                append((league.shortName ?: "").uppercase()).append(' ')
                append((league.fullName ?: "").uppercase()).append(' ')
                append((league.sportsName ?: "").uppercase()).append(' ')
                append((league.sportsAbbreviation ?: "").uppercase()).append(' ')
                append(league.leagueId.uppercase())
            }
            // A blob whose only hit is "WNBA" fails the NBA case, because that text is removed
            // before testing. A key with no case of its own is looked for as a plain substring.
            return when (sportKey) {
                "NBA" -> blob.replace("WNBA", "").contains("NBA") || (blob.contains("BASKETBALL") && !blob.contains("WNBA") && !blob.contains("NCAA") && !blob.contains("COLLEGE"))
                "WNBA" -> blob.contains("WNBA")
                "CBB", "NCAAB" -> (blob.contains("NCAA") || blob.contains("COLLEGE") || blob.contains("CBB")) && blob.contains("BASKET")
                "NFL" -> blob.contains("NFL") || (blob.contains("FOOTBALL") && !blob.contains("NCAA") && !blob.contains("COLLEGE"))
                "CFB", "NCAAF" -> (blob.contains("NCAA") || blob.contains("COLLEGE") || blob.contains("CFB")) && blob.contains("FOOT")
                "MLB" -> blob.contains("MLB") || blob.contains("BASEBALL")
                "NHL" -> blob.contains("NHL") || blob.contains("HOCKEY")
                "SOCCER" -> blob.contains("SOCCER") || blob.contains("EPL") || blob.contains("MLS") || blob.contains("FIFA") || blob.contains("UEFA")
                "EPL" -> blob.contains("EPL") || blob.contains("PREMIER")
                "MLS" -> blob.contains("MLS")
                else -> blob.contains(sportKey)
            }
        }
        // When no league fits the sport, every league is queried rather than none.
        val leagueIds = leagues.filter(::leagueMatchesSport).map { it.leagueId }.ifEmpty { leagues.map { it.leagueId } }

        // Also try the day before and the day after the given date.
        val datesToTry = mutableListOf(gameDate)
        // A parse failure is swallowed, leaving only the given date. Otherwise the order is D,
        // D-1, D+1: +2 is added to the already shifted day.
        runCatching {
            val fmt = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
            val parsedDate = fmt.parse(gameDate)
            if (parsedDate != null) {
                val cal = java.util.Calendar.getInstance()
                cal.time = parsedDate
                cal.add(java.util.Calendar.DATE, -1)
                datesToTry.add(fmt.format(cal.time))
                cal.add(java.util.Calendar.DATE, 2)
                datesToTry.add(fmt.format(cal.time))
            }
        }

        for (tryDate in datesToTry) {
            for (leagueId in leagueIds) {
                // A GameFinderException skips only this league for this date after logging; other
                // exceptions propagate out of fetch.
                val matchesForLeague = try {
                    withContext(Dispatchers.IO) { fetchOffers(leagueId, tryDate, repository) }
                } catch (e: GameFinderException) {
                    Log.w("GameFinderRepo", "Skipping league=$leagueId date=$tryDate: ${e.message}")
                    continue
                }
                for (match in matchesForLeague) {
                    val hTeamEvent = match.homeTeam
                    val aTeamEvent = match.awayTeam
                    
                    val hAbbr = hTeamEvent?.teamAbbreviation?.uppercase() ?: ""
                    val aAbbr = aTeamEvent?.teamAbbreviation?.uppercase() ?: ""
                    val hName = hTeamEvent?.teamFullName?.lowercase() ?: ""
                    val aName = aTeamEvent?.teamFullName?.lowercase() ?: ""
                    
                    // Each query side is tested against both teams, so a swapped home and away
                    // still matches. Names match when either contains the other, e.g. "lakers"
                    // within "los angeles lakers".
                    val homeMatches = (homeAbbr.isNotBlank() && (hAbbr == homeAbbr || aAbbr == homeAbbr)) ||
                            (homeName.isNotBlank() && (hName.contains(homeName) || (hName.isNotBlank() && homeName.contains(hName))))
                    val awayMatches = (awayAbbr.isNotBlank() && (aAbbr == awayAbbr || hAbbr == awayAbbr)) ||
                            (awayName.isNotBlank() && (aName.contains(awayName) || (aName.isNotBlank() && awayName.contains(aName))))
                    
                    // A matching game without offers ends this league's scan, moving on to the
                    // next league, not the next game.
                    if (homeMatches && awayMatches) {
                        val offers = match.offers
                        if (!offers.isNullOrEmpty()) return offers
                        // Only the first matching game of a league is considered.
                        break
                    }
                }
            }
        }
        // Reached when no date and league pair gave a matching game with offers.
        return emptyList()
    }
}
