package com.zalvatia.focustv

import android.media.MediaFormat
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.swipeUp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.drm.LicenseCallback
import app.drm.LicenseRepository
import app.playback.PlaybackState
import app.sports.VideoPlayerViewModel
import app.sports.loadStreamInfo
import app.stream.auth.DirectvAuthRepository
import app.update2.DecoderMode
import com.zalvatia.focustv.chat.ChatViewModel
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.repository.ChatRepository
import com.zalvatia.focustv.feature.stream.data.remote.DirectvApiService
import com.zalvatia.focustv.feature.stream.domain.model.AuthenticationException
import com.zalvatia.focustv.feature.stream.domain.model.IdentityCookieExpiredException
import com.zalvatia.focustv.ui.screens.DirectStreamScreen
import com.zalvatia.focustv.ui.screens.VideoPlayerScreen
import directv.DirectvStandIn
import guide.GuideProgram
import guide.GuideSchedule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import panel.PanelStandIn
import panel.RealtimeStandIn
import playback.RenderersFactory
import session.TokenStore
import store.TokenDataStore
import java.time.Duration

/** The player's jobs on the stand-ins, through the container FocusTvApplication builds. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }
    private val realtime = RealtimeStandIn(panel).also { System.setProperty("focustv.realtime.url", it.url) }
    private val directv = DirectvStandIn().also { System.setProperty("focustv.directv.url", it.url) }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val container get() = (rule.activity.application as FocusTvApplication).appContainer
    private val events = mutableListOf<String>()
    private val loading = mutableStateOf(false)
    private val shown = mutableStateOf(true)

    @After
    fun tearDown() {
        listOf(panel, realtime, directv).forEach { it.close() }
        listOf("panel", "realtime", "directv").forEach { System.clearProperty("focustv.$it.url") }
    }

    private fun until(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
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
    private fun text(text: String) = rule.onNodeWithText(text)
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun channels(): List<Channel> = runBlocking {
        container.getTokenManager().run { setPanelUsername("viewer@example.com"); setPanelPassword("secret1") }
        val repo = container.getSessionRepository()
        repo.fetchChannels("directv", repo.getToken()).first + repo.fetchChannels("sling", repo.getToken()).first
    }

    private fun log(name: String): (Any?) -> Unit = { events += "$name:$it" }

    /** VideoPlayerScreen as the main screen opens it; the index follows onItemSelected. */
    private fun show(channels: List<Channel>, start: Int, chat: ChatViewModel? = null) = mutableIntStateOf(start).also { index ->
        val muted = mutableStateOf(false)
        rule.setContent {
            if (shown.value) VideoPlayerScreen(
                channels, index.intValue, false, log("changed"), {}, null, log("code"), container.getMediaRepository(), emptySet(),
                loading.value, null, muted.value, chat, index.intValue, { events += "guide" }, channels, null, emptyList(), null,
                { index.intValue = it; events += "item:$it" }, {}, false, log("fullscreen"), DecoderMode.HARDWARE, {}, null, null, 0,
                true, log("overlay"), {}, {}, {}, { muted.value = !muted.value }, {}, log("subtitles"), { events += "multiview" }, {}, {}, {}
            )
        }
    }

    @Test
    fun panelChannelPlaysItsFirstSource() {
        show(channels(), 0)
        until("ready") { ready() }
        text("Source 1/3: panel directv").assertExists()
        assertEquals(1, panel.hits["/api/android/play"])
        assertTrue(panel.hits.getValue("/streams/news1/0.aac") >= 1)
    }

    @Test
    fun failingSourcesFallBackInOrderUntilTheChainIsExhausted() {
        panel.markPaid("viewer@example.com", 2)
        panel.brokenStreams += listOf("sport1", "movie1", "movie1-legacy")
        val index = show(channels(), 1)
        until("legacy source ready") { ready() }
        text("Source 3/3: legacy stream").assertExists()
        assertTrue(listOf("/streams/sport1.m3u8", "/api/android/directv/stream", "/api/android/legacy/stream").all { it in panel.hits })
        index.intValue = 2
        until("chain exhausted") { shows("Failed to load stream. Please try another channel.") }
        text("Retry").performClick()
        val tries = panel.hits.getValue("/api/android/legacy/stream")
        until("chain run again") { panel.hits.getValue("/api/android/legacy/stream") > tries }
    }

    @Test
    fun accessCheckAllowsRefusesOrLimitsAsThePanelAnswers() = runBlocking {
        val sport = channels().first { it.code == "sport1" }
        val vm = VideoPlayerViewModel(container)
        suspend fun play(channel: Channel) = vm.run { loadStreamInfo(channel, null); playbackState.value }
        assertEquals(PlaybackState.Error("Unable to start playback"), play(sport))
        panel.markPaid("viewer@example.com", 1)
        panel.users[0].streams = 2
        assertEquals(PlaybackState.Error("Concurrent connection limit (2) reached"), play(sport))
        panel.users[0].streams = 0
        assertEquals("Source 1/3: panel directv", (play(sport) as PlaybackState.Source).streamLabel)
        (container.sessionStore.value as TokenStore).saveToken("expired")
        assertEquals(PlaybackState.Error("Login required to play this channel"), play(sport))
        (container.sessionStore.value as TokenStore).prefs.edit().clear().commit()
        container.getTokenManager().setPanelUsername("")
        assertEquals(PlaybackState.Error("Login required to play this channel"), play(sport.copy(streamSources = emptyList())))
        assertEquals(PlaybackState.Error("Channel 'Sport One' is not mapped to the panel"), play(sport.copy(panelChannelId = null, streamSources = emptyList())))
        // Without a login a channel with a source still walks the chain: panel, DirecTV, legacy, then the end.
        assertEquals("Source 1/3: panel directv", (play(sport) as PlaybackState.Source).streamLabel)
        vm.advance(sport)
        assertEquals("Source 2/3: DirecTV native", (vm.playbackState.value as PlaybackState.Source).streamLabel)
        vm.advance(sport)
        assertEquals("${panel.url}streams/sport1-legacy.m3u8", (vm.playbackState.value as PlaybackState.Source).auth.m3u8Url)
        vm.advance(sport)
        assertEquals(PlaybackState.Error("Failed to load stream. Please try another channel."), vm.playbackState.value)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun keysSwipeAndControlsDriveThePlayerAndTheScreen() {
        val chat = ChatViewModel(container.chatRepository.value as ChatRepository).apply { setState { copy(unreadCount = 2) } }
        show(channels(), 0, chat)
        until("ready") { ready() }
        val root = rule.onRoot()
        root.performKeyInput { pressKey(Key.MediaPlayPause) }
        assertEquals(false, player()!!.playWhenReady)
        assertTrue(player()!!.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT))
        root.performKeyInput { pressKey(Key.Info); pressKey(Key.Guide); pressKey(Key.Settings) }
        rule.waitForIdle()
        assertTrue(!player()!!.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT))
        root.performKeyInput { pressKey(Key.Menu); pressKey(Key.DirectionDown); pressKey(Key.DirectionCenter) }
        text("Sport One").assertExists()
        root.performKeyInput { pressKey(Key.Back) }
        text("Sport One").assertDoesNotExist()
        text("Chat (2)").assertExists()
        text("Mute").performClick()
        rule.waitForIdle()
        assertEquals(0f, player()!!.volume)
        text("Aspect").performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, playerView()!!.resizeMode)
        text("Multi-View").performClick()
        root.performKeyInput { pressKey(Key.ChannelUp) }
        until("previous channel plays") { ready() && player()!!.currentMediaItem?.localConfiguration?.uri.toString().endsWith("local1.m3u8") }
        text("Source 1/2: panel sling").assertExists()
        root.performTouchInput { swipeUp() }
        assertEquals(listOf("subtitles:true", "guide", "fullscreen:true", "overlay:true", "multiview", "overlay:true", "item:3"), events.take(7))
        assertEquals(setOf("item:0"), events.drop(7).toSet())
    }

    @Test
    fun directStreamMovesToTheNextFeedOnAPlayerError() {
        panel.brokenStreams += listOf("home", "away")
        val feeds = mutableStateOf(listOf("home", "away", "national").map { "${panel.url}streams/$it.m3u8" })
        rule.setContent { DirectStreamScreen(feeds.value[0], feeds.value, {}) }
        until("third feed ready") { ready() }
        assertTrue(player()!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("national.m3u8") && "/streams/away.m3u8" in panel.hits)
        feeds.value = feeds.value.take(2)
        until("all feeds failed") { shows("All available feeds (Home, Away, National) failed to load.") }
        val tries = panel.hits.getValue("/streams/home.m3u8")
        text("Retry").performClick()
        until("feeds tried again") { panel.hits.getValue("/streams/home.m3u8") > tries }
    }

    @Test
    fun keepAliveRunsWhileAChannelPlaysAndLeavingStopsTheSession() {
        show(channels(), 0)
        until("subscribed") { ready() && realtime.frames.any { "subscribe" in it } }
        assertTrue(realtime.frames.first().contains("\"channelId\":\"101\""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        until("keep-alive") { realtime.frames.any { "keepalive" in it } }
        val vm = ViewModelProvider.create(rule.activity.viewModelStore, viewModelFactory { })[VideoPlayerViewModel::class]
        loading.value = true
        until("stop sent") { realtime.frames.any { "\"stop\"" in it } }
        assertEquals(listOf(null, null, false), listOf(vm.keepAliveJob, vm.realtimeChannel, vm.isStreaming))
        shown.value = false
        until("session closed") { realtime.frames.any { "unsubscribe" in it } && realtime.openSockets.isEmpty() }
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
