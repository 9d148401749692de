package com.zalvatia.focustv

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.sports.MainViewModel
import app.sports.ViewModelFactory
import app.update.UpdateManager
import app.update.checkForUpdate
import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.shared.factory.ThemedDialogFactory
import com.zalvatia.focustv.shared.factory.ThemedSnackbarFactory
import com.zalvatia.focustv.ui.components.PanelUpdateDialog
import com.zalvatia.focustv.ui.components.rememberNotificationPermissionRequest
import com.zalvatia.focustv.ui.screens.MainScreen
import com.zalvatia.focustv.ui.screens.VideoIntroScreen
import com.zalvatia.focustv.ui.theme.FocusTVTheme
import di.ActivityInitializer

/** The app's start: the intro video, then the main screen, inside the app's theme. */
class MainActivity : ComponentActivity() {
    /**
     * viewModels keeps the same instance across configuration changes; the factory is given the
     * application.
     */
    private val viewModel: MainViewModel by viewModels { ViewModelFactory(application) }

    lateinit var panelUpdateManager: UpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContainer = (application as FocusTvApplication).appContainer
        // Set before setContent, because ThemedContent reads panelUpdateManager.
        panelUpdateManager = appContainer.panelUpdateManager.value as UpdateManager
        // Runs on every onCreate, including after a rotation.
        panelUpdateManager.checkForUpdate(this)
        val epgRepository = appContainer.getMediaRepository()
        setContent { ThemedContent(epgRepository) }
        // Covers the intent that started the activity; onNewIntent covers taps while it is already
        // running.
        openFromPush(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openFromPush(intent)
    }

    /** A tapped push message opens the support chat or the subscription dialog. */
    private fun openFromPush(intent: Intent?) {
        if (intent == null) return
        // Both extras can be set at once, and then both take effect.
        if (intent.getBooleanExtra("open_chat_panel", false)) viewModel.chatViewModel.setState { copy(isPanelOpen = true) }
        if (intent.getBooleanExtra("open_subscription_dialog", false)) {
            viewModel.uiState.value = viewModel.uiState.value.copy(packageOpen = true)
        }
    }

    @Composable
    private fun ThemedContent(epgRepository: EpgRepository) {
        FocusTVTheme {
            Box {
                screenContent(epgRepository)
                ThemedDialogFactory()
                ThemedSnackbarFactory(remember { SnackbarHostState() })
                PanelUpdateDialog(panelUpdateManager, ActivityInitializer(this@MainActivity, 0)::invoke, ActivityInitializer(this@MainActivity, 1)::invoke)
            }
        }
    }

    @Composable
    private fun screenContent(epgRepository: EpgRepository) {
        // Saved across configuration changes, so the intro plays once per activity rather than on
        // each rotation.
        var introDone by rememberSaveable { mutableStateOf(false) }
        if (!introDone) VideoIntroScreen(onFinished = { introDone = true }) else Column {
            NotificationPermissionPrompt()
            MainScreen(viewModel, epgRepository)
        }
    }

    /**
     * Push messages need the notification permission on Android 13 and later: until it is granted,
     * Allow asks for it (through the rationale when the system wants one) and Continue goes on without.
     */
    @Composable
    private fun NotificationPermissionPrompt() {
        var shown by rememberSaveable {
            // Checked once when first composed. Below Android 13 the bar never shows.
            mutableStateOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
        }
        if (!shown) return
        // A denial leaves the bar up; only a grant or Continue hides it.
        val ask = rememberNotificationPermissionRequest { granted -> if (granted) shown = false }
        Row(
            Modifier.fillMaxWidth().background(Color(0xCC111827)).padding(horizontal = 24.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Allow notifications for support replies and subscription alerts", color = Color.White, modifier = Modifier.weight(1f))
            Button(onClick = ask, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF06B6D4))) { Text("Allow") }
            TextButton(onClick = { shown = false }) { Text("Continue", color = Color(0xFF06B6D4)) }
        }
    }
}
