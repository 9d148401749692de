/*
 * Runs disconnect and delete requests for one device against the panel API, keeping the main view
 * model's UI state in step. Both methods follow one pattern: set the running flag and clear any
 * error, read the stored token, stop with a login error if it is missing, call the endpoint with a
 * bearer header, then refresh channels.
 */
package app.sports

class DeviceSessionAction(
    private val viewModel: MainViewModel,
    private val deviceId: Int
) {
    suspend fun disconnectDevice() {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(isDeviceActionRunning = true, errorMessage = null)
        try {
            val token = viewModel.panelApi.tokenStore.getToken()
            // A null or whitespace-only token counts as logged out, so no request is sent.
            if (token.isNullOrBlank()) {
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(isDeviceActionRunning = false, errorMessage = "Not logged in")
                return
            }
            viewModel.panelApi.api.disconnectDevice("Bearer $token", deviceId)
            viewModel.refreshChannels()
        } catch (e: Exception) {
            // Catches failures from the token read, the request or the refresh, showing the
            // exception message when present and a fixed fallback otherwise.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isDeviceActionRunning = false,
                errorMessage = e.message ?: "Failed to disconnect device"
            )
        }
    }


    suspend fun deleteDevice() {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(isDeviceActionRunning = true, errorMessage = null)
        try {
            val token = viewModel.panelApi.tokenStore.getToken()
            if (token.isNullOrBlank()) {
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(isDeviceActionRunning = false, errorMessage = "Not logged in")
                return
            }
            viewModel.panelApi.api.deleteDevice("Bearer $token", deviceId)
            viewModel.refreshChannels()
        } catch (e: Exception) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isDeviceActionRunning = false,
                errorMessage = e.message ?: "Failed to delete device"
            )
        }
    }
}
