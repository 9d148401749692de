package payment

import api.PanelApi
import com.zalvatia.focustv.data.local.TokenManager
import com.zalvatia.focustv.payment.data.model.DashboardResponse
import com.zalvatia.focustv.payment.data.model.Tier
import com.zalvatia.focustv.payment.data.remote.PaymentApiService
import session.TokenStore

/**
 * Subscription calls for the signed-in user. Every call sends the user's token, so the server
 * decides what the user has paid for; with no token the call fails instead of going out.
 */
class PaymentRepository(
    val api: PaymentApiService,
    val panelApi: PanelApi,
    val tokenStore: TokenStore,
    val tokenManager: TokenManager,
) {
    /**
     * A null or blank token throws IllegalStateException("Not logged in") before block runs, so no
     * request goes out. Callers show that message as the error.
     */
    suspend fun <T> withAuthToken(block: suspend (String) -> T): T {
        val token = tokenManager.getUserToken()
        if (token.isNullOrBlank()) throw IllegalStateException("Not logged in")
        return block(token)
    }

    /**
     * The token goes out as "Bearer <token>" on each call.
     */
    suspend fun fetchDashboard(): DashboardResponse = withAuthToken { api.getDashboard("Bearer $it") }

    suspend fun fetchTiers(): List<Tier> = withAuthToken { api.getTiers("Bearer $it") }

    suspend fun fetchPortalSession(): Map<*, *> = withAuthToken { api.createPortalSession("Bearer $it") }
}
