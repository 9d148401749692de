package dashboard

import com.zalvatia.focustv.payment.data.model.DashboardResponse
import com.zalvatia.focustv.payment.data.model.Tier

/** What the subscription screens show: tiers, the user's dashboard, a checkout link or an error. */
data class PaymentUiState(
    val isLoading: Boolean,
    val tiers: List<Tier>,
    val dashboard: DashboardResponse?,
    val error: String?,
    val checkoutUrl: String?,
)
