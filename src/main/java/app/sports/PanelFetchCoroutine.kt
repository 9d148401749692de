/*
 * Runs panel, subscription and settings actions against the shared MainViewModel, each using the
 * constructor's input string as a token or setting value. Both panel fetches log failures and
 * return null or an empty map instead of throwing, so callers get a fallback value. Actions that
 * only change state return Unit, so every method fits the same Any? result shape.
 */
package app.sports

import android.app.Application
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.flow.first

class PanelFetchCoroutine(val variant: Int, private val viewModel: MainViewModel, private var input: String?) {

    /**
     * A missing input throws inside the try and is caught, so it also yields null.
     */
    suspend fun fetchPanelChannels(): Any? = try {
        viewModel.panelApi.fetchChannels(token = input!!)
    } catch (e: Exception) {
        Log.w("MainViewModel", "Panel channel fetch failed, falling back to provider list", e); null
    }

    suspend fun fetchPanelPackages(): Any? = try {
        val (packages, guide) = viewModel.panelApi.fetchPackages(input!!)
        // Full package list is stored before filtering; purchased names come only from accessible
        // or free packages, and duplicate names collapse in the set.
        viewModel.loadedChannels.value = packages
        viewModel.purchasedPackages.value = packages
            .filter { it.accessible || it.isFree }
            .map { it.name }
            .toSet()
        guide
    } catch (e: Exception) {
        Log.w("MainViewModel", "Panel package fetch failed", e); emptyMap<Any, Any>()
    }

    suspend fun openSubscription(): Any? {
        val result = viewModel.paymentViewModel.createPortalSession()
        val url = result["url"] as String?
        val manageError = viewModel.paymentViewModel.portalState.first { !it.isLoading }.error
        if (!url.isNullOrBlank()) {
            viewModel.uiState.value = viewModel.uiState.value.copy(subscriptionManageUrl = url)
        } else {
            val message = manageError ?: "Failed to open subscription management"
            Log.e("MainViewModel", "Portal session failed: $message")
            Toast.makeText(viewModel.getApplication<Application>(), message, Toast.LENGTH_LONG).show()
        }
        return Unit
    }

    suspend fun saveSetting(): Any? {
        // Variant 3 writes the playback quality, any other variant the category
        if (variant == 3) viewModel.channelRepository.setQuality(input!!) else viewModel.channelRepository.setCategory(input!!)
        return Unit
    }
}
