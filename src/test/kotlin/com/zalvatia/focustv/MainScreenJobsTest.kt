package com.zalvatia.focustv

import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.lifecycle.ViewModelProvider
import app.core.ChannelFilterLambda
import app.sports.MainViewModel
import app.sports.PlayerUiState
import app.sports.ViewModelFactory
import com.zalvatia.focustv.chat.ChatUiState
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.TvPackage
import java.time.Duration
import kotlinx.coroutines.runBlocking
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.zalvatia.focustv.data.PreferencesDataStoreKt
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import panel.PanelStandIn

/** The main screen's jobs from MainActivity, on the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class MainScreenJobsTest {
    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val viewModel get() = ViewModelProvider(rule.activity, ViewModelFactory(rule.activity.application))[MainViewModel::class.java]
    private val state get() = viewModel.uiState.value

    /** The preferences store lives as long as the process, so each test starts it empty. */
    @Before
    fun clearPreferences() = runBlocking<Unit> {
        @Suppress("UNCHECKED_CAST")
        (PreferencesDataStoreKt.getDataStore(rule.activity) as DataStore<Preferences>).edit { it.clear() }
    }

    @After
    fun tearDown() {
        panel.close()
        System.clearProperty("focustv.panel.url")
    }

    /** Lets the panel calls (on their own threads) and the main looper's delays run until [done]. */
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

    private fun start() {
        rule.onNodeWithText("Skip").performClick()
        waitUntil { shown("News One") }
    }

    private fun signIn(password: String) {
        rule.onNodeWithTag("login_email").performTextInput("viewer@example.com")
        rule.onNodeWithTag("login_password").performTextInput(password)
        rule.onNodeWithTag("login_submit").performClick()
    }

    @Test
    fun startShowsTheChannelsAndPackagesAfterTheIntro() {
        start()
        listOf("Sport One", "Movie One", "Basic", "Sports Plus", "Cinema").forEach { assertTrue(it, shown(it)) }
    }

    @Test
    fun aFailedLoadShowsRetryWhichLoadsAgain() {
        panel.down = true
        rule.onNodeWithText("Skip").performClick()
        waitUntil { shown("Retry") }
        assertTrue(state.loadFailed)
        panel.down = false
        rule.onNodeWithText("Retry").performClick()
        waitUntil { shown("News One") }
    }

    @Test
    fun logInRefusesEmptyFieldsAndWrongPasswordsThenReopensTheChosenPackage() {
        start()
        rule.onAllNodesWithText("Cinema").onFirst().performClick()
        rule.onNodeWithTag("login_submit").performClick()
        rule.onNodeWithText("Enter your email and password").assertExists()
        signIn("wrong")
        waitUntil { shown("HTTP 401 Unauthorized") }
        rule.onNodeWithTag("login_password").performTextReplacement("secret1")
        rule.onNodeWithTag("login_submit").performClick()
        waitUntil { !state.loginError }
        assertTrue(state.authorized)
        assertEquals("Cinema", state.pendingPackage)
        assertTrue(state.packageOpen)
        assertTrue((rule.activity.application as FocusTvApplication).appContainer.getSessionRepository().tokenStore.getToken()!!.isNotBlank())
    }

    @Test
    fun signUpFromTheLoginScreenAndTheDialog() {
        start()
        rule.onNodeWithText("Sign In").performClick()
        rule.onNodeWithTag("login_email").performTextInput("viewer@example.com")
        rule.onNodeWithTag("login_password").performTextInput("secret1")
        rule.onNodeWithText("Create Account").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("409") == true }
        rule.onNodeWithTag("login_email").performTextReplacement("new@example.com")
        rule.onNodeWithText("Create Account").performClick()
        waitUntil { !state.loginError && state.authorized }

        viewModel.uiState.value = state.copy(showSignupDialog = true)
        rule.onNodeWithText("Username").performTextInput("third")
        rule.onNodeWithText("Email").performTextInput("viewer@example.com")
        rule.onNodeWithText("Password").performTextInput("12345")
        val signUp = { rule.onAllNodesWithText("Sign Up").onLast() }
        signUp().performClick()
        rule.onNodeWithText("Password must be at least 6 characters").assertExists()
        rule.onNodeWithText("Password").performTextInput("6")
        // While the request runs the button is off; a refused one (the email is taken) turns it on again.
        synchronized(panel) {
            signUp().performClick()
            signUp().assertIsNotEnabled()
        }
        waitUntil { runCatching { signUp().assertIsEnabled() }.isSuccess }
        assertTrue(state.showSignupDialog)
        rule.onNodeWithText("Email").performTextReplacement("third@example.com")
        signUp().performClick()
        waitUntil { !state.showSignupDialog }
        assertTrue(panel.users.any { it.email == "third@example.com" })
    }

    @Test
    fun channelListFiltersSearchesKeepsFavouritesAndSelects() {
        start()
        rule.onNodeWithText("Free").performClick()
        waitUntil { state.channels.map { it.title } == listOf("News One") }
        rule.onNodeWithText("All").performClick()
        rule.onNodeWithTag("channel_search").performTextInput("sport")
        waitUntil { state.channels.map { it.title } == listOf("Sport One") }
        rule.onNodeWithText("Clear").performClick()
        rule.onNodeWithTag("favorite_movie1").performClick()
        rule.onNodeWithText("Favorites").performClick()
        waitUntil { state.channels.map { it.code } == listOf("movie1") }

        rule.activityRule.scenario.recreate()
        waitUntil { shown("Movie One") && state.selectedCategory == "Favorites" }
        assertEquals(listOf("movie1"), state.channels.map { it.code })
        rule.onNodeWithTag("channel_movie1").performClick()
        assertEquals("movie1", state.selectedChannel?.code)
        assertEquals("movie1", state.selectedChannelCode)
    }

    @Test
    fun channelFilterRules() {
        val vm = viewModel
        fun channel(title: String, pkg: String, free: Boolean) = Channel(title, title.lowercase(), "", "", "", isFree = free, packageName = pkg)
        val channels = listOf(channel("Zed", "Cinema", false), channel("Alpha", "Basic", true), channel("Mid", "Cinema", false))
        fun run(category: String, favorites: Set<String> = emptySet(), query: String = ""): List<String> {
            var out: PlayerUiState? = null
            val values = arrayOf<Any?>(channels, favorites, category, "", false, PlayerUiState(searchQuery = query), null, false, true,
                listOf(TvPackage("Cinema", false, false)), ChatUiState())
            runBlocking { ChannelFilterLambda(vm)({ out = it }, values) }
            return out!!.channels.map { it.title }
        }
        assertEquals(listOf("Alpha", "Mid", "Zed"), run("All"))
        assertEquals(listOf("Alpha"), run("Free"))
        assertEquals(listOf("Mid", "Zed"), run("Cinema"))
        assertEquals(emptyList<String>(), run("Unknown"))
        assertEquals(listOf("Zed"), run("Favorites", setOf("zed")))
        assertEquals(listOf("Mid"), run("All", query = "MI"))
        assertNull(state.selectedChannel)
    }
}
