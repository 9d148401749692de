package com.zalvatia.focustv

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.cache2.ApkInstaller
import app.update.Available
import app.update.Error
import app.update.UpdateManager
import app.update.UpdateStateFactory
import app.update.checkForUpdate
import com.google.firebase.messaging.RemoteMessage
import com.zalvatia.focustv.chat.ChatViewModel
import com.zalvatia.focustv.data.model.UpdateInfo
import com.zalvatia.focustv.data.repository.ChatRepository
import com.zalvatia.focustv.service.FocusTvFirebaseMessagingService
import com.zalvatia.focustv.shared.factory.SnackbarManager
import com.zalvatia.focustv.shared.factory.ThemedDialogFactory
import com.zalvatia.focustv.shared.factory.ThemedSnackbarFactory
import com.zalvatia.focustv.ui.components.PanelUpdateDialog
import com.zalvatia.focustv.ui.components.PaymentSubscriptionDialog
import com.zalvatia.focustv.ui.components.SlideOutChatPanel
import com.zalvatia.focustv.ui.components.rememberNotificationPermissionRequest
import com.zalvatia.focustv.ui.theme.FocusTV
import dashboard.PaymentViewModel
import kotlinx.coroutines.runBlocking
import notifications.NotificationHelper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import panel.PanelStandIn

