package interceptors

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The Sling game-finder clients' interceptors: kind 1 sends a browser's agent asking for JSON,
 * kind 2 logs each call's URL, status and time.
 */
class InterceptorAdapter(@JvmField val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Kind 1 returns early, so its calls are never timed or logged.
        if (kind == 1) {
            return chain.proceed(
                request.newBuilder().header("User-Agent", "Mozilla/5.0 (Android TV; FocusTV)")
                    .header("Accept", "application/json").build()
            )
        }
        // nanoTime is monotonic, so clock changes do not skew the timing. Nanoseconds divided by
        // 1_000_000 give whole ms: 42_500_000 ns logs 42 ms.
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Log.d("SlingHttp", "${request.method} ${request.url} -> ${response.code} in ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
