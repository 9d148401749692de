/*
 * Passes a channel list to the application's channel setup and then its EPG setup, both on the IO
 * dispatcher, logging any exception instead of rethrowing it; login is forwarded unchanged.
 */
package app.sports

import android.app.Application
import android.util.Log
import app.dalbetia.launchChannelSetup
import app.dalbetia.launchEpgSetup
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.LoginRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProviderSyncFlow(private val viewModel: MainViewModel) {

    suspend fun sync(payload: List<Channel>) {
        // An empty list skips both setup calls.
        if (payload.isEmpty()) return
        try {
            val application = viewModel.getApplication<Application>()
            withContext(Dispatchers.IO) { application.launchChannelSetup(payload, emptyList()) }
            // Starts only after channel setup returns, so a failure there skips this step.
            withContext(Dispatchers.IO) { application.launchEpgSetup(payload) }
        } catch (e: Exception) {
            Log.w("MainViewModel", "Background TV Provider sync error", e)
        }
    }

    suspend fun login(request: LoginRequest) {
        viewModel.login(request)
    }
}
