package app.core

import android.os.Build
import android.provider.Settings
import android.util.Log
import com.zalvatia.focustv.data.model.PanelSignupRequest
import app.sports.MainViewModel

/**
 * Sends first, second and third with the device id and model as a signup request, then calls
 * fourth on success or fifth with a message on failure.
 */
class PanelSignupAction(
    private val viewModel: MainViewModel,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: () -> Unit,
    private val fifth: (String) -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.run {
            try {
                val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                val model = Build.MODEL
                val r = repository.panelApi.signup(PanelSignupRequest(first, second, third, deviceId, model))
                val token = r.token
                // A null or blank token reports failure through fifth and returns before any token
                // is saved or any state changes.
                if (token.isNullOrBlank()) { fifth("Signup failed: no token received"); return }
                // The token is stored in both token stores before channels are loaded.
                repository.tokenManager.saveToken(token)
                panelApi.tokenStore.saveToken(token)
                loggingIn.value = true; isRetrying.value = false
                uiState.value = uiState.value.copy(errorMessage = null)
                loadInitialChannels(); channelRepository.refresh()
                // A package chosen before signing up is selected now that a token exists
                val pending = uiState.value.pendingPackage
                if (pending != null) {
                    uiState.value = uiState.value.copy(showSignupDialog = false)
                    selectPackage(pending)
                }
                // Runs only after every step above completes; any exception instead reaches fifth
                // with its message, or "Signup failed" when the message is null.
                fourth()
            } catch (e: Exception) { Log.e("MainViewModel", "Signup failed", e); fifth(e.message ?: "Signup failed") }
        }
    }
}
