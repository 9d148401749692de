package app.sling

import android.util.Log
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The game finder's leagues, kept for cacheTtlMillis; when a fetch fails or parses empty, the
 * cached list, else the default leagues.
 */
suspend fun SlingGameFinderApi.getLeagues(): List<SlingLeague> = withContext(Dispatchers.IO) {
    // Inside withContext, this is the CoroutineScope, so the receiver is named here to reach the
    // api's fields.
    val api = this@getLeagues
    // now is read once and serves both the age check and the new cache time.
    val now = System.currentTimeMillis()
    // The cache is read once, so the age check and the returned list come from the same read.
    val cached = api.cachedItems
    if (cached != null && (now - api.cachedAtMillis) < api.cacheTtlMillis) {
        Log.d("SlingGameFinderApi", "[SlingApi] getLeagues() returning CACHED " + cached.size + " leagues (age=" + (now - api.cachedAtMillis) + "ms)")
        @Suppress("UNCHECKED_CAST")
        return@withContext cached as List<SlingLeague>
    }
    // Reads cachedItems only when it is called, so a stale cache is still preferred over the
    // default leagues. The defaults are used only when nothing was ever cached.
    @Suppress("UNCHECKED_CAST")
    val fallback = { (api.cachedItems ?: SlingGameFinderApi.getDefaultLeagues(api)) as List<SlingLeague> }
    try {
        val requestUrl = api.leaguesUrl
        Log.d("SlingGameFinderApi", "[SlingApi] getLeagues() FETCHING from $requestUrl")
        // use closes the response on every path, including the early returns from inside the
        // block.
        api.httpClient.newCall(okhttp3.Request.Builder().url(requestUrl).build()).execute().use { response ->
            if (!response.isSuccessful) {
                Log.w("SlingGameFinderApi", "[SlingApi] getLeagues() FAILED HTTP " + response.code + " from " + requestUrl)
                // A failed status leaves the cache untouched.
                return@withContext fallback()
            }
            // The whole body is read into memory before parsing.
            val responseBody = response.body.string()
            Log.d("SlingGameFinderApi", "[SlingApi] getLeagues() response body length=" + responseBody.length)
            val parsed = SlingGameFinderApi.parseLeaguesJson(api, responseBody)
            Log.d("SlingGameFinderApi", "[SlingApi] getLeagues() parsed " + parsed.size + " leagues from " + requestUrl)
            // Only a non-empty parse replaces the cache and resets its age, so an empty response
            // never discards leagues fetched earlier.
            if (parsed.isEmpty()) return@withContext fallback()
            api.cachedItems = parsed
            api.cachedAtMillis = now
            @Suppress("UNCHECKED_CAST")
            parsed as List<SlingLeague>
        }
    } catch (e: CancellationException) {
        Log.w("SlingGameFinderApi", "[SlingApi] getLeagues() cancelled", e)
        // The rethrow must stay ahead of the Exception catch, or cancellation would turn into a
        // fallback result.
        throw e
    } catch (e: Exception) {
        Log.e("SlingGameFinderApi", "[SlingApi] getLeagues() EXCEPTION: " + e.message, e)
        // Any other failure, a parse error included, yields the fallback and leaves the cache as
        // it was.
        fallback()
    }
}

