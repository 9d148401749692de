package com.zalvatia.focustv

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.update2.DecoderMode
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.ui.screens.VideoPlayerScreen
import directv.DirectvStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import panel.PanelStandIn
import panel.RealtimeStandIn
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
            Thread.sleep(10)
        }
    }

    private fun player(): Player? = generateSequence(listOf<View>(rule.activity.window.decorView)) { views ->
        views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<PlayerView>().firstOrNull()?.player

    private fun channels(): List<Channel> = runBlocking {
        container.getTokenManager().run { setPanelUsername("viewer@example.com"); setPanelPassword("secret1") }
        val repo = container.getSessionRepository()
        repo.fetchChannels("directv", repo.getToken()).first
    }

    private fun show(channels: List<Channel>, start: Int) = mutableIntStateOf(start).also { index ->
        rule.setContent {
            VideoPlayerScreen(channels, index.intValue, false, null, {}, null, {}, container.getMediaRepository(), emptySet(), false, null,
                false, null, index.intValue, null, channels, null, emptyList(), null, { index.intValue = it }, {}, false, {},
                DecoderMode.HARDWARE, {}, null, null, 0, true, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {})
        }
    }

    @Test
    fun panelChannelPlaysItsFirstSource() {
        show(channels(), 0)
        until("ready") { player()?.playbackState == Player.STATE_READY }
        rule.onNodeWithText("Source 1/3: panel directv").assertExists()
        assertEquals(1, panel.hits["/api/android/play"])
    }
}