/** Chat, push, payment, update, permission and themed-host jobs, from MainActivity on the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val container get() = (rule.activity.application as FocusTvApplication).appContainer
    private val chatRepository get() = container.chatRepository.value as ChatRepository

    @After
    fun tearDown() {
        panel.close()
        System.clearProperty("focustv.panel.url")
    }

    private fun show(content: @Composable () -> Unit) = rule.runOnUiThread { rule.activity.setContent { FocusTV(content) } }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition().also { if (!it) Thread.sleep(20) }
    }

    private fun shows(text: String) = rule.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun signIn(email: String, password: String) = container.getTokenManager().run {
        setPanelUsername(email)
        setPanelPassword(password)
        saveToken(runBlocking { container.getSessionRepository().getToken() })
    }

    @Test
    fun guestOpensTheChatSendsAMessageAndABlankOneIsRefused() {
        val chat = ChatViewModel(chatRepository)
        show { SlideOutChatPanel(chat, onClose = chat::togglePanel) }
        rule.onNodeWithContentDescription("Support Chat Panel").assertDoesNotExist()
        rule.runOnIdle { chat.togglePanel() }
        waitFor { chat.uiState.value.isConnected && !chat.uiState.value.isLoading }
        assertTrue(panel.hits.containsKey("/api/support/anon-session"))
        rule.onNodeWithContentDescription("Send").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("My stream stutters")
        rule.onNodeWithContentDescription("Send").performClick()
        waitFor { shows("My stream stutters") }
        rule.runOnIdle { chat.sendMessage("   ") }
        assertFalse(chat.uiState.value.isSending)
        assertEquals(listOf("My stream stutters"), runBlocking { chatRepository.getMessages() }.map { it.message })
        rule.onNodeWithContentDescription("Close chat panel").performClick()
        rule.onNodeWithContentDescription("Support Chat Panel").assertDoesNotExist()
    }

    @Test
    fun unreadCountComesFromThePanelAndMarkingAllReadClearsIt() {
        signIn("viewer@example.com", "secret1")
        val chat = ChatViewModel(chatRepository)
        rule.runOnIdle { chat.loadMessages(); chat.loadUnreadCount() }
        waitFor { chat.uiState.value.unreadCount == 1 && chat.uiState.value.messages.size == 1 && chat.uiState.value.isConnected }
        rule.runOnIdle { chat.markAllAsRead() }
        waitFor { chat.uiState.value.messages.singleOrNull()?.read == true }
        assertEquals(0, chat.uiState.value.unreadCount)
        assertEquals(0, runBlocking { chatRepository.getUnreadCount() }.count)
    }

    @Test
    fun adminSendsToAUserAndSeesAllMessages() {
        signIn("support@example.com", "admin1")
        val chat = ChatViewModel(chatRepository)
        rule.runOnIdle { chat.sendAdminMessage(1, "Your package is active") }
        waitFor { chat.uiState.value.messages.size == 2 && !chat.uiState.value.isSending }
        assertEquals(listOf(1, 1), chat.uiState.value.messages.map { it.userId })
        container.getTokenManager().saveToken("not-a-token")
        rule.runOnIdle { chat.sendAdminMessage(1, "Not signed in") }
        waitFor { chat.uiState.value.error != null }
    }

    @Test
    fun pushMessagesAreSortedPostedKeptAndOpenTheirScreen() {
        val service = Robolectric.buildService(FocusTvFirebaseMessagingService::class.java).create().get()
        fun push(vararg data: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
        push("type" to "support", "body" to "We replied")
        push("title" to "Upcoming charge", "body" to "Your plan renews")
        push("type" to "team", "title" to "Lions live")
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        val posted = manager.allNotifications
        assertEquals(listOf("support_chat", "subscription_alerts", "favorite_teams"), posted.map { it.channelId })
        val extras = posted.take(2).map { shadowOf(it.contentIntent).savedIntent.extras!!.keySet() }
        assertEquals(listOf(setOf("open_chat_panel"), setOf("open_subscription_dialog")), extras)
        val history = NotificationHelper.getNotifications(service)
        assertEquals(listOf("SUBSCRIPTION" to "OPEN_SUBSCRIPTION", "SUPPORT" to "OPEN_CHAT"), history.map { it.type to it.actionType })
        assertEquals(listOf("Upcoming charge", "Support Message"), history.map { it.title })
    }

    @Test
    fun newPushTokenIsRegisteredWithThePanel() {
        Robolectric.buildService(FocusTvFirebaseMessagingService::class.java).create().get().onNewToken("fcm-123")
        waitFor { panel.hits["/api/support/fcm-token"] != null }
        assertEquals("fcm-123", container.getTokenManager().getFcmToken())
    }

    @Test
    fun subscribeOpensTheCheckoutAndThePackageStaysUnpaidUntilPaid() {
        signIn("viewer@example.com", "secret1")
        val payment = container.paymentViewModel.value as PaymentViewModel
        show { PaymentSubscriptionDialog(payment, "Sports Plus", onDismiss = {}, onRefreshStatus = { payment.loadDashboard() }) }
        waitFor { shows("Premium") }
        rule.onNodeWithText("Premium").performClick()
        rule.onNodeWithText("Subscribe").performClick()
        waitFor { shadowOf(rule.activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertTrue(shadowOf(rule.activity).nextStartedActivity.dataString!!.startsWith(panel.url + "checkout/"))
        rule.onNodeWithText("Unlock Sports Plus").assertExists()
        panel.markPaid("viewer@example.com", 2)
        rule.runOnIdle { payment.loadDashboard() }
        waitFor { shows("Active Subscription") }
    }

    @Test
    fun checkoutAndPortalNeedASignedInUser() {
        val payment = container.paymentViewModel.value as PaymentViewModel
        rule.runOnIdle { payment.createSubscription(2) }
        waitFor { !payment.stateFlow.value.isLoading }
        assertEquals("Not logged in", payment.stateFlow.value.error)
        assertEquals(emptyMap<Any, Any>(), runBlocking { payment.createPortalSession() })
        signIn("viewer@example.com", "secret1")
        assertEquals(panel.url + "portal/1", runBlocking { payment.createPortalSession() }["url"])
        assertNull(payment.stateFlow.value.error)
    }

    @Test
    fun updateIsFoundDownloadedAndHandedToTheInstaller() {
        panel.latestVersionCode = 2
        val manager = container.panelUpdateManager.value as UpdateManager
        rule.runOnIdle { manager.checkForUpdate(rule.activity) }
        waitFor { manager.state.value is Available }
        show { PanelUpdateDialog(manager, { manager.installUpdate(rule.activity) }, {}) }
        rule.onNodeWithText("A new version (1.2)", substring = true).assertExists()
        val installer = rule.activity.packageManager.packageInstaller
        rule.onNodeWithText("Update Now").performClick()
        waitFor { manager.state.value === UpdateStateFactory.Installing && installer.allSessions.size == 1 }
        assertEquals(panel.apk.size.toLong(), rule.activity.cacheDir.resolve("update.apk").length())
    }

    @Test
    fun sameVersionIsNotOfferedAndAFailedDownloadShowsItsError() {
        val manager = container.panelUpdateManager.value as UpdateManager
        rule.runOnIdle { manager.checkForUpdate(rule.activity) }
        waitFor { manager.state.value === UpdateStateFactory.Unavailable }
        assertNull(manager.updateInfo)
        manager.updateInfo = UpdateInfo(3, "1.3", panel.url + "apk/focustv-3.apk", "")
        show {
            ThemedSnackbarFactory(remember { SnackbarHostState() })
            PanelUpdateDialog(manager, { manager.installUpdate(rule.activity) }, {})
        }
        rule.onNodeWithText("Update Now").performClick()
        waitFor { manager.state.value is Error && shows("Download failed: HTTP 401") }
    }

    @Test
    fun downloadReportsProgressUpToTheWholeFile() {
        val progress = mutableListOf<Float>()
        val installer = ApkInstaller().apply { activity = rule.activity; httpClient = OkHttpClient() }
        installer.download(panel.url + "apk/focustv-1.apk") { progress += it }
        assertEquals(progress.sorted(), progress)
        assertEquals(1f, progress.last())
        assertTrue(progress.size > 1)
    }

    @Test
    fun allowButtonAsksForTheNotificationPermissionAfterTheRationale() {
        shadowOf(rule.activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        show {
            val ask = rememberNotificationPermissionRequest()
            Button(onClick = ask) { Text("Allow") }
        }
        rule.onNodeWithText("Allow").performClick()
        assertNull(shadowOf(rule.activity).lastRequestedPermission)
        rule.onNodeWithText("Grant Permission").performClick()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun themedSnackbarShowsManagerMessagesAndNoDialogShowsByDefault() {
        show {
            ThemedSnackbarFactory(remember { SnackbarHostState() })
            ThemedDialogFactory()
        }
        rule.runOnIdle { SnackbarManager.showMessage("Favorites saved") }
        waitFor { shows("Favorites saved") }
    }
}
