package core

import com.zalvatia.focustv.feature.stream.domain.model.TokenRefreshException
import kotlinx.coroutines.flow.first
import kotlin.coroutines.cancellation.CancellationException
import app.stream.auth.DirectvAuthRepository
import session.AuthSession

class CoroutineTask(private val repository : DirectvAuthRepository){
    private suspend fun refreshAccessToken(): AuthSession {
        val tokenStore = repository.tokenStore
        val session = tokenStore.sessionFlow.first()
        val refreshToken = session.refreshToken

        if (refreshToken.isNullOrBlank()) {
            throw TokenRefreshException("Refresh token is missing.")
        }

        // Every exception in this block except cancellation, including the empty-body and missing-activation-token
        // checks below, clears the stored session and is rethrown wrapped. A blank refresh token
        // above fails before this point and leaves the session stored.
        try {
            val response = repository.api.refreshToken(
                userAgent = "UNIFIED_DTV_WEB",
                authorization = "Bearer ${session.accessToken}",
                form = mapOf("refresh_token" to refreshToken),
                heavyCookies = listOf("DEVICEID", "AUTHGROUPS", "ACTIVATIONTOKEN"),
            )

            val refreshed = response.body()
                ?: throw TokenRefreshException("Token refresh response was empty.")

            val nonce = refreshed.accountToken?.activationToken
                ?: throw TokenRefreshException("Activation token missing in refresh response.")

            // The activation token is saved as authHash only after hexToBase64.
            val authHash = repository.hexToBase64(nonce)
            tokenStore.save(
                accessToken = refreshed.accessToken,
                refreshToken = refreshed.refreshToken,
                authHash = authHash,
                clientId = refreshed.accountToken.accountToken,
            )

            // Reads the store again so the caller gets the session as saved rather than one built
            // from the response.
            return tokenStore.sessionFlow.first()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Any failure during the refresh drops the stored session.
            tokenStore.clearSession()
            throw TokenRefreshException("Failed to refresh access token. Session cleared.", exception)
        }
    }
}
