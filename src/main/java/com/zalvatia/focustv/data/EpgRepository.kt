package com.zalvatia.focustv.data

import android.content.Context
import baseurl.BaseUrlSupplier
import com.zalvatia.focustv.data.local.TokenManager
import com.zalvatia.focustv.data.model.StreamAuthResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import state.ApplicationState

/**
 * The channel and programme-guide store the screens and the TV input service read. It holds what
 * its jobs share: the app context, the app-wide scope and state, the saved tokens and the signed
 * HTTP client.
 */
class EpgRepository(
    val context: Context,
    val scope: CoroutineScope,
    val applicationState: ApplicationState,
    val preferences: TokenManager,
    val httpClient: OkHttpClient
) {
    /**
     * The legacy stream auth for a channel code (and its game-finder qvt, when known), asked of the
     * panel; null when the panel has none for it.
     */
    suspend fun fetchLegacy(code: String, qvt: String?): StreamAuthResponse? = withContext(Dispatchers.IO) {
        val url = (BaseUrlSupplier().invoke().trimEnd('/') + "/api/android/legacy/stream").toHttpUrl().newBuilder()
            .addQueryParameter("code", code).apply { if (qvt != null) addQueryParameter("qvt", qvt) }.build()
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) null
            else Json { ignoreUnknownKeys = true }.decodeFromString(StreamAuthResponse.serializer(), response.body.string())
        }
    }
}
