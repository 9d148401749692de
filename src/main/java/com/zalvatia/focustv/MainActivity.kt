package com.zalvatia.focustv

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.zalvatia.focustv.ui.screens.VideoIntroScreen
import com.zalvatia.focustv.ui.theme.FocusTV

/** The app's start: the intro video, inside the app's theme. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FocusTV {
                var introDone by rememberSaveable { mutableStateOf(false) }
                if (!introDone) VideoIntroScreen(onFinished = { introDone = true })
            }
        }
    }
}
