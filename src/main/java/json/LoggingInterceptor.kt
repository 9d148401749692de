package json

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Cookie jar of the DIRECTV client: keeps the cookies its servers set, in memory for the app's
 * run, and sends back the unexpired ones that match each request.
 */
class LoggingInterceptor(@JvmField val kind: Int) : CookieJar {
    private val cookies = mutableListOf<Cookie>()

    /**
     * Both methods lock the jar, because OkHttp may call them from several threads at once.
     */
    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A cookie with the same name, domain and path replaces the stored one, so no duplicate is
        // sent.
        this.cookies.removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
        this.cookies.addAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        // Expired cookies are dropped only here, when a request loads them.
        cookies.removeAll { it.expiresAt <= now }
        return cookies.filter { it.matches(url) }
    }
}
