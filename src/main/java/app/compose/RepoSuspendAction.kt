package app.compose

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.chat.GameFinderClient
import com.zalvatia.focustv.data.model.GameFinderLeague
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs one of several suspend bodies, chosen by caseId. Each branch casts target to its own type,
 * so a mismatched target throws ClassCastException. savedTime carries the branch's Long argument.
 */
class RepoSuspendAction(
    private val caseId: Int,
    private val target: Any?,
    private val savedTime: Long = 0L,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val strategy = target as Animatable<Offset, AnimationVector2D>
                // savedTime is taken as the packed value of an Offset, not as a time.
                val budgeting = Offset(savedTime)
                strategy.animateTo(budgeting, MagnifierSpringSpec)
                Unit
            }
            1 -> {
                val strategy = target as d4.i_2
                val core = strategy.m
                core.b(savedTime)
                Unit
            }
            2 -> {
                // Counts the remaining seconds down to savedTime (epoch seconds), once per second.
                val q = target as o1.g1_2
                // If the remaining count is already zero or less, this returns at once, without
                // waiting or writing anything.
                if (q.e() <= 0L) return Unit
                // The first update comes one full second after start.
                delay(1000L)
                while (true) {
                    val newr = savedTime - (System.currentTimeMillis() / 1000L)
                    // Clamp at zero so a target time that has already passed shows 0 and not a
                    // negative count. Example: savedTime 100, now 103 gives -3, so 0 is written.
                    q.f(if (newr < 0L) 0L else newr)
                    // The loop only stops once the value read back is zero or less.
                    if (q.e() <= 0L) break
                    delay(1000L)
                }
                Unit
            }
            3 -> {
                val source = target as GameFinderClient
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
                    GameFinderLeague("GN1CZ62RQT2X0R8", "MLB", shortName = "MLB", fullName = "Major League Baseball", sport = "Baseball", abbreviation = "MLB"),
                    GameFinderLeague("GN1CZ62RQT2XNFL", "NFL", shortName = "NFL", fullName = "National Football League", sport = "Football", abbreviation = "NFL"),
                    GameFinderLeague("GN1CZ62RQT2XNBA", "NBA", shortName = "NBA", fullName = "National Basketball Association", sport = "Basketball", abbreviation = "NBA"),
                    GameFinderLeague("GN1CZ62RQT2XWNB", "WNBA", shortName = "WNBA", fullName = "Women's National Basketball Association", sport = "Basketball", abbreviation = "WNBA"),
                    GameFinderLeague("GN1CZ62RQT2XNHL", "NHL", shortName = "NHL", fullName = "National Hockey League", sport = "Hockey", abbreviation = "NHL"),
                    GameFinderLeague("GN1CZ62RQT2XEPL", "Premier League", shortName = "EPL", fullName = "English Premier League", sport = "Soccer", abbreviation = "EPL"),
                    GameFinderLeague("GN1CZ62RQT2XMLS", "MLS", shortName = "MLS", fullName = "Major League Soccer", sport = "Soccer", abbreviation = "MLS"),
                    GameFinderLeague("GN1CZ62RQT2XCFB", "NCAA Football", shortName = "NCAAF", fullName = "NCAA College Football", sport = "Football", abbreviation = "NCAAF"),
                    GameFinderLeague("GN1CZ62RQT2XCBB", "NCAA Basketball", shortName = "NCAAB", fullName = "NCAA College Basketball", sport = "Basketball", abbreviation = "NCAAB"),
                )
                Log.d("GameFinderRepo", "Using ${fallbackLeagues.size} fallback leagues")
                // The fallback is stored with the same timestamp. Calls within cacheTtlMs then
                // return it instead of fetching again.
                source.pendingLoad = Pair(now, fallbackLeagues)
                fallbackLeagues
            }
            4 -> {
                // Fails the pending pointer wait once the timeout has elapsed.
                val handler = target as x2.h0_2
                val eventClosingTimeMs = savedTime
                // The two waits add up to eventClosingTimeMs, e.g. 500 is 492 + 8. Below 8 the
                // first delay is not positive and returns at once, so the total wait is 8 ms.
                delay(eventClosingTimeMs - 8L)
                delay(8L)
                // Nothing is resumed when handler.o is null.
                handler.o?.g(Result.failure(PointerEventTimeoutCancellationException(eventClosingTimeMs)))
                Unit
            }
            else -> {
                val strategy = (target as z0.h_2).H
                val budgeting = Offset(savedTime)
                strategy.animateTo(budgeting, MagnifierSpringSpec)
                Unit
            }
        }
    }
}