/** Every match of a day (yyyy-MM-dd) in up to 12 leagues, reusing a recent result. */
@Suppress("UNCHECKED_CAST")
suspend fun SlingGameFinderApi.getAllMatchesForDate(date: String): List<SlingMatch> {
    // Each date string has its own entry, so the same day written in another format misses the
    // cache.
    val cacheKey = "all:$date"
    // Taken before the fetch, so a cached entry's age counts from the request start.
    val now = System.currentTimeMillis()
    (cache[cacheKey] as Pair<Long, List<SlingMatch>>?)?.let { cached ->
        if (now - cached.first < cacheTtlMillis) {
            Log.d("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) returning CACHED ${cached.second.size} matches (age=${now - cached.first}ms)")
            return cached.second
        }
    }
    // At most 12 leagues are queried.
    val allLeagues = getLeagues().take(12)
    Log.d("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) fetched ${allLeagues.size} leagues to query")
    // This happens only when even the fallback list is empty.
    if (allLeagues.isEmpty()) {
        Log.w("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) no leagues available")
        return emptyList()
    }
    val allMatches = ArrayList<SlingMatch>()
    try {
        coroutineScope {
            // All leagues are requested at once; matches are appended in league order.
            val deferreds = allLeagues.map { league ->
                async {
                    Log.d("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) querying league=${league.leagueId} name=${league.defaultName}")
                    withContext(Dispatchers.IO) {
                        // The placeholders are replaced literally, with no URL encoding of the
                        // league id or the date.
                        val url = matchesUrlTemplate.replace("{league_id}", league.leagueId).replace("{date}", date)
                        SlingGameFinderApi.fetchMatchesFromUrl(this@getAllMatchesForDate, url, league.leagueId, date) as List<SlingMatch>
                    }
                }
            }
            // The list is filled only after every league succeeded. If any league's request
            // throws, coroutineScope cancels the rest and the list stays empty.
            for (matches in deferreds.awaitAll()) allMatches.addAll(matches)
        }
        Log.d("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) total matches from all leagues=${allMatches.size}")
        // Empty results are not cached, so the next call queries again.
        if (allMatches.isNotEmpty()) cache[cacheKey] = Pair(now, allMatches)
        return allMatches
    } catch (e: CancellationException) {
        Log.w("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) cancelled", e)
        throw e
    } catch (e: Exception) {
        Log.e("SlingGameFinderApi", "[SlingApi] getAllMatchesForDate($date) EXCEPTION: ${e.message}", e)
        // Other failures return whatever matches were collected so far, without caching them.
        return allMatches
    }
}

/** The matches of today, tomorrow and yesterday (device zone), each match once. */
suspend fun SlingGameFinderApi.getLiveAndUpcomingMatches(): List<SlingMatch> {
    // These use the system default zone. Each call to LocalDate.now() reads the clock
    // separately, so a midnight rollover between the calls can shift one of the three
    // dates.
    val today = DateTimeFormatter.ISO_LOCAL_DATE.format(LocalDate.now())
    val tomorrow = DateTimeFormatter.ISO_LOCAL_DATE.format(LocalDate.now().plusDays(1))
    val yesterday = DateTimeFormatter.ISO_LOCAL_DATE.format(LocalDate.now().minusDays(1))
    // The order matters for dedupe below: today, then tomorrow, then yesterday.
    val dates = arrayOf(today, tomorrow, yesterday)
    Log.d("SlingGameFinderApi", "[SlingApi] getLiveAndUpcomingMatches() querying dates: yesterday=$yesterday today=$today tomorrow=$tomorrow")
    // A LinkedHashMap keeps keys in first-insertion order and holds one value per key, so
    // a repeated key across dates leaves a single entry.
    val results = LinkedHashMap<String, SlingMatch>()
    try {
        coroutineScope {
            val perDate = dates.map { date ->
                async {
                    Log.d("SlingGameFinderApi", "[SlingApi] getLiveAndUpcomingMatches() fetching date=$date")
                    // The three dates are fetched at once, and each may be answered from its own
                    // per-date cache entry.
                    withContext(Dispatchers.IO) { getAllMatchesForDate(date) }
                }
            }
            // A match listed under several dates keeps its first position but takes the value from
            // the last date that lists it, e.g. yesterday's over today's.
            for (match in perDate.awaitAll().flatten()) results[match.matchId] = match
        }
        Log.d("SlingGameFinderApi", "[SlingApi] getLiveAndUpcomingMatches() combined ${results.size} unique matches across all dates")
    } catch (e: CancellationException) {
        Log.w("SlingGameFinderApi", "[SlingApi] getLiveAndUpcomingMatches() cancelled", e)
        throw e
    } catch (e: Exception) {
        Log.e("SlingGameFinderApi", "[SlingApi] getLiveAndUpcomingMatches() EXCEPTION: ${e.message}", e)
    }
    // On failure this may be partial or empty. Apart from cancellation, this never
    // throws from the fetch.
    val unique = results.values.toList()
    Log.d("SlingGameFinderApi", "[SlingApi] getLiveAndUpcomingMatches() returning ${unique.size} matches")
    return unique
}
