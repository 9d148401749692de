/*
 * Turns a shared manager's live feeds and team directory into channel and match lists for one
 * stream site. Both suspend fetchers call ensureStarted first, then read manager.liveEntries() and
 * the keys of manager.state.teams. Channel ids take the form league:title or nba:team, and the
 * stream keys on matches reuse those same strings. Resolving an id or raw URL to a playable
 * address is left to the manager, and each lookup is logged.
 */
package app.sports4

import android.util.Log
import app.sports3.SiteChannel
import app.sports3.SiteMatch
import app.sports3.SiteProvider
import app.sports3.SiteStreamKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class XyzStreamsSiteProvider : SiteProvider {

    override fun getSiteId(): String = "xyzstreams"

    private val host = "xyzstreams.st"
    override fun getFeedKey(): String = host
    override fun getBaseUrl(): String = StreamConfig.site()
    override fun getProviderName(): String? = null

    /**
     * Each provider instance builds its own client and scope and passes them to getInstance; the
     * SupervisorJob stops one failed child coroutine from cancelling the others.
     */
    @JvmField val manager = XyzStreamsManager.getInstance(
        OkHttpClient.Builder().apply {
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(20L, TimeUnit.SECONDS)
            writeTimeout(15L, TimeUnit.SECONDS)
            // callTimeout caps the whole call at 30 seconds, including the connect, write and read
            // phases.
            callTimeout(30L, TimeUnit.SECONDS)
        }.build(),
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    )

    override suspend fun fetchMatches(): List<SiteChannel> {
        manager.ensureStarted()

        val list = mutableListOf<SiteChannel>()
        
        // Populate channels from the Live Feed
        for ((league, matchTitle) in manager.liveEntries()) {
            list.add(SiteChannel(
                "$league:$matchTitle",
                matchTitle,
                manager.logoUrl(league, matchTitle)
            ))
        }
        
        // Populate channels from the NBA directory teams
        for (team in manager.state.teams.keys.toList()) {
            // The team keys are copied with toList before the loop, so it walks a fixed snapshot
            // of the map.
            list.add(SiteChannel(
                "nba:$team",
                team,
                manager.logoUrl("nba", team)
            ))
        }
        
        return list
    }

    override fun getPlayableUrl(channelId: String): String? {
        val result = manager.playableUrl(channelId)
        // The result is logged even when it is null, so failed lookups still appear.
        Log.d("FocuTV-Resolve", "XyzStreamsSiteProvider.getPlayableUrl channelId=$channelId -> $result")
        return result
    }

    override fun getPlayableUrlForRawUrl(rawUrl: String): String? {
        val result = manager.getPlayableUrlForRawUrl(rawUrl)
        Log.d("FocuTV-Resolve", "XyzStreamsSiteProvider.getPlayableUrlForRawUrl rawUrl=$rawUrl -> $result")
        return result
    }

    override suspend fun fetchStreams(): List<SiteMatch> {
        manager.ensureStarted()

        val result = mutableListOf<SiteMatch>()
        val now = System.currentTimeMillis() / 1000L
        
        // Pair up the NBA directory teams into matchups
        val teams = manager.state.teams.keys.toList()
        // Teams are paired in key order. For keys A, B, C, i=0 makes A away and B home, while i=2
        // finds no partner, so C is both home and away and gets only a HOME stream.
        for (i in teams.indices step 2) {
            val away = teams.getOrNull(i) ?: continue
            val home = teams.getOrNull(i + 1) ?: away
            
            // Including i keeps match ids distinct even if the same pairing appears twice.
            val matchId = "xyz-nba-${away.lowercase()}-${home.lowercase()}-$i"
            val streams = mutableListOf<SiteStreamKey>()
            streams.add(SiteStreamKey(
                "$home (Home)",
                "nba:$home",
                siteId,
                "HOME"
            ))
            if (away != home) {
                streams.add(SiteStreamKey(
                    "$away (Away)",
                    "nba:$away",
                    siteId,
                    "AWAY"
                ))
            }
            
            // Team matchups are marked live, with a start 1800 seconds before now; abbreviations
            // are the first three letters uppercased, so Lakers gives LAK.
            result.add(SiteMatch(
                matchId,
                "nba",
                "$away @ $home",
                "NBA Basketball",
                true,
                now - 1800,
                home,
                away,
                home.take(3).uppercase(),
                away.take(3).uppercase(),
                manager.logoUrl("nba", home),
                manager.logoUrl("nba", away),
                streams
            ))
        }

        // Add one live event entry per running live feed
        val liveEntries = manager.liveEntries()
        for ((lgLeague, lgTitle) in liveEntries) {
            // The slug lowercases the title and turns spaces into hyphens, so league nfl with
            // title Red Zone gives xyz-nfl-red-zone.
            result.add(SiteMatch(
                "xyz-${lgLeague}-${lgTitle.lowercase().replace(" ", "-")}",
                lgLeague,
                lgTitle,
                "${lgLeague.uppercase()} Live Event",
                now,
                lgTitle,
                "Broadcast",
                lgTitle.take(3).uppercase(),
                "LIVE",
                manager.logoUrl(lgLeague, lgTitle),
                listOf(SiteStreamKey(
                    "$lgTitle (Live Feed)",
                    "$lgLeague:$lgTitle",
                    siteId,
                    "MAIN"
                ))
            ))
        }

        return result
    }
}
