/*
 * Holds the Game Finder screen state in one MutableStateFlow, exposed read-only as uiState, and
 * turns that state into display models. Construction launches a refresh. selectLeague stores the
 * chosen league and fetches that league's offers for the current UTC day on the IO dispatcher; it
 * writes the result back only if the league is still selected. loadMatchOffers fetches the offers
 * for one match on demand. leagueItems and matchItems rebuild their lists from the current state
 * on every read, so they reflect its latest value.
 */
package app.sports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.GameFinderClient
import app.chat.OffersFetcher
import app.chat.fetchOffers
import app.core.refreshGameFinder
import app.player.ImageUrl
import app.player.League
import app.player.LeagueImages
import app.player.Match
import app.player.Offer
import app.player.Team
import app.player.TeamImages
import com.zalvatia.focustv.data.model.GameFinderMatch
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for Game Finder screen.
 */
class GameFinderViewModel(internal val repository: GameFinderClient) : ViewModel() {

    internal val stateFlow = MutableStateFlow(GameFinderUiState())
    val uiState: StateFlow<GameFinderUiState> = stateFlow.asStateFlow()

    init {
        // The refresh runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { refreshGameFinder(this@GameFinderViewModel) }
    }

    /**
     * Selects a league and loads its matches of the current UTC day (isMatchesLoading while they
     * load; a failure leaves the list empty with matchesError).
     */
    fun selectLeague(leagueId: String) {
        // An id that is not among the loaded leagues returns without touching the state.
        val league = stateFlow.value.leagues.firstOrNull { it.leagueId == leagueId } ?: return
        // The list is emptied and the league stored before the fetch starts, which lets the check
        // after the fetch detect a newer selection.
        stateFlow.value = GameFinderUiState.copy(stateFlow.value, null, emptyList<Any>(), league, false, true, null, null, null, 0b10101001)
        viewModelScope.launch {
            // The date is formatted in UTC, not the device zone, so near midnight it can be a day
            // off from the device's local day.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date = sdf.format(Date())
            // runCatching turns any exception from the fetch into a failed result instead of
            // ending the coroutine.
            val result = runCatching { withContext(Dispatchers.IO) { fetchOffers(leagueId, date, repository) } }
            // A late answer for a league that is no longer selected is dropped.
            if (stateFlow.value.selectedLeague?.leagueId != leagueId) return@launch
            stateFlow.value = GameFinderUiState.copy(stateFlow.value, null, result.getOrDefault(emptyList()), null, false, false, null,
                result.exceptionOrNull()?.let { "Couldn't load matches: ${it.message}" }, null, 0b10101101)
        }
    }

    suspend fun loadMatchOffers(
        sport: String,
        awayAbbrev: String,
        homeAbbrev: String,
        awayTeamName: String,
        homeTeamName: String,
        startEpochSeconds: Long?
    ): List<Offer> {
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        df.timeZone = TimeZone.getTimeZone("UTC")
        // A start time above zero gives the match's own UTC day, after converting seconds to
        // milliseconds. A null, zero or negative start falls back to today in UTC.
        val qvt = if (startEpochSeconds != null && startEpochSeconds > 0L) {
            df.format(Date(startEpochSeconds * 1000))
        } else {
            df.format(Date())
        }

        return withContext(Dispatchers.IO) {
            // Each fetched offer is mapped with fallbacks: the title, else the call sign, else
            // Watch. A missing isLive counts as false, and every offer carries the sport passed
            // in.
            OffersFetcher(homeAbbrev, awayAbbrev, homeTeamName, awayTeamName, repository, sport, qvt).fetch()
        }.map { o ->
            Offer(
                o.title ?: o.channelCallSign ?: "Watch",
                o.channelImage?.url?.let { ImageUrl(it) },
                o.channelGuid,
                o.channelCallSign,
                o.channelNetworkAffiliateName,
                o.isLive ?: false,
                o.qvt,
                sport
            )
        }
    }

    /**
     * A logo from the state's leagueImages map wins over the league's own logo entry; with
     * neither, the logo is null.
     */
    val leagueItems: List<League>
        get() = stateFlow.value.leagues.map { league ->
            League(
                league.leagueId,
                league.defaultName,
                LeagueImages(
                    logo = stateFlow.value.leagueImages[league.leagueId]?.let { ImageUrl(it) }
                        ?: league.images?.get("logo")?.let { ImageUrl(it) }
                )
            )
        }

