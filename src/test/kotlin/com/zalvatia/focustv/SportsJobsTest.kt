package com.zalvatia.focustv

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import app.chat.GameFinderClient
import app.sports.GameFinderViewModel
import app.sports.MainViewModel
import app.sports.SportsSitesUiState
import app.sports.ViewModelFactory
import app.sports2.LiveSportsViewModel
import app.sports3.EspnSportsProvider
import app.sports3.SiteMatch
import app.sports3.SiteStreamKey
import app.sports4.StreamResolver
import app.sports4.XyzStreamsSiteProvider
import com.zalvatia.focustv.data.PreferencesDataStoreKt
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import com.zalvatia.focustv.ui.components.markTourCompleted
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import panel.PanelStandIn
import sports.EspnStandIn
import sports.EspnStandIn.Game
import sports.SlingGameFinderStandIn
import sports.StreamSiteStandIn

/** The sports jobs from MainActivity's Sports, Sites and Game Finder chips, on the panel and sports stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SportsJobsTest {
    companion object {
        val espn = EspnStandIn()
        val sling = SlingGameFinderStandIn()
        val site = StreamSiteStandIn()
        val today = LocalDate.now(ZoneOffset.UTC)
        fun at(day: LocalDate, hour: Int = 12) = day.atTime(hour, 0).toInstant(ZoneOffset.UTC)
        private val lal = EspnStandIn.Team("LAL", "Los Angeles Lakers", "Lakers", "13")
        private val bos = EspnStandIn.Team("BOS", "Boston Celtics", "Celtics", "2")
        private val mia = EspnStandIn.Team("MIA", "Miami Heat", "Heat", "14")
        private val den = EspnStandIn.Team("DEN", "Denver Nuggets", "Nuggets", "7")

        init {
            System.setProperty("focustv.espn.url", espn.url)
            System.setProperty("focustv.sling.url", sling.url)
            System.setProperty("focustv.xyzstreams.url", site.url)
            espn.games += Game("401", "basketball/nba", at(today), "in", "Q2 5:00", lal, bos, 50, 48, "5:00", 2, "ESPN", "Arena",
                listOf(EspnStandIn.Video("v1", "Dunk of the night", "A big dunk", 45, site.master("clip-v1"))))
            espn.games += Game("402", "basketball/nba", at(today), "post", "Final", mia, den, 101, 99)
            espn.games += Game("403", "basketball/nba", at(today.minusDays(1)), "post", "Final", den, bos)
            espn.games += Game("501", "soccer/usa.1", at(today.plusDays(1)), "pre", "Sat 7:30 PM", EspnStandIn.Team("LA", "LA Galaxy", "Galaxy", "187"),
                EspnStandIn.Team("SEA", "Seattle Sounders", "Sounders", "9726"))
            site.sportPages["mls"] = mutableMapOf("LA" to "galaxy")
            site.eventPages["nba"] = mapOf("LAL" to "lakers", "BOS" to "celtics")
            sling.leagues += SlingGameFinderStandIn.League("L-WNBA", "WNBA", "Women's National Basketball Association", "Basketball", "WNBA")
            sling.leagues += SlingGameFinderStandIn.League("L-NBA", "NBA", "National Basketball Association", "Basketball", "NBA")
            sling.matches += SlingGameFinderStandIn.Match("m-mia", "L-NBA", at(today), SlingGameFinderStandIn.Team("MIA", "Miami Heat", "Heat", "t14"),
                SlingGameFinderStandIn.Team("DEN", "Denver Nuggets", "Nuggets", "t7"), "FINAL", listOf(SlingGameFinderStandIn.Offer("NBATV", "guid-nbatv", "qvt-1", "Heat at Nuggets")))
            fun team(abbr: String) = SlingGameFinderStandIn.Team(abbr, "$abbr team", abbr, "t-$abbr")
            sling.matches += SlingGameFinderStandIn.Match("m-live", "L-NBA", at(today, 1), team("CHI"), team("NYK"), "LIVE")
            sling.matches += SlingGameFinderStandIn.Match("m-sched", "L-NBA", at(today, 23), team("PHX"), team("DAL"), "SCHEDULED")
            sling.matches += SlingGameFinderStandIn.Match("m-other", "L-NBA", maxOf(java.time.Instant.now().minusSeconds(600), at(today, 0)), team("ATL"), team("ORL"), "IN_PROGRESS")
            sling.matches += SlingGameFinderStandIn.Match("m-lal", "L-NBA", at(today.minusDays(1), 23), team("LAL"), team("BOS"), "LIVE",
                listOf(SlingGameFinderStandIn.Offer("ESPN", "guid-espn", "qvt-2", "Celtics at Lakers")))
        }
    }

    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = rule.activity.application as FocusTvApplication
    private val manager get() = (app.appContainer.localServer.value as XyzStreamsSiteProvider).manager
    private val viewModel get() = ViewModelProvider(rule.activity, ViewModelFactory(app))[MainViewModel::class.java]
    private val state get() = viewModel.uiState.value

    /** The local server keeps its scraped maps and summaries, and the preferences store its values, per process: each test starts afresh. */
    @Before
    fun freshStart() = runBlocking<Unit> {
        manager.resolver.lastRefreshMillis = 0
        manager.gameFeed.cachedJson = null
        manager.gameFeed.finder.leagueCache = null
        manager.gameFeed.finder.eventCache.clear()
        manager.gameFeed.finder.resolved.clear()
        @Suppress("UNCHECKED_CAST")
        (PreferencesDataStoreKt.getDataStore(rule.activity) as DataStore<Preferences>).edit { it.clear() }
        markTourCompleted(rule.activity)
    }

    @After
    fun tearDown() = panel.close()

    /** Lets the stand-ins' calls (on their own threads) and the main looper's delays run until [done]. */
    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 40_000
        while (true) {
            rule.waitForIdle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out: $state" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun waitFor(text: String, substring: Boolean = true) =
        await { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty().takeIf { it } }

    /** Past the intro and the notification prompt to the main screen, then the sports chip [chip]. */
    private fun open(chip: String) {
        rule.onNodeWithText("Skip").performClick()
        waitFor("News One")
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText(chip).performClick()
    }

    /** Taps [text] in the panel, scrolled into view (the screen is small: a game card's lower rows stay below the fold). */
    private fun tap(text: String) = rule.onNodeWithText(text).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun sitesChipListsTheSlingSiteWhoseChannelsHaveNoPlayableStream() {
        open("Sites")
        waitFor("Sling TV")
        rule.onNodeWithText("Sling TV").performClick()
        waitFor("FOX Sports 1")
        // Sling's channels play through the panel: the site resolves no stream, and the main screen says so.
        rule.onNodeWithText("FOX Sports 1").performClick()
        assertEquals("This site has no playable stream source yet", ShadowToast.getTextOfLatestToast())
        assertFalse(state.streamReady)
        // Its matches are the game finder's of yesterday, today and tomorrow.
        rule.onNodeWithText("Matches").performClick()
        waitFor("Denver Nuggets at Miami Heat")
        // Every site's matches together, completed from ESPN's scoreboard: the game's status and its channels.
        val sites = viewModel.sportsViewModel
        val game = await { ((sites.uiState.value as SportsSitesUiState).aggregatedMatches.map { it as SiteMatch }).firstOrNull { it.matchId == "espn_402" } }
        assertEquals("Final" to listOf("guid-nbatv"), game.subtitle to game.streams.map { (it as SiteStreamKey).resolutionQuery })
        // A match's sport names its scoreboard; NCAA is college sport with or without the word.
        assertEquals(listOf("ncaab", "ncaaf", "nba"), listOf("NCAA Basketball", "NCAA Football", "Basketball").map { EspnSportsProvider.sportKey(it) })
    }

    @Test
    fun gameFinderChipPlaysAnOffersChannelWithItsQvt() {
        open("Game Finder")
        // The first league (WNBA) is selected at once; it has no game today.
        waitFor("No games scheduled today")
        rule.onNodeWithText("NBA").performClick()
        waitFor("Denver Nuggets at Miami Heat")
        tap("NBATV")
        await { state.selectedChannel }
        assertEquals("guid-nbatv" to "qvt-1", state.selectedChannel!!.code to state.selectedChannel!!.gameFinderQvt)
    }

    @Test
    fun sportsChipPlaysASidesStreamAndAGamesChannel() {
        open("Sports")
        waitFor("Los Angeles Lakers")
        rule.onNodeWithText("Live now (1)").performClick()
        rule.onNodeWithText("Miami Heat").assertDoesNotExist()
        tap("Home")
        // The direct-stream player plays the side's stream.
        waitFor("Pause")
        assertEquals(site.master("lakers"), state.selectedStream)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        await { (!state.streamReady).takeIf { it } }
        // The game's channels are the game finder's offers around its day (Sling lists it yesterday).
        tap("Channels")
        waitFor("ESPN", substring = false)
        tap("ESPN")
        await { state.selectedChannel }
        assertEquals("guid-espn" to "qvt-2", state.selectedChannel!!.code to state.selectedChannel!!.gameFinderQvt)
    }

    @Test
    fun aGamesHighlightsAreListedAndPlayed() {
        open("Sports")
        waitFor("Highlights (1)")
        tap("Highlights (1)")
        waitFor("Dunk of the night")
        tap("Dunk of the night")
        waitFor("Pause")
        assertEquals(site.master("clip-v1"), state.selectedStream)
    }

    @Test
    fun followingATeamKeepsItAndSaysSo() {
        open("Sports")
        waitFor("Boston Celtics")
        rule.onNodeWithContentDescription("Follow Boston Celtics").performScrollTo().performClick()
        assertEquals("Subscribed to Boston Celtics notifications!", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("Boston Celtics"), LiveSportsViewModel(app).uiState.value.favoriteTeams)
        rule.onNodeWithContentDescription("Unfollow Boston Celtics").performScrollTo().performClick()
        assertEquals("Unsubscribed from Boston Celtics", ShadowToast.getTextOfLatestToast())
        assertEquals(emptySet<String>(), LiveSportsViewModel(app).uiState.value.favoriteTeams)
    }

    @Test
    fun liveScoresKeepTodaysGamesWithStatusStreamsSlingChannelAndTheUndatedFallback() {
        val vm = LiveSportsViewModel(app)
        val events = await { vm.uiState.value.takeIf { !it.isRefreshing && it.events.isNotEmpty() }?.events }
        assertNull(vm.uiState.value.error)
        val nba = events.filter { it.sport == "nba" }
        // Yesterday's finished game is dropped; today's live and final games stay.
        assertEquals(listOf("401", "402"), nba.map { it.id })
        assertEquals(listOf(true, false), nba.map { it.isLive })
        assertEquals(listOf("Q2 5:00", "Final"), nba.map { it.detail })
        assertEquals(site.master("lakers"), nba[0].homeUrl)
        assertEquals(site.master("celtics"), nba[0].awayUrl)
        assertEquals("https://a.espncdn.com/i/teamlogos/nba/500/lal.png", nba[0].homeLogoUrl)
        // No site stream for Heat and Nuggets: the NBA league's Sling channel (not WNBA's) carries the game.
        assertNull(nba[1].homeUrl)
        assertEquals("guid-nbatv" to "qvt-1", nba[1].channelKey to nba[1].qvt)
        // Nothing on today's MLS scoreboard: the undated scoreboard's game (tomorrow) is listed.
        assertEquals(listOf("501"), events.filter { it.sport == "mls" }.map { it.id })
    }

    @Test
    fun gameFinderMatchStatusAndTheOffersDayWindow() = runBlocking {
        val vm = GameFinderViewModel(app.appContainer.gameFinderRepository.value as GameFinderClient)
        await { vm.uiState.value.takeIf { !it.isLoading && it.leagues.isNotEmpty() } }
        assertEquals(listOf("WNBA", "NBA"), vm.leagueItems.map { it.name })
        vm.selectLeague("L-NBA")
        val matches = await { vm.matchItems.takeIf { !vm.uiState.value.isMatchesLoading && it.isNotEmpty() } }
        assertEquals(listOf("NBATV"), matches.single { it.matchId == "m-mia" }.offers.map { it.channelCallSign })
        // LIVE, FINAL and SCHEDULED say it; any other status is live for four hours from the start.
        assertEquals(mapOf("m-mia" to false, "m-live" to true, "m-sched" to false, "m-other" to true), matches.associate { it.matchId to it.isLive })
        // The offers of a game are searched on its day, the day before and the day after; a day
        // without matches (404) is no match.
        val offers = vm.loadMatchOffers("nba", "BOS", "LAL", "Boston Celtics", "Los Angeles Lakers", at(today).epochSecond)
        assertEquals(listOf("guid-espn" to "qvt-2"), offers.map { it.channelGuid to it.qvt })
        assertEquals(emptyList<Any>(), vm.loadMatchOffers("nba", "BOS", "LAL", "", "", at(today.plusDays(3)).epochSecond))
        // A game listed without its teams' full names is no match for a search by names.
        val unnamed = SlingGameFinderStandIn.Match("m-unnamed", "L-NBA", at(today.plusDays(6)), SlingGameFinderStandIn.Team("UTA", "", "Jazz", "t-uta"),
            SlingGameFinderStandIn.Team("SAC", "", "Kings", "t-sac"), offers = listOf(SlingGameFinderStandIn.Offer("NBATV", "guid-nbatv", "qvt-3", "Kings at Jazz")))
        sling.matches += unnamed
        try {
            assertEquals(emptyList<Any>(), vm.loadMatchOffers("nba", "", "", "Boston Celtics", "Los Angeles Lakers", at(today.plusDays(6)).epochSecond))
        } finally {
            sling.matches -= unnamed
        }
    }

    @Test
    fun localServerProxiesPlaylistsWithEveryUriPointedAtItsSegmentPath() {
        val base = "http://127.0.0.1:${manager.port()}"
        fun get(path: String) = URL(base + path).readBytes()
        val manifest = manager.getPlayableUrlForRawUrl(site.master("lakers"))!!
        val master = String(get(manifest.removePrefix(base)))
        val variant = master.lines().single { it.startsWith("/segment") }
        assertEquals("/segment?url=" + URLEncoder.encode(site.url + "/hls/lakers/720p.m3u8", "UTF-8") + "&t=" + manifest.substringAfter("&t="), variant)
        val media = String(get(variant)).lines().filter { it.startsWith("/segment") }
        assertEquals(3, media.size)
        assertArrayEquals(URL(site.url + "/hls/lakers/seg1.ts").readBytes(), get(media[1]))
    }

    @Test
    fun pageMapsAreReadFromTheirScriptsWithAMainStreamAsLastResort() {
        val page = "<script>var CHANNELS_MAP = { lal: 'https://x/lal.m3u8', 'BOS': \"https://x/bos.m3u8\" };\n" +
            "window.M3U8_MAP = { LAL: \"https://y/lal.m3u8\" }</script> other: \"https://z/o.m3u8?t=1\""
        assertEquals(mapOf("LAL" to "https://y/lal.m3u8", "BOS" to "https://x/bos.m3u8", "OTHER" to "https://z/o.m3u8?t=1"),
            StreamResolver.parseChannelMap(page))
        assertEquals(mapOf("MAIN" to "https://z/a.m3u8"), StreamResolver.parseChannelMap("<video><source src='https://z/a.m3u8'></video>"))
        assertTrue(StreamResolver.parseChannelMap("  ").isEmpty())
        assertFalse(StreamResolver.parseChannelMap("<p>no streams</p>").containsKey("MAIN"))
    }
}
