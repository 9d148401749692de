package com.zalvatia.focustv

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.platform.app.InstrumentationRegistry
import app.sports.MainViewModel
import app.sports.ViewModelFactory
import app.update.Downloading
import app.update.Error
import app.update.UpdateManager
import app.update.UpdateStateFactory
import com.google.firebase.messaging.RemoteMessage
import com.zalvatia.focustv.data.PreferencesDataStoreKt
import com.zalvatia.focustv.data.model.LoginRequest
import com.zalvatia.focustv.data.repository.ChatRepository
import com.zalvatia.focustv.service.FocusTvFirebaseMessagingService
import dashboard.PaymentViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notifications.NotificationHelper
import com.zalvatia.focustv.ui.components.markTourCompleted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import panel.PanelStandIn

/** Chat, push, payment, update, permission and themed-host jobs, from MainActivity (and the FCM service) on the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class ChatJobsTest {
    /**
     * Declared before the rule, so the property is set before the activity starts and reads the
     * panel's URL.
     */
    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Getters, not stored values, because the activity changes when a test recreates it.
     */
    private val container get() = (rule.activity.application as FocusTvApplication).appContainer
    private val chatRepository get() = container.chatRepository.value as ChatRepository
    /**
     * The same owner gets the same MainViewModel back, not a new one.
     */
    private val viewModel get() = ViewModelProvider(rule.activity, ViewModelFactory(rule.activity.application))[MainViewModel::class.java]
    private val state get() = viewModel.uiState.value
    private val chat get() = viewModel.chatViewModel

    /** The preferences store lives as long as the process, so each test starts it empty. */
    @Before
    fun clearPreferences() = runBlocking<Unit> {
        @Suppress("UNCHECKED_CAST")
        (PreferencesDataStoreKt.getDataStore(rule.activity) as DataStore<Preferences>).edit { it.clear() }
        // Clearing the store also drops the tour's completion, so it is marked again.
        markTourCompleted(rule.activity)
    }

    /**
     * JUnit builds a new instance per test, so each test closes its own panel.
     */
    @After
    fun tearDown() = panel.close()

    /** Lets the panel calls (on their own threads), the main looper's delays and the screen's effects run until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // After 40 s the wait fails and reports the current state instead of hanging.
        val end = System.currentTimeMillis() + 40_000
        while (true) {
            rule.waitForIdle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out: $state" }
            // Moves the paused main looper's clock on by 100 ms so delayed posts run. The sleep
            // gives background threads time to proceed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Matches on substrings across all nodes, so partial text and several matches both count.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun start() {
        // Leaves the first screen, then waits until the main screen's content has loaded.
        rule.onNodeWithText("Skip").performClick()
        waitFor { shows("News One") }
    }

    /** Signs in through the main view model (the login screen's own job is MainScreenJobsTest's). */
    private fun signIn(email: String, password: String) {
        // login suspends, so it runs in the view model's scope while waitFor polls for the result.
        viewModel.viewModelScope.launch { viewModel.login(LoginRequest(email, password)) }
        waitFor { !state.loginError && state.authorized }
    }

    /** The URL of the next page that the app opened in the browser. */
    private fun openedPage(): String {
        // Peeks first so the wait does not consume the intent; nextStartedActivity then takes it.
        waitFor { shadowOf(rule.activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        return shadowOf(rule.activity).nextStartedActivity.dataString!!
    }

    @Test
    fun chatButtonOpensThePanelWhereAGuestSendsAndABlankMessageIsRefused() {
        start()
        rule.onNodeWithContentDescription("Support Chat Panel").assertDoesNotExist()
        rule.onNodeWithTag("open_chat").performClick()
        waitFor { chat.uiState.value.isConnected && !chat.uiState.value.isLoading }
        // A guest's chat opens through the anonymous session endpoint.
        assertTrue(panel.hits.containsKey("/api/support/anon-session"))
        rule.onNode(hasSetTextAction() and hasAnyAncestor(hasContentDescription("Support Chat Panel"))).performTextInput("   ")
        rule.onNodeWithContentDescription("Send").assertIsNotEnabled()
        rule.onNode(hasSetTextAction() and hasAnyAncestor(hasContentDescription("Support Chat Panel"))).performTextReplacement("My stream stutters")
        rule.onNodeWithContentDescription("Send").performClick()
        // The panel's opening reload may still land after the send, so the list is read again.
        waitFor { !chat.uiState.value.isSending && runBlocking { chatRepository.getMessages() }.isNotEmpty() }
        // The panel holds only the guest's one sent message.
        assertEquals(listOf("My stream stutters"), runBlocking { chatRepository.getMessages() }.map { it.message })
        // Reloads so the sent message appears on screen.
        chat.loadMessages()
        waitFor { shows("My stream stutters") }
        rule.onNodeWithContentDescription("Close chat panel").performClick()
        rule.onNodeWithContentDescription("Support Chat Panel").assertDoesNotExist()
    }

    @Test
    fun openingTheChatShowsTheUnreadCountAndMarksTheMessagesRead() {
        start()
        signIn("viewer@example.com", "secret1")
        val counts = mutableListOf<Int>()
        // The Unconfined collector records every unread count as it changes, so the brief count of
        // 1 before marking read is caught.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { chat.uiState.collect { counts += it.unreadCount } }
        rule.onNodeWithTag("open_chat").performClick()
        waitFor { chat.uiState.value.messages.singleOrNull()?.read == true && chat.uiState.value.unreadCount == 0 }
        watch.cancel()
        assertTrue(shows("Welcome to FocusTV support!"))
        assertTrue(counts.toString(), 1 in counts)
        // The panel itself now counts no unread messages.
        assertEquals(0, runBlocking { chatRepository.getUnreadCount() }.count)
    }

    @Test
    fun adminSendsToAUserAndSeesAllMessages() {
        start()
        signIn("support@example.com", "admin1")
        // runOnIdle starts the send on the main thread once Compose is idle.
        rule.runOnIdle { chat.sendAdminMessage(1, "Your package is active") }
        waitFor { chat.uiState.value.messages.size == 2 && !chat.uiState.value.isSending }
        assertEquals(listOf(1, 1), chat.uiState.value.messages.map { it.userId })
        // An invalid token makes the next admin send fail with an error.
        container.getTokenManager().saveToken("not-a-token")
        rule.runOnIdle { chat.sendAdminMessage(1, "Not signed in") }
        waitFor { chat.uiState.value.error != null }
    }

    @Test
    fun pushMessagesAreSortedPostedKeptAndTheirTapOpensTheChatOrTheSubscription() {
        start()
        // The service is built on its own; it posts and stores messages just as it does in the
        // app.
        val service = Robolectric.buildService(FocusTvFirebaseMessagingService::class.java).create().get()
        fun push(vararg data: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
        push("type" to "support", "body" to "We replied")
        push("title" to "Upcoming charge", "body" to "Your plan renews")
        push("type" to "team", "title" to "Lions live")
        // Notifications are posted in push order, and the team push uses its own channel.
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("support_chat", "subscription_alerts", "favorite_teams"), posted.map { it.channelId })
        // Only the first two taps are checked here.
        val taps = posted.take(2).map { shadowOf(it.contentIntent).savedIntent }
        assertEquals(listOf(setOf("open_chat_panel"), setOf("open_subscription_dialog")), taps.map { it.extras!!.keySet() })
        val history = NotificationHelper.getNotifications(service)
        // History is newest first and holds no team alert, because team alerts are not saved.
        assertEquals(listOf("SUBSCRIPTION" to "OPEN_SUBSCRIPTION", "SUPPORT" to "OPEN_CHAT"), history.map { it.type to it.actionType })
        // A support push with no title is stored as "Support Message".
        assertEquals(listOf("Upcoming charge", "Support Message"), history.map { it.title })
        // A tap reaches the running MainActivity (singleTop) as a new intent.
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, taps[0]) }
        waitFor { shows("Live Support") }
        rule.onNodeWithContentDescription("Support Chat Panel").assertExists()
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, taps[1]) }
        waitFor { shows("Unlock") }
    }

    @Test
    fun theNotificationCentreListsThePushHistoryAndATapOpensWhatItsPushOpened() {
        start()
        val service = Robolectric.buildService(FocusTvFirebaseMessagingService::class.java).create().get()
        fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
        push("type" to "support", "body" to "Reply from Dana")
        push("title" to "Upcoming charge", "body" to "Your plan renews")
        push("type" to "support", "body" to "We replied")
        rule.onNodeWithContentDescription("Notifications").performClick()
        waitFor { shows("Your plan renews") }
        // All three pushes start unread.
        assertEquals(3, state.unreadCount)
        // A dismissed message leaves the history and the bell's count.
        rule.onNode(hasText("Dismiss") and hasAnyAncestor(hasText("We replied"))).performClick()
        waitFor { !shows("We replied") && state.unreadCount == 2 }
        // Sorted, because only which messages remain matters here.
        assertEquals(listOf("Reply from Dana", "Your plan renews"), NotificationHelper.getNotifications(rule.activity).map { it.body }.sorted())
        // A support message opens the chat, and the centre closes under it.
        rule.onNodeWithText("Reply from Dana").performClick()
        waitFor { chat.uiState.value.isPanelOpen && state.unreadCount == 1 }
        // Extra looper turns let the centre finish closing before it is checked.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rule.waitForIdle() }
        assertFalse(state.notificationsOpen)
        rule.onNodeWithContentDescription("Close chat panel").performClick()
        rule.onNodeWithContentDescription("Notifications").performClick()
        rule.onNodeWithText("Upcoming charge").performClick()
        waitFor { shows("Unlock") && !state.notificationsOpen }
        // The tapped messages are read: the bell counts none.
        assertEquals(0, state.unreadCount)
        // Every remaining message was tapped, so all of them are stored as read.
        assertTrue(NotificationHelper.getNotifications(rule.activity).all { it.isRead })
    }

    @Test
    fun newPushTokenIsRegisteredWithThePanel() {
        // No start(): the token is registered through the service alone.
        Robolectric.buildService(FocusTvFirebaseMessagingService::class.java).create().get().onNewToken("fcm-123")
        waitFor { panel.hits["/api/support/fcm-token"] != null }
        // The token is also kept locally.
        assertEquals("fcm-123", container.getTokenManager().getFcmToken())
    }

    @Test
    fun lockedPackageOpensTheSubscriptionWhoseCheckoutRefreshAndPortalWork() {
        start()
        signIn("viewer@example.com", "secret1")
        // The name can match several nodes, so the first one is clicked.
        rule.onAllNodesWithText("Cinema").onFirst().performClick()
        waitFor { shows("Premium") }
        rule.onNodeWithText("Premium").performClick()
        rule.onNodeWithText("Subscribe").performClick()
        // Checkout opens in the browser under the panel's address.
        assertTrue(openedPage().startsWith(panel.url + "checkout/"))
        // Unpaid: the package stays locked.
        rule.onNodeWithText("Unlock Cinema").assertExists()
        // Payment is recorded only on the panel; the app learns of it through its next calls.
        panel.markPaid("viewer@example.com", 2)
        rule.onNodeWithText("Cancel").performClick()
        rule.onAllNodesWithText("Cinema").onFirst().performClick()
        waitFor { shows("Active Subscription") }
        rule.onNodeWithText("Refresh status").performClick()
        waitFor { state.userTier != null && state.packages.single { it.name == "Cinema" }.accessible }
        // Twice, to check that every Change plan opens the portal again, not just the first one.
        repeat(2) {
            rule.onNodeWithText("Change plan").performClick()
            assertEquals(panel.url + "portal/1", openedPage())
        }
    }

    @Test
    fun checkoutAndPortalNeedASignedInUser() {
        // No sign-in, so both calls find no user token.
        val payment = container.paymentViewModel.value as PaymentViewModel
        rule.runOnIdle { payment.createSubscription(2) }
        waitFor { !payment.stateFlow.value.isLoading }
        assertEquals("Not logged in", payment.stateFlow.value.error)
        // createPortalSession gives an empty map instead of throwing.
        assertEquals(emptyMap<Any, Any>(), runBlocking { payment.createPortalSession() })
    }

    private val updates get() = container.panelUpdateManager.value as UpdateManager

    /** A newer release on the panel, found as the app starts again. */
    private fun newerReleaseAtStart() {
        // Version code 2 makes the release newer. Recreating the activity runs the start-up check
        // again.
        panel.latestVersionCode = 2
        rule.activityRule.scenario.recreate()
        waitFor { shows("A new version (1.2)") }
    }

    @Test
    fun anUpdateFoundAtStartIsPutOffOrDownloadedAndInstalled() {
        newerReleaseAtStart()
        rule.onNodeWithText("Later").performClick()
        waitFor { !shows("A new version") }
        // Later drops the offer entirely.
        assertNull(updates.updateInfo)
        newerReleaseAtStart()
        val progress = mutableListOf<Float>()
        // Collects every Downloading progress value.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { updates.state.collect { (it as? Downloading)?.let { d -> progress += d.progress } } }
        val installer = rule.activity.packageManager.packageInstaller
        rule.onNodeWithText("Update Now").performClick()
        waitFor { updates.state.value === UpdateStateFactory.Installing && installer.allSessions.size == 1 }
        watch.cancel()
        // The whole APK is saved in the cache as update.apk.
        assertEquals(panel.apk.size.toLong(), rule.activity.cacheDir.resolve("update.apk").length())
        // Progress takes more than one step and never goes back.
        assertTrue(progress.toString(), progress.size > 1 && progress == progress.sorted())
    }

    @Test
    fun sameVersionIsNotOfferedAndAFailedDownloadShowsItsErrorInTheSnackbar() {
        // No start(): the launch check finds nothing newer than the installed version.
        waitFor { updates.state.value === UpdateStateFactory.Unavailable }
        assertNull(updates.updateInfo)
        newerReleaseAtStart()
        // From here on, the panel fails the download with HTTP 503.
        panel.down = true
        rule.onNodeWithText("Update Now").performClick()
        waitFor { updates.state.value is Error && shows("Download failed: HTTP 503") }
    }

    @Test
    fun allowAsksForTheNotificationPermissionAfterTheRationaleUntilGranted() {
        start()
        // With the rationale flag set, Allow shows an explanation before any request.
        shadowOf(rule.activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        rule.onNodeWithText("Allow").performClick()
        assertNull(shadowOf(rule.activity).lastRequestedPermission)
        rule.onNodeWithText("Grant Permission").performClick()
        val request = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Granting the permission hides the prompt.
        rule.runOnUiThread { rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)) }
        rule.onNodeWithText("Allow").assertDoesNotExist()
    }

    @Test
    fun continueGoesOnWithoutTheNotificationPermission() {
        start()
        // Continue dismisses the prompt without requesting the permission.
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText("Allow").assertDoesNotExist()
    }
}
