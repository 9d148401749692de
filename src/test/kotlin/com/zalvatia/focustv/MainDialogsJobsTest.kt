package com.zalvatia.focustv

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Looper
import android.speech.RecognitionService
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso
import app.sports.MainViewModel
import app.sports.ViewModelFactory
import app.update2.DecoderMode
import com.zalvatia.focustv.data.PreferenceKeys
import com.zalvatia.focustv.data.PreferencesDataStoreKt
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.ui.components.currentAndNext
import com.zalvatia.focustv.ui.components.isTourCompleted
import com.zalvatia.focustv.ui.components.markTourCompleted
import com.zalvatia.focustv.ui.components.matchesChannelQuery
import com.zalvatia.focustv.ui.components.programsFor
import guide.GuideChannel
import guide.GuideProgram
import guide.GuideSchedule
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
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

/** The main screen's panels and dialogs from MainActivity, on the panel stand-in, and their rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class MainDialogsJobsTest {
    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val viewModel get() = ViewModelProvider(rule.activity, ViewModelFactory(rule.activity.application))[MainViewModel::class.java]
    private val state get() = viewModel.uiState.value
    @Suppress("UNCHECKED_CAST")
    private val dataStore get() = PreferencesDataStoreKt.getDataStore(rule.activity) as DataStore<Preferences>

    @Before
    fun clearPreferences() = runBlocking<Unit> { dataStore.edit { it.clear() } }

    @After
    fun tearDown() {
        panel.close()
        System.clearProperty("focustv.panel.url")
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 40_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $state" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        rule.waitForIdle()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Past the intro to the channels; the welcome tour counts as seen unless [tour]. */
    private fun start(tour: Boolean = false) {
        if (!tour) markTourCompleted(rule.activity)
        rule.onNodeWithText("Skip").performClick()
        waitUntil { shown("News One") }
    }

    private fun signIn() {
        rule.onNodeWithText("Sign In").performClick()
        rule.onNodeWithTag("login_email").performTextInput("viewer@example.com")
        rule.onNodeWithTag("login_password").performTextInput("secret1")
        rule.onNodeWithTag("login_submit").performClick()
        waitUntil { !state.loginError && state.authorized }
    }

    private fun click(text: String, inTag: String) = rule.onNode(hasText(text) and hasAnyAncestor(hasTestTag(inTag))).performClick()

    /** A settings row, scrolled into view. */
    private fun setting(title: String) = rule.onNodeWithText(title).performScrollTo().performClick()

    @Test
    fun channelSwitcherShowsEachChannelsNowAndNextSelectsAndRefreshesTheGuide() {
        start()
        signIn()
        rule.onNodeWithTag("open_guide").performClick()
        waitUntil { shown("Now: Morning News") }
        assertTrue(rule.onAllNodes(hasText("Next: Weather Now", substring = true)).fetchSemanticsNodes().isNotEmpty())
        rule.onNodeWithTag("switcher_sport1").performClick()
        waitUntil { shown("Now: Match Day") }
        rule.onNodeWithText("Highlights").performClick()
        waitUntil { !state.miniGuideVisible }
        assertEquals("sport1", state.selectedChannel?.code)
        // The guide loads again every 30 minutes, by when the panel's 3-minute guide cache is stale.
        (rule.activity.application as FocusTvApplication).appContainer.getSessionRepository().clearCache()
        val guideLoads = panel.hits["/api/android/guide"] ?: 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        waitUntil { panel.hits["/api/android/guide"] == guideLoads + 1 }
    }

    @Test
    fun guideCurrentAndNextRules() {
        fun program(start: Int, end: Int) = GuideProgram(start * 60_000L, end * 60_000L, "p$start", null, null, null, null, null, null, null, null, false)
        val programs = listOf(program(90, 120), program(0, 30), program(30, 60))
        assertEquals(listOf("p30", "p90"), currentAndNext(programs, 45 * 60_000L).toList().map { it?.title })
        assertEquals(listOf(null, "p90"), currentAndNext(programs, 70 * 60_000L).toList().map { it?.title })
        assertEquals(listOf("p90", null), currentAndNext(programs, 100 * 60_000L).toList().map { it?.title })
        fun row(id: String, name: String) = GuideSchedule(GuideChannel(id, null, name, null, null, null, "Basic", false, 1), programs)
        val channel = Channel("News One", "news1", "", "", "", panelChannelId = "101")
        assertEquals(3, programsFor(channel, listOf(row("x", "Other"), row("101", "Other"))).size)
        assertEquals(listOf("p0", "p30", "p90"), programsFor(channel, listOf(row("x", "news one"))).map { it.title })
        assertTrue(programsFor(channel, listOf(row("x", "Other"))).isEmpty())
    }

    @Test
    fun searchNarrowsByNameAndCodeTogglesFavouritesAndSelects() {
        start()
        rule.onNodeWithTag("open_search").performClick()
        listOf("news1", "sport1", "movie1").forEach { rule.onNodeWithTag("search_result_$it").assertExists() }
        rule.onNodeWithTag("search_dialog_query").performTextInput("SPORT")
        rule.onNodeWithTag("search_result_news1").assertDoesNotExist()
        rule.onNodeWithTag("search_result_sport1").assertExists()
        rule.onNodeWithTag("search_dialog_query").performTextReplacement("movie1")
        rule.onNodeWithTag("search_code_movie1").assertExists()
        rule.onNodeWithTag("search_result_movie1").performTouchInput { longClick() }
        waitUntil { "movie1" in state.favorites }
        rule.onNodeWithTag("search_dialog_query").performTextReplacement("")
        rule.onNodeWithTag("search_filter_Favorites").performClick()
        rule.onNodeWithTag("search_result_news1").assertDoesNotExist()
        rule.onNodeWithTag("search_result_movie1").performClick()
        waitUntil { !state.searchOpen }
        assertEquals("movie1", state.selectedChannel?.code)
    }

    @Test
    fun searchMatchingRules() {
        val channel = Channel("Sport One", "sport1", "", "", "", callSign = "SPRT")
        listOf("", "  ", "sport o", "ONE", "rt1", "sprt").forEach { assertTrue(it, matchesChannelQuery(channel, it)) }
        listOf("sports", "news").forEach { assertFalse(it, matchesChannelQuery(channel, it)) }
    }

    @Test
    fun voiceCommandTurnsATypedPhraseIntoItsAction() {
        start()
        rule.onNodeWithText("Try Voice Search").performClick()
        rule.onNodeWithText("Speech recognition isn't available here: type a command instead").assertExists()
        rule.onNodeWithTag("voice_command_input").performTextInput("Switch to Sport One")
        rule.onNodeWithTag("voice_command_send").performClick()
        waitUntil { state.selectedChannel?.code == "sport1" }
        rule.onNodeWithTag("voice_command_dialog").assertDoesNotExist()
        // The pill is the channel list's: back from the player to it.
        Espresso.pressBack()
        waitUntil { rule.mainClock.advanceTimeByFrame(); state.selectedChannel == null }
        rule.onNodeWithText("Try Voice Search").performClick()
        rule.onNodeWithText("Open settings").performClick()
        waitUntil { state.settingsOpen }
        // With a recognizer but no microphone yet, opening asks for it; refused, Listen asks again.
        val recognizer = ComponentName("org.example.speech", "org.example.speech.Recognizer")
        shadowOf(rule.activity.packageManager).run { addServiceIfNotPresent(recognizer); addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE)) }
        viewModel.closeSettings()
        rule.onNodeWithText("Try Voice Search").performClick()
        rule.waitUntil(10_000) { shadowOf(rule.activity).lastRequestedPermission != null }
        val asked = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        rule.runOnUiThread { rule.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)) }
        rule.onNodeWithText("Microphone access is off: type a command instead").assertExists()
        rule.onNodeWithText("Listen").performClick()
        assertNotSame(asked, shadowOf(rule.activity).lastRequestedPermission)
    }

    @Test
    fun voicePhraseRules() {
        start()
        val vm = viewModel
        vm.onVoiceCommand("Open Settings")
        assertTrue(state.settingsOpen)
        vm.onVoiceCommand("tune to MOVIE1")
        assertEquals("movie1", state.selectedChannelCode)
        vm.onVoiceCommand("switch channel")
        assertEquals("news1", state.selectedChannelCode)
        vm.onVoiceCommand("switch channel")
        assertEquals("sport1", state.selectedChannelCode)
        vm.onVoiceCommand("watch weather")
        assertTrue(state.searchOpen)
        assertEquals("weather", state.searchQuery)
        vm.onVoiceCommand("search sports")
        assertEquals("sports", state.searchQuery)
        vm.onVoiceCommand("open guide")
        assertTrue(state.miniGuideVisible)
    }

    @Test
    fun settingsSwitchTheDecoderQualityAndPictureInPictureAndClearTheCache() {
        start()
        rule.onNodeWithTag("open_settings").performClick()
        setting("Video decoder")
        assertEquals(DecoderMode.SOFTWARE, state.decoderMode)
        assertEquals("SOFTWARE", rule.activity.getSharedPreferences("focustv_decoder_prefs", Context.MODE_PRIVATE).getString("decoder_mode", null))
        setting("Playback quality")
        waitUntil { shown("1080p") }
        rule.onNodeWithTag("settings_pip_switch").performScrollTo().performClick()
        waitUntil { runBlocking { dataStore.data.first()[PreferenceKeys.pipEnabledKey] } == true }
        assertEquals("1080p", runBlocking { dataStore.data.first()[PreferenceKeys.playbackQualityKey] })
        val channelLoads = panel.hits["/api/android/channels"] ?: 0
        setting("Clear cache")
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
        waitUntil { panel.hits["/api/android/channels"] == channelLoads + 1 && shown("News One") }
        assertTrue(File(rule.activity.filesDir, "channels.json").exists())
    }

    @Test
    fun logOutAsksFirstAndCancelKeepsTheSession() {
        start()
        signIn()
        rule.onNodeWithTag("open_settings").performClick()
        setting("Log out")
        click("Cancel", "two_button_dialog")
        rule.onNodeWithTag("two_button_dialog").assertDoesNotExist()
        assertTrue(state.authorized)
        setting("Log out")
        click("Log out", "two_button_dialog")
        waitUntil { !state.authorized && !state.settingsOpen }
        assertNull((rule.activity.application as FocusTvApplication).appContainer.getSessionRepository().tokenStore.getToken())
    }

    @Test
    fun devicesListDisconnectRemoveResetAndShowTheirErrors() {
        start()
        rule.onNodeWithTag("open_settings").performClick()
        setting("Manage devices")
        waitUntil { shown("Not logged in") }
        click("Close", "device_management_dialog")
        signIn()
        rule.onNodeWithTag("open_settings").performClick()
        setting("Manage devices")
        waitUntil { shown("Living room TV") && shown("Phone") && shown("Tablet") }
        click("Disconnect", "device_2")
        waitUntil { !shown("Phone") }
        click("Remove", "device_3")
        waitUntil { !shown("Tablet") }
        assertEquals(listOf(1), panel.users[0].devices.map { it.id })
        panel.down = true
        click("Disconnect", "device_1")
        waitUntil { shown("HTTP 503 Service Unavailable") }
        click("OK", "single_button_dialog")
        panel.down = false
        click("Reset all devices", "device_management_dialog")
        click("Reset", "two_button_dialog")
        waitUntil { shown("No devices are signed in") }
        assertTrue(panel.users[0].devices.isEmpty())
    }

    @Test
    fun welcomeTourOnFirstRunStepsInOrderOpensFeaturesAndIsRemembered() {
        start(tour = true)
        rule.onNodeWithTag("welcome_tour_dialog").assertExists()
        rule.onNodeWithText("Voice Search").assertExists()
        rule.onNodeWithTag("welcome_tour_next_button").performClick()
        rule.onNodeWithText("Channel Guide").assertExists()
        rule.onNodeWithTag("welcome_tour_back_button").performClick()
        rule.onNodeWithText("Voice Search").assertExists()
        repeat(3) { rule.onNodeWithTag("welcome_tour_next_button").performClick() }
        rule.onNodeWithText("Settings").assertExists()
        rule.onNodeWithTag("welcome_tour_action_button").performClick()
        waitUntil { state.settingsOpen }
        rule.onNodeWithTag("welcome_tour_dialog").assertDoesNotExist()
        assertTrue(isTourCompleted(rule.activity))
        // The tooltip tour, from the settings: its steps in order, each with its feature's action.
        setting("Feature tour")
        rule.onNodeWithText("STEP 1 OF 5").assertExists()
        rule.onNodeWithText("Next Step").performClick()
        rule.onNodeWithText("STEP 2 OF 5").assertExists()
        rule.onNodeWithText("Explore Channel Rail").performClick()
        waitUntil { state.miniGuideVisible }
        rule.activityRule.scenario.recreate()
        waitUntil { shown("News One") }
        rule.onNodeWithTag("welcome_tour_dialog").assertDoesNotExist()
    }
}
