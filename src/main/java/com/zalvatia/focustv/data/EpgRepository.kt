package com.zalvatia.focustv.data

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import baseurl.BaseUrlSupplier
import com.google.gson.Gson
import com.zalvatia.focustv.data.local.TokenManager
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.PanelChannelsResponse
import com.zalvatia.focustv.data.model.PanelGuideProgram
import com.zalvatia.focustv.data.model.PanelGuideResponse
import com.zalvatia.focustv.data.model.StreamAuthResponse
import com.zalvatia.focustv.data.model.StreamSource
import guide.GuideProgram
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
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
    /** The channels of the last load, as the panel gave them. */
    val channels = MutableStateFlow<List<Channel>>(emptyList())

    /** Whether the last panel load granted every package. */
    val loadedFromPanel = MutableStateFlow(false)

    /** Cleared when the user logs out. */
    val loggedIn = MutableStateFlow(false)

    /** The guide's programmes per channel code, from the last guide load. */
    val epgPrograms = MutableStateFlow<Map<String, List<GuideProgram>>>(emptyMap())

    /** The channel list after each [refresh]. */
    val channelUpdates = MutableSharedFlow<List<Channel>>(extraBufferCapacity = 1)

    @Suppress("UNCHECKED_CAST")
    private val dataStore = PreferencesDataStoreKt.getDataStore(context) as DataStore<Preferences>

    /** The favourite channel codes kept in the preferences. */
    val favorites: Flow<Set<String>> = dataStore.data.map { it[PreferenceKeys.favoriteChannelsKey] ?: emptySet() }

    /** The category filter kept in the preferences: All, Favorites, Free or a package name. */
    val selectedCategory: Flow<String> = dataStore.data.map { it[PreferenceKeys.selectedCategoryKey] ?: "All" }

    private val cacheFile get() = File(context.filesDir, "channels.json")
    private val listSerializer = ListSerializer(Channel.serializer())

    /** Keeps [list] as the current channels and on disk for [loadCached]. */
    fun setChannels(list: List<Channel>) {
        channels.value = list
        runCatching { cacheFile.writeText(Json.encodeToString(listSerializer, list)) }
    }

    /** Forgets the channels, also on disk. */
    fun clearAll() {
        channels.value = emptyList()
        cacheFile.delete()
    }

    fun setLoadedFromPanel(accessAll: Boolean) {
        loadedFromPanel.value = accessAll
    }

    /** Hands the current channels to the collectors of [channelUpdates]. */
    fun refresh() {
        channelUpdates.tryEmit(channels.value)
    }

    /** Loads the channels kept by the last [setChannels]; false when there are none. */
    fun loadCached(): Boolean {
        val cached = runCatching { Json.decodeFromString(listSerializer, cacheFile.readText()) }.getOrNull()
        if (cached.isNullOrEmpty()) return false
        channels.value = cached
        return true
    }

    /** Keeps the guide's programmes of the listed channels. */
    fun updateNowPlaying(channels: List<Channel>, programs: Map<String, List<GuideProgram>>) {
        val codes = channels.map { it.code }.toSet()
        epgPrograms.value = if (codes.isEmpty()) programs else programs.filterKeys { it in codes }
    }

    private suspend fun update(kind: Int, value: String) {
        @Suppress("UNCHECKED_CAST")
        dataStore.edit(PreferenceUpdateLambda(kind, value, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun setQuality(quality: String) = update(0, quality)

    /** Adds the channel code to the favourites, or removes it when it is there. */
    suspend fun toggleFavorite(code: String) = update(1, code)

    suspend fun setCategory(category: String) = update(2, category)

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

    /** The channels already loaded, else the result of a fresh panel fetch. */
    suspend fun getChannels(): List<Channel> {
        if (channels.value.isEmpty()) fetchChannels()
        return channels.value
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

    /** The playback quality chosen in the settings: Auto, or a height such as 720p. */
    val playbackQuality: Flow<String> = dataStore.data.map { it[PreferenceKeys.playbackQualityKey] ?: "Auto" }

    /** Whether picture-in-picture is on in the settings. */
    val pipEnabled: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.pipEnabledKey] ?: false }
}
