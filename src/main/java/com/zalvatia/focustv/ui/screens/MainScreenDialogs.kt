package com.zalvatia.focustv.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.guide.GuideState
import app.sports.MainViewModel
import app.sports.PlayerUiState
import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.ui.components.ChannelSwitcher
import com.zalvatia.focustv.ui.components.DeviceManagementDialog
import com.zalvatia.focustv.ui.components.InteractiveTooltipTour
import com.zalvatia.focustv.data.local.AppNotification
import com.zalvatia.focustv.ui.components.NotificationCenterDialog
import com.zalvatia.focustv.ui.components.SettingsDialog
import com.zalvatia.focustv.ui.components.SingleButtonDialog
import com.zalvatia.focustv.ui.components.TvChannelSearchDialog
import com.zalvatia.focustv.ui.components.TwoButtonDialog
import com.zalvatia.focustv.ui.components.VoiceCommandDialog
import com.zalvatia.focustv.ui.components.VoiceSearchFloatingPill
import com.zalvatia.focustv.ui.components.WelcomeTourDialog
import com.zalvatia.focustv.ui.components.badgeCountContent
import com.zalvatia.focustv.ui.components.isTourCompleted
import kotlinx.coroutines.launch
import notifications.NotificationHelper

/** The main screen's header buttons: channel search, the channel guide, the notifications (with the unread count) and the settings. */
@Composable
fun MainScreenButtons(viewModel: MainViewModel) {
    val unread = viewModel.uiState.collectAsState().value.unreadCount
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { viewModel.openSearch() }, modifier = Modifier.testTag("open_search")) {
            Icon(Icons.Filled.Search, contentDescription = "Search channels", tint = Color.White)
        }
        IconButton(onClick = { viewModel.showMiniGuide() }, modifier = Modifier.testTag("open_guide")) {
            Icon(Icons.Filled.Tv, contentDescription = "Channel guide", tint = Color.White)
        }
        IconButton(onClick = { viewModel.openNotifications() }, modifier = Modifier.testTag("open_notifications")) {
            Icon(Icons.Filled.Notifications, contentDescription = "Notifications", tint = Color.White)
        }
        // The badge sits right after the bell and only appears for a positive count, so zero shows
        // nothing.
        if (unread > 0) badgeCountContent(unread)
        IconButton(onClick = { viewModel.openSettings() }, modifier = Modifier.testTag("open_settings")) {
            Icon(Icons.Filled.Settings, contentDescription = "Settings", tint = Color.White)
        }
    }
}

/**
 * The main screen's panels and dialogs: the channel switcher with the guide, search, voice
 * commands, settings with devices and logout, and the welcome tour on first run.
 */
