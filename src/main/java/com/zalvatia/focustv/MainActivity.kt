package com.zalvatia.focustv

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.sports.MainViewModel
import app.sports.ViewModelFactory
import app.update.UpdateManager
import app.update.checkForUpdate
import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.shared.factory.ThemedDialogFactory
import com.zalvatia.focustv.shared.factory.ThemedSnackbarFactory
import com.zalvatia.focustv.ui.components.PanelUpdateDialog
import com.zalvatia.focustv.ui.screens.MainScreen
import com.zalvatia.focustv.ui.screens.VideoIntroScreen
import com.zalvatia.focustv.ui.theme.FocusTVTheme
import di.ActivityInitializer

/** The app's start: the intro video, then the main screen, inside the app's theme. */
class MainActivity : ComponentActivity() {
    private val viewModel: MainViewModel by viewModels { ViewModelFactory(application) }

    lateinit var panelUpdateManager: UpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContainer = (application as FocusTvApplication).appContainer
        panelUpdateManager = appContainer.panelUpdateManager.value as UpdateManager
        panelUpdateManager.checkForUpdate(this)
        val epgRepository = appContainer.getMediaRepository()
        setContent { ThemedContent(epgRepository) }
        openFromPush(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openFromPush(intent)
    }

    /** A tapped push message opens the support chat or the subscription dialog. */
    private fun openFromPush(intent: Intent?) {
        if (intent == null) return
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
        var introDone by rememberSaveable { mutableStateOf(false) }
        if (!introDone) VideoIntroScreen(onFinished = { introDone = true }) else MainScreen(viewModel, epgRepository)
    }
}
