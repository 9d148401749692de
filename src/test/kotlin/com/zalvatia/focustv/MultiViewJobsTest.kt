package com.zalvatia.focustv

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.requestFocus
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.common.PlaybackException
import androidx.media3.ui.PlayerView
import app.sports.MainViewModel
import app.sports.ViewModelFactory
import app.sports2.LiveSportsViewModel
import app.sports3.SiteStreamKey
import app.sports4.XyzStreamsSiteProvider
import app.ui.callbacks.MultiViewAction
import app.ui.multiview.FeedFailoverListener
import app.ui.multiview.MatchInfo
import app.ui.multiview.MatchNavigator
import app.ui.multiview.MultiViewTile
import com.zalvatia.focustv.ui.components.markTourCompleted
import com.zalvatia.focustv.ui.multiview.tileFeeds
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Multi-view's jobs from MainActivity on the panel and sports stand-ins, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class MultiViewJobsTest {
    companion object {
        val espn = EspnStandIn()
        val sling = SlingGameFinderStandIn()
        val site = StreamSiteStandIn()

        init {
            System.setProperty("focustv.espn.url", espn.url)
            System.setProperty("focustv.sling.url", sling.url)
            System.setProperty("focustv.xyzstreams.url", site.url)
            val today = LocalDate.now(ZoneOffset.UTC).atTime(12, 0).toInstant(ZoneOffset.UTC)
            fun team(abbr: String, name: String, id: String) = EspnStandIn.Team(abbr, name, name.substringAfterLast(' '), id)
            espn.games += Game("401", "basketball/nba", today, "in", "Q2 5:00", team("LAL", "Los Angeles Lakers", "13"), team("BOS", "Boston Celtics", "2"),
                50, 48, "5:00", 2, "ESPN", "Arena", listOf(EspnStandIn.Video("v1", "Dunk of the night", "A big dunk", 45, site.master("clip-v1"))))
            espn.games += Game("402", "basketball/nba", today, "post", "Final", team("MIA", "Miami Heat", "14"), team("DEN", "Denver Nuggets", "7"), 101, 99)
            site.eventPages["nba"] = mapOf("LAL" to "lakers", "BOS" to "celtics", "MIA" to "heat")
            sling.leagues += SlingGameFinderStandIn.League("L-NBA", "NBA", "National Basketball Association", "Basketball", "NBA")
            sling.matches += SlingGameFinderStandIn.Match("m-mia", "L-NBA", today, SlingGameFinderStandIn.Team("MIA", "Miami Heat", "Heat", "t14"),
                SlingGameFinderStandIn.Team("DEN", "Denver Nuggets", "Nuggets", "t7"), "LIVE", listOf(SlingGameFinderStandIn.Offer("NBATV", "guid-nbatv", "qvt-1", "Heat at Nuggets")))
        }
    }

    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val main get() = ViewModelProvider(rule.activity, ViewModelFactory(rule.activity.application))[MainViewModel::class.java]
    private val navigator get() = ViewModelProvider(rule.activity, MatchNavigator.Factory)[MatchNavigator::class.java]
    @Suppress("UNCHECKED_CAST")
    private val tiles get() = navigator.state.value.tiles as List<MultiViewTile>
    private val games get() = ViewModelProvider(rule.activity, viewModelFactory { initializer { LiveSportsViewModel(rule.activity.application) } })[LiveSportsViewModel::class.java]
        .uiState.value.events

    /** The local server keeps its scraped maps per process: each test starts from the stand-ins' data. */
    @Before
    fun freshLocalServer() {
        markTourCompleted(rule.activity)
        val manager = ((rule.activity.application as FocusTvApplication).appContainer.localServer.value as XyzStreamsSiteProvider).manager
        manager.resolver.lastRefreshMillis = 0
        manager.gameFeed.cachedJson = null
        manager.gameFeed.finder.leagueCache = null
        manager.gameFeed.finder.eventCache.clear()
        manager.gameFeed.finder.resolved.clear()
        site.broken.clear()
    }

    @After
    fun tearDown() {
        panel.close()
        System.clearProperty("focustv.panel.url")
    }

    private fun waitUntil(what: String = "", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 40_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out $what: ${navigator.state.value}, shown: ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
    }

    private fun texts() = rule.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text].map { t -> t.text } }
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun tagged(tag: String) = rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    private val onTop = hasAnyAncestor(hasTestTag("multi_view")) or hasAnyAncestor(isDialog())

    /** Clicks [text] (scrolled to): in multi-view or its dialogs when they show it, else on the main screen. */
    private fun click(text: String) {
        val top = rule.onAllNodes(hasText(text) and onTop)
        val node = (if (top.fetchSemanticsNodes().isEmpty()) rule.onAllNodesWithText(text) else top).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun start(chip: String? = null) {
        rule.onNodeWithText("Skip").performClick()
        waitUntil("channels") { shown("News One") }
        chip?.let { click(it) }
    }

    /** The tiles' players, slot order (the multi-view window's PlayerViews). */
    private fun players() = generateSequence(listOf<View>(rule.activity.window.decorView)) { views ->
        views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<PlayerView>().map { it.player!! }.toList()

    private fun playing(player: androidx.media3.common.Player) = player.currentMediaItem?.localConfiguration?.uri?.toString()

    /** The sports panel's first [count] games in the dock, then multi-view opened from the dock. */
    private fun dockAndOpen(count: Int) {
        start("Sports")
        waitUntil("games") { games.size >= 2 && shown("Add to MultiView Dock") }
        repeat(count) { click("Add to MultiView Dock"); rule.waitForIdle() }
        click("Open MultiView")
        waitUntil("multi-view") { tagged("multi_view") }
    }

    @Test
    fun thePlayersMultiViewButtonOpensMultiViewAndExitReturnsToThePlayer() {
        start()
        rule.onNodeWithTag("channel_news1").performClick()
        waitUntil("player") { shown("Multi-View") }
        click("Multi-View")
        waitUntil("multi-view") { tagged("multi_view") }
        assertTrue(shown("Add a stream to slot 1") && shown("Add a stream to slot 2"))
        click("Exit Multi-View")
        waitUntil("player again") { !tagged("multi_view") }
        assertTrue(shown("Multi-View"))
        assertEquals("news1", main.uiState.value.selectedChannel?.code)
    }

    @Test
    fun theGameFinderAddsGamesToTheDockWhichSelectsTilesAndOpensMultiView() {
        start("Sports")
        waitUntil("games") { games.size >= 2 && shown("Add to MultiView Dock") }
        val (first, second) = games
        click("Add to MultiView Dock")
        assertEquals("Added ${first.title} to MultiView Dock! ⚡", ShadowToast.getTextOfLatestToast())
        click("Add to MultiView Dock")
        waitUntil("dock") { shown("MultiView Dock (2/4)") }
        click("2 · ${second.title}")
        assertEquals(1, navigator.state.value.focusedSlotIndex)
        click("Remove from MultiView")
        assertEquals("Removed ${first.title} from MultiView", ShadowToast.getTextOfLatestToast())
        waitUntil("dock") { shown("MultiView Dock (1/4)") && shown("1 · Empty") }
        click("Open MultiView")
        waitUntil("multi-view") { tagged("multi_view") }
        assertEquals(listOf(null, second.id), tiles.take(2).map { it.match?.id })
    }

    @Test
    fun theSportsSitesMultiViewButtonPutsTheMatchInASlotAndBackLeaves() {
        start("Sites")
        click("Matches")
        waitUntil("matches") { shown("Denver Nuggets at Miami Heat") }
        click("Multi-View")
        waitUntil("multi-view") { tagged("multi_view") }
        assertEquals("Denver Nuggets at Miami Heat", tiles[0].title)
        // Sling's channels resolve to no stream of their own: the slot says so.
        assertTrue(shown("No playable stream"))
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitUntil("sites again") { !tagged("multi_view") }
        assertTrue(shown("Denver Nuggets at Miami Heat"))
    }

    @Test
    fun tilesPlayTheirFeedsInTheLayoutsWithAudioMuteFullscreenAndFailover() {
        site.broken += "lakers"
        dockAndOpen(2)
        // The Lakers' home feed is down: the first tile goes on to the away feed; the second plays the Heat.
        waitUntil("failover") { players().size == 2 && playing(players()[0]) == site.master("celtics") }
        assertEquals(site.master("heat"), playing(players()[1]))
        assertTrue(site.hits.getOrDefault("/hls/lakers/index.m3u8", 0) > 0)
        // The first tile added is heard; the audio moves, and a tile's mute silences it.
        assertEquals(listOf(1f, 0f), players().map { it.volume })
        click("Audio 2")
        waitUntil("audio") { players().map { it.volume } == listOf(0f, 1f) }
        rule.onNodeWithTag("tile_1").requestFocus()
        click("Mute")
        waitUntil("mute") { tiles[1].isMuted && players()[1].volume == 0f }
        // The slot's number fills the screen with it; Grid goes back.
        click("1")
        waitUntil("fullscreen") { navigator.state.value.fullscreenSlotIndex == 0 }
        click("Grid")
        waitUntil("grid") { navigator.state.value.fullscreenSlotIndex == null }
        click("3x1")
        waitUntil("3x1") { tagged("tile_2") && shown("Add a stream to slot 3") }
        click("2x2")
        waitUntil("2x2") { tagged("tile_3") }
        assertEquals(4, navigator.state.value.activeTileCount)
    }

    @Test
    fun thePickerAndTheStreamSelectionResolveAGamesFeedAndASitesChannelIntoTheirSlots() {
        start("Sports")
        waitUntil("games") { games.isNotEmpty() }
        main.multiViewOpen.value = true
        waitUntil("multi-view") { tagged("multi_view") }
        // The first slot's own button opens the selection for it.
        click("Add a stream to slot 1")
        waitUntil("slot 1") { tagged("stream_selection") && navigator.state.value.activeStreamSelectionSlot == 0 }
        click("Close")
        click("Streams")
        waitUntil("picker") { tagged("stream_picker") }
        click("NBA")
        waitUntil("filter") { navigator.state.value.selectedSportFilter == "NBA" }
        val lakers = games.first { it.homeTeam == "Los Angeles Lakers" }
        click(lakers.title)
        waitUntil("selection") { tagged("stream_selection") }
        click("HOME · Los Angeles Lakers")
        waitUntil("home feed") { tiles[0].streamUrl == site.master("lakers") && !tagged("stream_selection") }
        assertEquals(listOf("HOME", "AWAY"), tiles[0].streamCandidates.map { (it as SiteStreamKey).feed })
        waitUntil("played") { site.hits.getOrDefault("/hls/lakers/index.m3u8", 0) > 0 }
        click("Add a stream to slot 2")
        waitUntil("selection") { tagged("stream_selection") && shown("ESPN") }
        click("ESPN")
        waitUntil("channel") { tiles[1].title == "ESPN" }
        assertEquals("sling" to 1, tiles[1].siteId to navigator.state.value.focusedSlotIndex)
        click("Close")
        waitUntil("closed") { !tagged("stream_selection") }
    }

    @Test
    fun aTilesHighlightsListByCategoryAndPlayAClip() {
        dockAndOpen(1)
        rule.onNodeWithTag("tile_0").requestFocus()
        click("Highlights")
        waitUntil("clips") { tagged("highlights") && shown("Dunk of the night") }
        click("Scoring")
        waitUntil("category") { shown("No highlights for this game yet") }
        click("All Plays")
        click("Dunk of the night")
        waitUntil("clip") { tagged("highlight_player") && site.hits.getOrDefault("/hls/clip-v1/index.m3u8", 0) > 0 }
        click("Close")
        waitUntil("closed") { !tagged("highlights") }
    }

    private fun game(id: String, key: String? = null, vararg feeds: SiteStreamKey) = MatchInfo(
        id, "nba", "Game $id", true, null, null, null, "Home $id", "Away $id", null, null, null, feeds.toList(),
        null, null, null, "nba", null, null, null, null, 0, null, key
    )

    @Test
    fun layoutAndSlotRules() {
        val nav = MatchNavigator()
        val s = { nav.state.value }
        // Games fill the empty slots in order; a third needs "3x1", a fourth "2x2".
        (1..4).forEach { nav.addToDock(game("g$it"), null) }
        assertEquals(listOf("g1", "g2", "g3", "g4"), (s().tiles as List<MultiViewTile>).map { it.match?.id })
        assertEquals("2x2" to 4, s().selectedLayout to s().activeTileCount)
        // With every slot taken, a game replaces the focused one.
        nav.focusTile(2)
        nav.addToDock(game("g5"), null)
        assertEquals("g5", (s().tiles[2] as MultiViewTile).match?.id)
        // A smaller layout keeps focus on a slot it shows, and ends fullscreen.
        nav.toggleFullscreen(3)
        assertEquals(3 to 3, s().fullscreenSlotIndex to s().focusedSlotIndex)
        nav.toggleFullscreen(3)
        assertNull(s().fullscreenSlotIndex)
        nav.toggleFullscreen(3)
        nav.selectLayout("2x1")
        assertEquals(Triple(2, 1, null), Triple(s().activeTileCount, s().focusedSlotIndex, s().fullscreenSlotIndex))
        // Quad view shows all four over the screen, and back.
        nav.toggleQuadFullscreen()
        assertEquals(Triple("2x2", 4, true), Triple(s().selectedLayout, s().activeTileCount, s().isQuadFullscreen))
        nav.toggleQuadFullscreen()
        assertEquals(false, s().isQuadFullscreen)
        // The stream selection is open for a slot until closed; a feed chosen fills that slot.
        nav.openTilePicker(1)
        nav.selectMatch(game("g6"), 1)
        nav.applyStreamSelection(game("g6"), "HOME", "http://h", emptyList())
        assertEquals(Triple("g6", "http://h", 1), Triple((s().tiles[1] as MultiViewTile).match?.id, (s().tiles[1] as MultiViewTile).streamUrl, s().focusedSlotIndex))
        assertEquals(null to null, s().activeStreamSelectionSlot to s().activeStreamSelectionMatch)
    }

    @Test
    fun focusAndAudioTileRules() {
        val nav = MatchNavigator()
        val t = { nav.state.value.tiles as List<MultiViewTile> }
        nav.addToDock(game("a"), null)
        nav.addToDock(game("b"), null)
        // The first game is heard; one tile at a time has the audio.
        assertEquals(listOf(true, false), t().take(2).map { it.isAudioActive })
        nav.setAudioTile(1)
        assertEquals(listOf(false, true), t().take(2).map { it.isAudioActive })
        // Mute is each tile's own and leaves the audio where it is.
        nav.toggleTileMute(1)
        assertEquals(listOf(false, true), t().take(2).map { it.isMuted })
        assertTrue(t()[1].isAudioActive)
        // Clearing the heard tile passes the audio to the first tile left.
        nav.clearTile(1)
        assertEquals(listOf(true, false), t().take(2).map { it.isAudioActive })
        assertNull(t()[1].title)
        // A channel placed in a slot is heard and focused.
        nav.placeChannel(1, app.sports3.SiteChannel("ESPNHD", "ESPN", null), "sling", "Sling TV", null)
        assertEquals(listOf(false, true), t().take(2).map { it.isAudioActive })
        assertEquals(Triple(1, "ESPNHD", "LIVE NOW"), Triple(nav.state.value.focusedSlotIndex, t()[1].channel?.channelId, t()[1].statusText))
    }

    @Test
    fun feedFailoverOrder() {
        val home = SiteStreamKey("Home", "http://s/home.m3u8", null, "HOME")
        val away = SiteStreamKey("Away", "http://s/away.m3u8", null, "AWAY")
        val tile = MatchNavigator.matchTile(0, game("g"), "http://s/home.m3u8", listOf(home, away, SiteStreamKey("Key", "nba:LAL", null, null)))
        // The tile's URL first, then its other playable feeds, each once.
        val feeds = tileFeeds(tile)
        assertEquals(listOf("http://s/home.m3u8", "http://s/away.m3u8"), feeds)
        val index = mutableStateOf(0)
        val exhausted = mutableStateOf(false)
        val listener = FeedFailoverListener(mutableStateOf(false), tile, feeds, index, exhausted)
        listener.onPlayerError(PlaybackException("down", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS))
        assertEquals(1 to false, index.value to exhausted.value)
        listener.onPlayerError(PlaybackException("down", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS))
        assertEquals(1 to true, index.value to exhausted.value)
    }

    @Test
    fun dockAddAndRemove() {
        val nav = MatchNavigator()
        val context = rule.activity
        val added = mutableListOf<MatchInfo>()
        val feed = SiteStreamKey("Main", "http://s/main.m3u8", null, null)
        MultiViewAction(false, nav, game("g1", "key-1", feed), context, { m: MatchInfo -> added += m }).invoke()
        MultiViewAction(false, nav, game("g2"), context, null).invoke()
        assertEquals(listOf("g1"), added.map { it.id })
        assertEquals(listOf("g1", "g2", null, null), (nav.state.value.tiles as List<MultiViewTile>).map { it.match?.id })
        assertEquals(listOf(feed), (nav.state.value.tiles[0] as MultiViewTile).streamCandidates)
        // A game leaves the dock by its id or its key; the other slots stay.
        MultiViewAction(true, nav, game("g1"), context, null).invoke()
        assertEquals(listOf(null, "g2"), (nav.state.value.tiles as List<MultiViewTile>).take(2).map { it.match?.id })
        nav.addToDock(game("g3", "key-3"), null)
        nav.removeFromDock("key-3")
        assertEquals(listOf(null, "g2", null, null), (nav.state.value.tiles as List<MultiViewTile>).map { it.match?.id })
        // A removed game's toast says so, with or without a navigator.
        MultiViewAction(true, null, game("g2"), context, null).invoke()
        assertEquals("Removed Game g2 from MultiView", ShadowToast.getTextOfLatestToast())
    }
}
