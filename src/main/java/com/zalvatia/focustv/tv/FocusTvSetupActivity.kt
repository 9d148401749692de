/*
 * Setup screen for the TV input. It logs the input id from the launching intent and takes the
 * media repository from the application's container. A channel load and runChannelSetup then run
 * side by side on a main-thread scope, which onDestroy cancels.
 */
package com.zalvatia.focustv.tv

import android.app.Activity
import android.media.tv.TvInputInfo
import android.os.Bundle
import android.util.Log
import com.zalvatia.focustv.FocusTvApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.dalbetia.runChannelSetup

class FocusTvSetupActivity : Activity() {

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inputId = intent.getStringExtra(TvInputInfo.EXTRA_INPUT_ID)
        Log.d("FocusTvSetupActivity", "FocusTvSetupActivity started for inputId: $inputId")

        val appContext = applicationContext as? FocusTvApplication
        // The repository is null when the application is not a FocusTvApplication or has no
        // container. In that case only runChannelSetup runs, and it receives null.
        val repository = appContext?.appContainer?.getMediaRepository()

        // The panel load runs beside the setup, which waits for its channels.
        repository?.let { scope.launch { it.getChannels() } }
        scope.launch {
            runChannelSetup(repository)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope's job stops both the channel load and the setup if the activity is
        // destroyed before they finish.
        scope.coroutineContext[Job]?.cancel()
    }
}