    val matchItems: List<Match>
        get() {
            // Blank text gives null instead of throwing. So does text that Instant.parse rejects,
            // since it needs an ISO-8601 instant such as one ending in Z.
            fun epochSecondsOrNull(text: String?): Long? =
                text?.takeIf { it.isNotBlank() }?.let {
                    try {
                        Instant.parse(it).epochSecond
                    } catch (e: Exception) {
                        null
                    }
                }
            // A parseable actual start wins, and the scheduled time is used only when the actual
            // one is missing or unreadable.
            fun startSeconds(m: GameFinderMatch): Long? {
                val actual = epochSecondsOrNull(m.actualStartTimeUtc)
                if (actual != null) return actual
                return epochSecondsOrNull(m.scheduleStartTimeUtc)
            }
            // A match stays listed until the UTC day it starts on is over.
            val filtered = stateFlow.value.matches.filter { m ->
                val nowSeconds = System.currentTimeMillis() / 1000
                val ts = startSeconds(m) ?: 0L
                // The cutoff is the next UTC midnight after the start. For example, a match
                // starting at 10:00 UTC stays listed until 00:00 UTC the next day, 14 hours later.
                // A match with no usable time gives 0 and is always kept.
                if (ts == 0L) true else (nowSeconds < Instant.ofEpochSecond(ts).atZone(ZoneOffset.UTC).toLocalDate()
                    .plusDays(1L).atStartOfDay(ZoneOffset.UTC).toEpochSecond())
            }
            return filtered.map { match ->
                val nowSeconds = System.currentTimeMillis() / 1000
                val actualStart = epochSecondsOrNull(match.actualStartTimeUtc)
                val scheduledStart = epochSecondsOrNull(match.scheduleStartTimeUtc)
                // When neither time is usable the start becomes now, so such a match is shown as
                // starting now.
                val startSeconds = actualStart ?: scheduledStart ?: nowSeconds

                // isLive trusts the statuses LIVE, FINAL and SCHEDULED. For any other status a
                // match counts as live from its start until 4 hours (14400 seconds) later, so a
                // match with no usable time, whose start is now, counts as live. Offer sports come
                // from sportOf: the sport name in lowercase, or the lowercased league id when the
                // name is blank or missing.
                Match(
                    matchId = match.matchId,
                    leagueId = match.leagueId,
                    startTimeUtc = startSeconds,
                    homeTeam = Team(
                        teamFullName = match.homeTeam?.teamFullName ?: "Home",
                        teamShortName = match.homeTeam?.teamShortName ?: "HOME",
                        images = TeamImages(
                            teamLogo = match.homeTeam?.images?.teamLogo?.url?.let { ImageUrl(it) }
                        )
                    ),
                    awayTeam = Team(
                        teamFullName = match.awayTeam?.teamFullName ?: "Away",
                        teamShortName = match.awayTeam?.teamShortName ?: "AWAY",
                        images = TeamImages(
                            teamLogo = match.awayTeam?.images?.teamLogo?.url?.let { ImageUrl(it) }
                        )
                    ),
                    leagueImages = LeagueImages(
                        logo = stateFlow.value.leagueImages[match.leagueId]?.let { ImageUrl(it) }
                            ?: match.leagueImages?.get("logo")?.url?.let { ImageUrl(it) }
                    ),
                    offers = match.offers?.map { offer ->
                        Offer(
                            offer.title ?: offer.channelCallSign ?: "Watch",
                            offer.channelImage?.url?.let { ImageUrl(it) },
                            offer.channelGuid,
                            offer.channelCallSign,
                            offer.channelNetworkAffiliateName,
                            offer.isLive ?: false,
                            offer.qvt,
                            sportOf(match.leagueId, match.sportsName ?: "")
                        )
                    } ?: emptyList(),
                    isLive = when (match.scheduleStatus) {
                        "LIVE" -> true
                        "FINAL", "SCHEDULED" -> false
                        else -> startSeconds > 0L && nowSeconds >= startSeconds && nowSeconds - startSeconds < 4 * 3600L
                    }
                )
            }
        }
}

/** The sport an offer of a game finder league is for (its sport name, else the league id). */
private fun sportOf(leagueId: String, sportsName: String): String = sportsName.ifBlank { leagueId }.lowercase()
