package tokenauth

import com.zalvatia.focustv.data.local.TokenManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the support-chat client's requests: the user token, else the admin token, else the
 * anonymous chat session's token. With none of them the request goes unsigned.
 */
class TokenInterceptor(private val tokenManager: TokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // List order sets precedence: user token, then admin token, then chat token. Null and
        // blank tokens are skipped.
        val token = listOf(tokenManager.getUserToken(), tokenManager.getAdminToken(), tokenManager.getTempChatToken())
            .firstOrNull { !it.isNullOrBlank() }
        // header replaces any Authorization header the request already has.
        val request = if (token != null) chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        else chain.request()
        return chain.proceed(request)
    }
}
