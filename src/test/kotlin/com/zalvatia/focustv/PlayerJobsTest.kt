package com.zalvatia.focustv

import android.media.MediaFormat
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.swipeUp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.test.espresso.Espresso
import app.drm.LicenseCallback
import app.drm.LicenseRepository
import app.playback.PlaybackState
import app.sports.MainViewModel
import app.sports.VideoPlayerViewModel
import app.sports.ViewModelFactory
import app.sports.loadStreamInfo
import app.stream.auth.DirectvAuthRepository
import com.zalvatia.focustv.data.PreferenceKeys
import com.zalvatia.focustv.data.PreferencesDataStoreKt
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.feature.stream.data.remote.DirectvApiService
import com.zalvatia.focustv.feature.stream.domain.model.AuthenticationException
import com.zalvatia.focustv.feature.stream.domain.model.IdentityCookieExpiredException
import directv.DirectvStandIn
import guide.GuideProgram
import guide.GuideSchedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.zalvatia.focustv.ui.components.markTourCompleted
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import panel.PanelStandIn
import panel.RealtimeStandIn
import playback.RenderersFactory
import session.TokenStore
import store.TokenDataStore
import java.time.Duration

/** The player's jobs from MainActivity: a channel or a site stream chosen on the main screen, on the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class PlayerJobsTest {
    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }
    private val realtime = RealtimeStandIn(panel).also { System.setProperty("focustv.realtime.url", it.url) }
    private val directv = DirectvStandIn().also { System.setProperty("focustv.directv.url", it.url) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val container get() = (rule.activity.application as FocusTvApplication).appContainer
    private val viewModel get() = ViewModelProvider(rule.activity, ViewModelFactory(rule.activity.application))[MainViewModel::class.java]
    private val state get() = viewModel.uiState.value
    @Suppress("UNCHECKED_CAST")
    private val preferences get() = PreferencesDataStoreKt.getDataStore(rule.activity) as DataStore<Preferences>

    /** The preferences store lives as long as the process, so each test starts it empty. */
    /** Fresh preferences; the welcome tour counts as seen. */
    @Before
    fun clearPreferences() = runBlocking<Unit> {
        preferences.edit { it.clear() }
        markTourCompleted(rule.activity)
    }

    @After
    fun tearDown() {
        listOf(panel, realtime, directv).forEach { it.close() }
        listOf("panel", "realtime", "directv").forEach { System.clearProperty("focustv.$it.url") }
    }

    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 40_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
    }

    private fun playerView(): PlayerView? = generateSequence(listOf<View>(rule.activity.window.decorView)) { views ->
        views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<PlayerView>().firstOrNull()

    private fun player() = playerView()?.player
    private fun ready() = player()?.playbackState == Player.STATE_READY
    private fun playing(name: String) = ready() && player()!!.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/$name.m3u8")
    private fun text(text: String) = rule.onNodeWithText(text)
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Past the intro to the main screen's channels. */
    private fun start() {
        text("Skip").performClick()
        until("channels") { shows("News One") }
    }

    private fun signIn() {
        text("Sign In").performClick()
        rule.onNodeWithTag("login_email").performTextInput("viewer@example.com")
        rule.onNodeWithTag("login_password").performTextInput("secret1")
        rule.onNodeWithTag("login_submit").performClick()
        until("signed in") { state.authorized && !state.loginError }
    }

    private fun select(code: String) = rule.onNodeWithTag("channel_$code").performClick()

    /** The back key: the player stops and the main screen shows again. */
    private fun back() {
        Espresso.pressBack()
        until("player closed") { playerView() == null && state.selectedChannel == null && !state.streamReady }
    }

    @Test
    fun aSelectedChannelPlaysItsFirstSourceWithItsSessionUntilBackStopsBoth() {
        start()
        select("news1")
        until("ready and subscribed") { ready() && realtime.frames.any { "subscribe" in it } }
        text("Source 1/3: panel directv").assertExists()
        assertEquals(1, panel.hits["/api/android/play"])
        assertTrue(panel.hits.getValue("/streams/news1/0.aac") >= 1)
        assertTrue(realtime.frames.first().contains("\"channelId\":\"101\""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        until("keep-alive") { realtime.frames.any { "keepalive" in it } }
        val vm = ViewModelProvider.create(rule.activity.viewModelStore, viewModelFactory { })[VideoPlayerViewModel::class]
        back()
        until("session closed") { realtime.frames.any { "\"stop\"" in it } && realtime.frames.any { "unsubscribe" in it } && realtime.openSockets.isEmpty() }
        assertEquals(listOf(null, null, false), listOf(vm.keepAliveJob, vm.realtimeChannel, vm.isStreaming))
    }

    @Test
    fun failingSourcesFallBackThroughDirecTVAndLegacyUntilTheChainIsExhausted() {
        // A guest's paid channel still walks the chain: its panel source, DirecTV, then the legacy stream.
        panel.brokenStreams += listOf("sport1", "sport1-directv")
        start()
        select("sport1")
        until("legacy source ready") { playing("sport1-legacy") }
        text("Source 3/3: legacy stream").assertExists()
        assertEquals(listOf("sport1", "sport1-directv", "sport1-legacy").map { "/streams/$it.m3u8" },
            panel.hits.keys.filter { it.startsWith("/streams/sport1") && it.endsWith(".m3u8") })
        back()
        panel.brokenStreams += "sport1-legacy"
        select("sport1")
        until("chain exhausted") { shows("Failed to load stream. Please try another channel.") }
        panel.brokenStreams -= "sport1-directv"
        text("Retry").performClick()
        until("DirecTV source ready") { playing("sport1-directv") }
        text("Source 2/3: DirecTV native").assertExists()
    }

    @Test
    fun aPaidChannelPlaysOnlyWithATierAndAFreeConnection() {
        start()
        signIn()
        select("sport1")
        until("refused without a tier") { shows("Unable to start playback") }
        panel.markPaid("viewer@example.com", 1)
        panel.users[0].streams = 2
        text("Retry").performClick()
        until("refused at the limit") { shows("Concurrent connection limit (2) reached") }
        panel.users[0].streams = 0
        text("Retry").performClick()
        until("ready") { playing("sport1") }
        text("Source 1/3: panel directv").assertExists()
        assertEquals(1, panel.users[0].streams)
    }

    @Test
    fun accessCheckAsksForALoginOrAMappingWhenNothingElseCanPlay() = runBlocking {
        val sport = container.getSessionRepository().fetchChannels("directv", null).first.first { it.code == "sport1" }
        val vm = VideoPlayerViewModel(container)
        suspend fun play(channel: Channel) = vm.run { loadStreamInfo(channel, null); playbackState.value }
        (container.sessionStore.value as TokenStore).saveToken("expired")
        assertEquals(PlaybackState.Error("Login required to play this channel"), play(sport))
        (container.sessionStore.value as TokenStore).prefs.edit().clear().commit()
        assertEquals(PlaybackState.Error("Login required to play this channel"), play(sport.copy(streamSources = emptyList())))
        assertEquals(PlaybackState.Error("Channel 'Sport One' is not mapped to the panel"), play(sport.copy(panelChannelId = null, streamSources = emptyList())))
        // A play request cut off by leaving the channel ends quietly, not as a failed load.
        vm.playbackState.value = PlaybackState.Loading
        val job = synchronized(panel) {
            launch(Dispatchers.IO) { vm.loadStreamInfo(sport.copy(isFree = true), null) }.also { Thread.sleep(300); it.cancel() }
        }
        job.join()
        assertEquals(PlaybackState.Loading, vm.playbackState.value)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun keysSwipeAndControlsDriveThePlayerAndTheMainScreen() {
        panel.markPaid("viewer@example.com", 2)
        start()
        signIn()
        viewModel.chatViewModel.setState { copy(unreadCount = 2) }
        select("news1")
        until("ready") { ready() }
        val root = rule.onAllNodes(isRoot()).onFirst()
        root.performKeyInput { pressKey(Key.MediaPlayPause) }
        assertEquals(false, player()!!.playWhenReady)
        assertTrue(C.TRACK_TYPE_TEXT in player()!!.trackSelectionParameters.disabledTrackTypes)
        root.performKeyInput { pressKey(Key.Info); pressKey(Key.Guide); pressKey(Key.Settings) }
        rule.waitForIdle()
        assertFalse(C.TRACK_TYPE_TEXT in player()!!.trackSelectionParameters.disabledTrackTypes)
        assertEquals(listOf(true, true), listOf(state.miniGuideVisible, state.fullscreen))
        // The menu's second entry opens the channel grid; back closes it.
        root.performKeyInput { pressKey(Key.Menu); pressKey(Key.DirectionDown); pressKey(Key.DirectionCenter) }
        text("Exit").assertExists()
        root.performKeyInput { pressKey(Key.Back) }
        text("Exit").assertDoesNotExist()
        text("Chat (2)").assertExists()
        text("Mute").performClick()
        rule.waitForIdle()
        assertEquals(0f, player()!!.volume)
        text("Aspect").performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, playerView()!!.resizeMode)
        // The list is Movie One, News One, Sport One: channel up goes to the previous one, a swipe up to the next.
        root.performKeyInput { pressKey(Key.ChannelUp) }
        until("previous channel plays") { playing("movie1") }
        assertEquals("movie1", state.selectedChannelCode)
        root.performTouchInput { swipeUp() }
        until("next channel plays") { playing("news1") }
        assertEquals("news1", state.selectedChannelCode)
        text("Chat").performClick()
        assertTrue(viewModel.chatViewModel.uiState.value.isPanelOpen)
    }

    @Test
    fun aSiteStreamPlaysDirectlyAndMovesToTheNextFeedOnAPlayerError() {
        panel.brokenStreams += listOf("home", "away")
        start()
        val (home, away, national) = listOf("home", "away", "national").map { "${panel.url}streams/$it.m3u8" }
        viewModel.updateStreams(home, listOf(away, home, national))
        until("third feed ready") { playing("national") }
        assertTrue("/streams/away.m3u8" in panel.hits)
        viewModel.updateStreams(home, listOf(away))
        until("all feeds failed") { shows("All available feeds (Home, Away, National) failed to load.") }
        val tries = panel.hits.getValue("/streams/home.m3u8")
        text("Retry").performClick()
        until("feeds tried again") { panel.hits.getValue("/streams/home.m3u8") > tries }
        back()
    }

    /** Drawn with real text sizes: the voice pill of the main screen is not left over the player's PiP button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun softwareDecoderModeAndPictureInPictureFollowTheSettings() {
        start()
        text("Try Voice Search").assertExists()
        select("news1")
        until("ready") { ready() }
        val hardware = player()
        text("HW").performClick()
        until("the software-decoder player plays") { ready() && player() !== hardware }
        text("SW").assertExists()
        assertEquals("SOFTWARE", rule.activity.getSharedPreferences("focustv_decoder_prefs", 0).getString("decoder_mode", null))
        // Picture-in-picture only while the preference allows it.
        viewModel.setAutoplay(false)
        until("preference off") { runBlocking { preferences.data.first()[PreferenceKeys.pipEnabledKey] } == false }
        text("PiP").performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertFalse(rule.activity.isInPictureInPictureMode)
        viewModel.setAutoplay(true)
        until("preference on") { runBlocking { preferences.data.first()[PreferenceKeys.pipEnabledKey] } == true }
        text("PiP").performClick()
        until("picture-in-picture") { rule.activity.isInPictureInPictureMode }
    }

    /**
     * A phone held upright, drawn with real text sizes: the main screen's header controls are on screen (its search field
     * takes text, Sign In works) and a card shows its channel's whole name; the player shows the video above the station,
     * channel and programme lists; back closes an open chat panel first.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun uprightThePlayerListsChannelsWithTheirGuideAndBackClosesTheChatFirst() {
        start()
        rule.onNodeWithTag("channel_search").assertIsDisplayed().performTextInput("Sport")
        until("searched") { state.channels.map { it.title } == listOf("Sport One") }
        val layouts = mutableListOf<TextLayoutResult>()
        rule.onNode(hasText("Sport One") and hasAnyAncestor(hasTestTag("channel_sport1")), useUnmergedTree = true)
            .fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertFalse(layouts.single().isLineEllipsized(0))
        text("Clear").performClick()
        until("all channels") { state.channels.size == 3 }
        text("Sign In").assertIsDisplayed()
        signIn()
        rule.onNodeWithTag("favorite_news1").performClick()
        until("favourite") { state.channels.first { it.code == "news1" }.isFavorite }
        select("news1")
        until("ready") { playing("news1") }
        val start = System.currentTimeMillis() / 1_800_000 * 1_800_000
        fun range(format: java.text.DateFormat, from: Long) = format.format(java.util.Date(from)) + " - " + format.format(java.util.Date(from + 1_800_000))
        val hhmm = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
        until("the guide") { shows(range(android.text.format.DateFormat.getTimeFormat(rule.activity), start)) }
        listOf("★", range(hhmm, start), range(hhmm, start + 1_800_000)).forEach { text(it).assertExists() }
        assertEquals(2, rule.onAllNodesWithText("movie1").fetchSemanticsNodes().size)
        // The second "sport1" is the channel list's row: a paid channel meets the access check.
        rule.onAllNodesWithText("sport1")[1].performClick()
        until("refused without a tier") { shows("Unable to start playback") && state.selectedChannelCode == "sport1" }
        viewModel.chatViewModel.togglePanel()
        rule.waitForIdle()
        Espresso.pressBack()
        until("chat closed") { !viewModel.chatViewModel.uiState.value.isPanelOpen }
        assertTrue(playerView() != null)
        rule.waitForIdle()
        back()
    }

    @Test
    fun directvSignInTokenGuideAndLicence() = runBlocking {
        val repo = container.directvRepository.value as DirectvAuthRepository
        assertThrows(AuthenticationException::class.java) { runBlocking { repo.login(directv.username, "wrong") } }
        repo.login(directv.username, "dtvpass")
        repo.exchangeToken(directv.tokenIds.single(), "verifier")
        val store = container.tokenDataStore.value as TokenDataStore
        assertEquals(directv.accessTokens.single(), store.sessionFlow.first().accessToken)
        val guide = repo.loadGuide(0, 3_600_000)
        assertEquals(listOf("d101 programme 1", "d101 programme 2"), (guide.schedules[0] as GuideSchedule).programs.map { (it as GuideProgram).title })
        val callback = LicenseCallback(LicenseRepository(store, container.directvApi.value as DirectvApiService, repo.deviceId), "content-1", "play-1")
        val request = ExoMediaDrm.KeyRequest(byteArrayOf(1, 2, 3), "")
        assertArrayEquals(byteArrayOf(3, 2, 1), callback.executeKeyRequest(C.WIDEVINE_UUID, request))
        val sent = directv.licenceRequests.single()
        assertEquals(listOf(repo.deviceId, "content-1", "play-1", "UNIFIED_DTV_WEB"),
            listOf("deviceClassID", "contentID", "authorizationToken", "client_id").map { sent.get(it).asString })
        store.clearSession()
        assertThrows(IdentityCookieExpiredException::class.java) { callback.executeKeyRequest(C.WIDEVINE_UUID, request) }
        Unit
    }

    @Test
    fun softwareDecoderModeListsSoftwareDecodersFirst() {
        listOf("hw.avc.decoder" to false, "sw.avc.decoder" to true).forEach { (name, software) ->
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsSoftwareOnly(software).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080)).setColorFormats(intArrayOf(21)).build()
            ).build())
        }
        MediaCodecUtil.clearDecoderInfoCache()
        assertEquals(listOf("sw.avc.decoder", "hw.avc.decoder"), RenderersFactory.softwareFirst.getDecoderInfos("video/avc", false, false).map { it.name })
    }
}