@Composable
fun BoxScope.MainScreenDialogs(state: PlayerUiState, viewModel: MainViewModel, epgRepository: EpgRepository, guideState: GuideState, isTv: Boolean) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var voiceOpen by remember { mutableStateOf(false) }
    var devicesOpen by remember { mutableStateOf(false) }
    var tooltipTourOpen by remember { mutableStateOf(false) }
    // Read once per composition lifetime. After that only the two tour callbacks change it, so a
    // tour finished elsewhere shows up here only after a recomposition from scratch.
    var tourDone by remember { mutableStateOf(isTourCompleted(context)) }
    var confirmLogout by remember { mutableStateOf(false) }
    var confirmReset by remember { mutableStateOf(false) }
    var pillVisible by remember { mutableStateOf(true) }
    val channels by epgRepository.channels.collectAsState()
    val accessAll by epgRepository.loadedFromPanel.collectAsState()
    // These flows need a starting value. Until the first emission, settings shows "Auto" quality
    // and PiP off.
    val quality by epgRepository.playbackQuality.collectAsState("Auto")
    val pip by epgRepository.pipEnabled.collectAsState(false)
    val openVoice = { voiceOpen = true }
    val openSwitcher = { viewModel.showMiniGuide() }
    val openSettings = { viewModel.openSettings() }
    val openChat = { viewModel.toggleChatPanel() }

    val multiViewOpen by viewModel.multiViewOpen.collectAsState()
    // The pill belongs to the channel list: not over the login screen, a player or multi-view.
    if (pillVisible && state.channels.isNotEmpty() && !state.loginError && state.selectedChannel == null && !state.streamReady && !multiViewOpen) {
        // Dismissing the pill only flips remembered state. It comes back whenever this composable
        // re-enters composition.
        VoiceSearchFloatingPill(openVoice, { pillVisible = false }, Modifier.align(Alignment.BottomEnd).padding(24.dp))
    }
    if (state.miniGuideVisible) {
        ChannelSwitcher(
            channels, guideState.rows, state.selectedChannel, guideState.isLoading || state.isLoading, !isTv,
            onChannelSelected = { viewModel.onChannelSelected(it); viewModel.hideMiniGuide() },
            onDismiss = { viewModel.hideMiniGuide() }
        )
    }
    if (state.searchOpen) {
        TvChannelSearchDialog(
            channels, state.favorites, state.packages.filter { it.accessible || it.isFree }.map { it.name }.toSet() + state.purchasedPackages,
            accessAll, guideState.rows, state.searchQuery,
            onChannelClick = { viewModel.onChannelSelected(it) },
            onChannelLongClick = { scope.launch { epgRepository.toggleFavorite(it.code) } },
            onChannelSelect = { viewModel.closeSearch() },
            onDismiss = { viewModel.closeSearch() }
        )
    }
    if (voiceOpen) {
        VoiceCommandDialog(
            "Voice command", "Say \"Switch to ESPN\", \"Open guide\" or \"Open settings\"", true,
            onResult = { voiceOpen = false; viewModel.onVoiceCommand(it) }, onDismiss = { voiceOpen = false }
        )
    }
    if (state.settingsOpen) {
        SettingsDialog(
            state.decoderMode, quality, pip,
            onDecoderModeChange = { viewModel.toggleDecoder() },
            onQualityChange = { viewModel.changeQuality(it) },
            onPipChange = { viewModel.setAutoplay(it) },
            onClearCache = { viewModel.clearCache() },
            onManageDevices = { viewModel.closeSettings(); devicesOpen = true; viewModel.loadDevices() },
            onFeatureTour = { viewModel.closeSettings(); tooltipTourOpen = true },
            onVoiceSearch = { viewModel.closeSettings(); voiceOpen = true },
            onLogout = { confirmLogout = true },
            onDismiss = { viewModel.closeSettings() }
        )
    }
    if (state.notificationsOpen) {
        // Each change of the history is counted again for the bell.
        val markRead = { notification: AppNotification -> NotificationHelper.markAsRead(context, notification); viewModel.loadNotificationCount() }
        // The item is marked read and the count refreshed before the panel it points to is opened.
        NotificationCenterDialog(state.notifications, onItemClick = {
            markRead(it)
            viewModel.hideNotifications()
            // A message opens what its push opens: the support chat or the subscription dialog.
            if (it.actionType == "OPEN_SUBSCRIPTION") viewModel.uiState.value = viewModel.uiState.value.copy(packageOpen = true)
            else viewModel.chatViewModel.setState { copy(isPanelOpen = true) }
        }, onMarkRead = markRead,
            onItemDismiss = { NotificationHelper.deleteNotification(context, it); viewModel.loadNotificationCount() },
            onMarkAllRead = { NotificationHelper.markAllAsRead(context); viewModel.loadNotificationCount() },
            onDismiss = { viewModel.hideNotifications() })
    }
    if (confirmLogout) {
        TwoButtonDialog("Log out?", "You will need to sign in again to watch your packages.", "Log out",
            { confirmLogout = false; viewModel.logout() }, "Cancel", { confirmLogout = false })
    }
    if (devicesOpen) {
        DeviceManagementDialog(
            state.loggedInDevices, state.devicesLoading || state.isDeviceActionRunning, state.devicesError,
            { viewModel.disconnectDevice(it) }, { viewModel.deleteDevice(it) }, { confirmReset = true }, { devicesOpen = false }
        )
        // The error dialog is only shown while the devices dialog is open. Clearing the error is
        // its only way out.
        state.errorMessage?.let { SingleButtonDialog("Device not changed", it, "OK") { viewModel.clearError() } }
    }
    if (confirmReset) {
        // Opened from the devices dialog's reset action. Cancel leaves every device signed in.
        TwoButtonDialog("Reset all devices?", "Every device, this one too, is signed out of your account.", "Reset",
            { confirmReset = false; viewModel.resetDevices() }, "Cancel", { confirmReset = false })
    }
    // The sports finder is the main screen's Sports panel.
    val openSports = { viewModel.uiState.value = viewModel.uiState.value.copy(filter = "Sports") }
    // The welcome tour waits for a channel list and no login error, so it never covers the sign-in
    // state.
    if (!tourDone && state.channels.isNotEmpty() && !state.loginError) {
        WelcomeTourDialog({ tourDone = true }, openVoice, openSwitcher, openSports, openSettings, openChat)
    }
    if (tooltipTourOpen) {
        // Finishing the tooltip tour also marks the welcome tour done, so the welcome dialog does
        // not follow it.
        InteractiveTooltipTour({ tooltipTourOpen = false; tourDone = true }, openVoice, openSwitcher, openSports, openSettings, openChat)
    }
}
