package app.sports3

import android.util.Log
import java.util.concurrent.CancellationException

/** Gathers the matches of several providers into one list. */
object MatchResolver {
    /**
     * Each provider's matches (its cached list when [cached] holds one under its site id, else a
     * fresh fetchStreams) by match id, in provider order. A match that several providers list is
     * kept once, with the streams of all of them (first occurrence of a resolutionQuery wins).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveStreams(providers: List<SiteProvider>, cached: Map<*, *>): List<SiteMatch> {
        val resultMap = LinkedHashMap<String, SiteMatch>()
        for (provider in providers) {
            // A cached list, even an empty one, is used without fetching.
            val matches = (cached[provider.siteId] as List<SiteMatch>?) ?: try {
                provider.fetchStreams() as List<SiteMatch>
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("SportsSitesVM", "[resolveStreams] siteId=${provider.siteId} FAILED: ${e.message}")
                emptyList()
            }
            for (match in matches) {
                val known = resultMap[match.matchId]
                resultMap[match.matchId] = if (known == null) match else {
                    // The earlier streams come first, so for a repeated resolutionQuery the
                    // earlier provider's key wins.
                    val streams = (known.streams + match.streams).distinctBy { (it as SiteStreamKey).resolutionQuery }
                    // Only the streams change; every other field stays the first provider's.
                    SiteMatch.copy(known, null, null, false, null, null, null, null, null, null, null, ArrayList(streams), 4095)
                }
            }
        }
        // Matches come back in order of first appearance across providers.
        return resultMap.values.toList()
    }
}
