/*
 * Drives a payment screen through one shared PaymentUiState flow. Each of the four calls sets
 * isLoading and clears error, asks PaymentRepository for data, then writes back either the result
 * or an error message. Every update copies the current state, so fields it does not name keep
 * their values. Three calls launch in viewModelScope, while createPortalSession suspends in the
 * caller's coroutine and returns its map.
 */
package dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvatia.focustv.payment.data.model.CheckoutSessionRequest
import com.zalvatia.focustv.payment.data.model.DashboardResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import payment.PaymentRepository

class PaymentViewModel(
    val repository: PaymentRepository
) : ViewModel() {

    private val _state = MutableStateFlow(PaymentUiState(false, emptyList(), null, null, null))
    val stateFlow: StateFlow<PaymentUiState> = _state.asStateFlow()
    /** The names other callers use for the same state: uiState is written, portalState read. */
    val uiState: MutableStateFlow<PaymentUiState> get() = _state
    /**
     * Reads the same flow as stateFlow, so both views always agree.
     */
    val portalState: StateFlow<PaymentUiState> get() = stateFlow

    fun loadDashboard() {
        // Clearing error first keeps a message from an earlier failed call from showing through a
        // successful load.
        _state.value = _state.value.copy(isLoading = true, error = null)

        viewModelScope.launch {
            try {
                val dashboard: DashboardResponse = repository.fetchDashboard()
                // State is read again after the suspend point, so changes made meanwhile by other
                // calls are kept; only isLoading and dashboard are replaced.
                _state.value = _state.value.copy(isLoading = false, dashboard = dashboard)
            } catch (e: Exception) {
                // Falls back to fixed text when the exception has no message; the previous
                // dashboard stays in state.
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = e.message ?: "Failed to load dashboard"
                )
            }
        }
    }

    fun loadTiers() {
        _state.value = _state.value.copy(isLoading = true, error = null)

        viewModelScope.launch {
            try {
                val tiers = repository.fetchTiers()
                // Same pattern as loadDashboard, but only tiers is replaced.
                _state.value = _state.value.copy(isLoading = false, tiers = tiers)
            } catch (e: Exception) {
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = e.message ?: "Failed to load tiers"
                )
            }
        }
    }

    suspend fun createPortalSession(): Map<*, *> {
        _state.value = _state.value.copy(isLoading = true, error = null)

        // Failures are caught here rather than thrown, so the caller sees an empty map instead of
        // an exception.
        return try {
            val result = repository.fetchPortalSession()
            _state.value = _state.value.copy(isLoading = false)
            result
        } catch (e: Exception) {
            _state.value = _state.value.copy(
                isLoading = false,
                error = e.message ?: "Failed to create portal session"
            )
            // An empty result marks failure; the reason is in error.
            emptyMap<Any?, Any?>()
        }
    }

    /**
     * Asks the panel for a checkout of the tier; its URL lands in checkoutUrl. The body of
     * app/player/BackgroundTaskCoroutine.kt cases 4 and 6, whose file is not built yet.
     */
    fun createSubscription(tierId: Int) {
        _state.value = _state.value.copy(isLoading = true, error = null)

        viewModelScope.launch {
            try {
                // The token from withAuthToken is sent as a Bearer authorization value.
                val response = repository.withAuthToken { token ->
                    repository.api.createTierCheckoutSession(
                        "Bearer $token",
                        CheckoutSessionRequest(
                            tierId,
                            "https://app.example/user/dashboard?subscription_success=true",
                            "https://app.example/user/dashboard?subscription_canceled=true",
                        ),
                    )
                }
                // On failure checkoutUrl keeps whatever value it had before.
                _state.value = _state.value.copy(isLoading = false, checkoutUrl = response.url)
            } catch (e: Exception) {
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = e.message ?: "Failed to initiate subscription"
                )
            }
        }
    }
}
