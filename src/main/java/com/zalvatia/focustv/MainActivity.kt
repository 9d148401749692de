package com.zalvatia.focustv

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.sports.MainViewModel
import app.sports.ViewModelFactory
import app.update.UpdateManager
import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.ui.screens.MainScreen
import com.zalvatia.focustv.ui.screens.VideoIntroScreen
import com.zalvatia.focustv.ui.theme.FocusTVTheme

/** The app's start: the intro video, then the main screen, inside the app's theme. */
class MainActivity : ComponentActivity() {
    private val viewModel: MainViewModel by viewModels { ViewModelFactory(application) }

    lateinit var panelUpdateManager: UpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContainer = (application as FocusTvApplication).appContainer
        panelUpdateManager = appContainer.panelUpdateManager.value as UpdateManager
        val epgRepository = appContainer.getMediaRepository()
        setContent { ThemedContent(epgRepository) }
    }

    @Composable
    private fun ThemedContent(epgRepository: EpgRepository) {
        FocusTVTheme { screenContent(epgRepository) }
    }

    @Composable
    private fun screenContent(epgRepository: EpgRepository) {
        var introDone by rememberSaveable { mutableStateOf(false) }
        if (!introDone) VideoIntroScreen(onFinished = { introDone = true }) else MainScreen(viewModel, epgRepository)
    }
}
