package app.sports4

import android.util.Log
import hf.f0_2
import hf.g0_2
import app.util2.m0_2
import re.a0_2
import app.sports3.SiteChannel
import app.sports3.SiteMatch
import app.sports3.SiteProvider
import app.sports3.SiteStreamKey
import ye.d_2

class XyzStreamsSiteProvider : SiteProvider {

    override val siteId: String = "xyzstreams"

    private val host = "xyzstreams.st"
    override val feedKey: String = host
    override val baseUrl: String = "https://xyzstreams.st"
    override val providerName: String? = null

    val manager = XyzStreamsManager.getInstance(
        g0_2(f0_2().apply {
            d(15L)
            g(20L)
            h(15L)
            c(30L)
        }),
        a0_2.b(m0_2.r(a0_2.d(), d_2.o))
    )

    override suspend fun fetchMatches(): List<SiteChannel> {
        // The manager is started before its live entries or teams are read.
        manager.ensureStarted()

        val list = mutableListOf<SiteChannel>()
        
        // Populate channels from the Live Feed
        for ((league, matchTitle) in manager.liveEntries()) {
            // The id uses the form "league:title", the same form fetchStreams puts in its stream
            // keys.
            list.add(SiteChannel(
                id = "$league:$matchTitle",
                name = matchTitle,
                logo = manager.logoUrl(league, matchTitle)
            ))
        }
        
        // Populate channels from the NBA directory teams
        for (team in manager.state.teams.keys.toList()) {
            list.add(SiteChannel(
                id = "nba:$team",
                name = team,
                logo = manager.logoUrl("nba", team)
            ))
        }
        
        return list
    }

    override fun getPlayableUrl(channelId: String): String? {
        // The result may be null and is logged either way.
        val result = manager.playableUrl(channelId)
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
        // Teams are paired in list order: entries 0/1, 2/3 and so on. With an odd count, e.g. 5,
        // the last team at index 4 is paired with itself.
        for (i in teams.indices step 2) {
            val away = teams.getOrNull(i) ?: continue
            val home = teams.getOrNull(i + 1) ?: away
            
            // The index suffix keeps ids distinct when the same two teams are paired more than
            // once.
            val matchId = "xyz-nba-${away.lowercase()}-${home.lowercase()}-$i"
            val streams = mutableListOf<SiteStreamKey>()
            streams.add(SiteStreamKey(
                label = "$home (Home)",
                channelId = "nba:$home",
                siteId = siteId,
                streamId = "HOME"
            ))
            // A team paired with itself gets only the HOME stream, so there is no duplicate entry.
            if (away != home) {
                streams.add(SiteStreamKey(
                    label = "$away (Away)",
                    channelId = "nba:$away",
                    siteId = siteId,
                    streamId = "AWAY"
                ))
            }
            
            // now is in epoch seconds, so these entries are marked live with a start 1800 s (30
            // minutes) earlier.
            result.add(SiteMatch(
                id = matchId,
                league = "nba",
                title = "$away @ $home",
                subtitle = "NBA Basketball",
                isLive = true,
                startTimestamp = now - 1800,
                homeTeam = home,
                awayTeam = away,
                homeShort = home.take(3).uppercase(),
                awayShort = away.take(3).uppercase(),
                homeLogo = manager.logoUrl("nba", home),
                awayLogo = manager.logoUrl("nba", away),
                streams = streams
            ))
        }

        // Add one live event entry per running live feed
        val liveEntries = manager.liveEntries()
        for ((lgLeague, lgTitle) in liveEntries) {
            // The id is lowercased with spaces turned into hyphens, e.g. "Game One" in nba becomes
            // "xyz-nba-game-one".
            result.add(SiteMatch(
                id = "xyz-${lgLeague}-${lgTitle.lowercase().replace(" ", "-")}",
                league = lgLeague,
                title = lgTitle,
                subtitle = "${lgLeague.uppercase()} Live Event",
                startTimestamp = now,
                homeTeam = lgTitle,
                awayTeam = "Broadcast",
                homeShort = lgTitle.take(3).uppercase(),
                awayShort = "LIVE",
                homeLogo = manager.logoUrl(lgLeague, lgTitle),
                streams = listOf(SiteStreamKey(
                    label = "$lgTitle (Live Feed)",
                    channelId = "$lgLeague:$lgTitle",
                    siteId = siteId,
                    streamId = "MAIN"
                ))
            ))
        }

        return result
    }
}
