package com.zalvatia.focustv.data

import android.content.Context
import android.util.Log
import baseurl.BaseUrlSupplier
import com.google.gson.Gson
import com.zalvatia.focustv.data.local.TokenManager
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.PanelChannelsResponse
import com.zalvatia.focustv.data.model.PanelGuideProgram
import com.zalvatia.focustv.data.model.PanelGuideResponse
import com.zalvatia.focustv.data.model.StreamAuthResponse
import com.zalvatia.focustv.data.model.StreamSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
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

    /** The panel's channel list: null until a fetch ends, empty after a failed one. */
    val channels = MutableStateFlow<List<Channel>?>(null)

    /** The channels already loaded, else the result of a fresh panel fetch. */
    suspend fun getChannels(): List<Channel> {
        if (channels.value.isNullOrEmpty()) fetchChannels()
        return channels.value.orEmpty()
    }

    /**
     * Fetches the channel list from the API (the body of the first commit's app/cache/AsyncTaskLambda
     * case 5, whose file is not built), on the base-URL setting.
     */
    suspend fun fetchChannels(): Boolean = withContext(Dispatchers.IO) {
        try {
            httpClient.newCall(panelRequest("/api/android/channels?provider=directv")).execute().use { response ->
                // A failed status, a blank body or a failed parse all end in the empty-list fallback.
                if (!response.isSuccessful) {
                    Log.w("FocusTvStreamRepository", "Channel fetch failed: " + response.code)
                } else {
                    val responseBody = response.body.string()
                    if (responseBody.isNotBlank() && parseChannels(responseBody)) {
                        Log.d("FocusTvStreamRepository", "Successfully fetched channels from panel")
                        return@withContext true
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("FocusTvStreamRepository", "Error fetching channels: " + e.message)
        }
        Log.w("FocusTvStreamRepository", "Falling back to empty channel list")
        channels.value = emptyList()
        false
    }

    /** The panel guide's programmes for [channels], by channel code (empty when the fetch fails). */
    suspend fun fetchEpgForChannels(channels: List<Channel>): Map<String, List<PanelGuideProgram>> = withContext(Dispatchers.IO) {
        try {
            httpClient.newCall(panelRequest("/api/android/guide?limit=12&channel=all")).execute().use { response ->
                val guide = Gson().fromJson(response.body.string(), PanelGuideResponse::class.java)
                val codes = channels.map { it.code }.toSet()
                guide.channels.orEmpty().associate { (it.externalId ?: it.id).orEmpty() to it.programs.orEmpty() }
                    .filterKeys { it in codes }
            }
        } catch (e: Exception) {
            Log.e("FocusTvStreamRepository", "Error fetching guide: " + e.message)
            emptyMap()
        }
    }

    /** A panel GET, signed with the user token when there is one. */
    private fun panelRequest(path: String): Request {
        val builder = Request.Builder().url(BaseUrlSupplier().invoke().trimEnd('/') + path)
            .header("Accept", "application/json")
            .header("User-Agent", "FocusTV/Android")
            .header("X-Requested-With", "com.example.tvapp")
        val token = preferences.getUserToken()
        // The Authorization header is added only for a non-blank token.
        if (!token.isNullOrBlank()) builder.header("Authorization", "Bearer $token")
        return builder.build()
    }

    /** Reads the panel's channel list as PanelRepository.fetchChannels maps it; false when it doesn't parse. */
    private fun parseChannels(body: String): Boolean {
        val response = try {
            Gson().fromJson(body, PanelChannelsResponse::class.java)
        } catch (e: Exception) {
            null
        } ?: return false
        channels.value = response.channels.orEmpty().mapNotNull { dto ->
            val code = dto.externalId ?: dto.id ?: return@mapNotNull null
            Channel(
                title = dto.name ?: code, code = code, logo = dto.iconUrl.orEmpty(), color = "#FF000000", detailUrl = "",
                callSign = dto.name.orEmpty(), genre = dto.genre ?: "Uncategorized", panelChannelId = dto.id,
                isFree = dto.isFree, provider = dto.provider ?: "directv",
                streamSources = dto.streamSources.orEmpty().map { StreamSource(it.url, it.format ?: "hls", it.provider, it.priority) },
                isGroup = dto.isGroup, sourceCount = dto.streamSources?.size ?: 1, packageName = dto.packageName ?: "Uncategorized"
            )
        }
        return true
    }
}
