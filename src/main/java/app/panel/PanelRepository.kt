/*
 * Wraps the panel API with a login fallback and short-lived in-memory caches for channels,
 * packages, guide data and DirecTV credentials. getToken returns a stored token, or logs in with
 * the saved panel username and password, saves the new token and empties every cache. Each fetch
 * method first checks its cache for age and, except credentials, for matching arguments; on a miss
 * it calls the API with a "Bearer" header and stores the result. fetchPackages yields a
 * channel-id-to-package-name map that fetchChannels takes to relabel channels, cached ones
 * included.
 */
package app.panel

import api.PanelApi
import com.zalvatia.focustv.data.local.TokenManager
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.DirectvCredentialsResponse
import com.zalvatia.focustv.data.model.PanelGuideResponse
import com.zalvatia.focustv.data.model.PanelLoginRequest
import com.zalvatia.focustv.data.model.StreamSource
import com.zalvatia.focustv.data.model.TvPackage
import okhttp3.OkHttpClient
import session.TokenStore
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PanelRepository @Inject constructor(
    val api: PanelApi,
    val tokenStore: TokenStore,
    okHttpClient: OkHttpClient,
    private val tokenManager: TokenManager
) {
    // Caches
    private var channelCache: CachedChannels? = null
    private var packageCache: CachedPackages? = null
    /**
     * Keyed by limit, channel code and token, so each combination keeps its own entry; expired
     * entries stay until overwritten or clearCache runs.
     */
    private val guideCache = ConcurrentHashMap<String, CachedGuide>()
    /**
     * First is the fetch time in epoch milliseconds, second the response.
     */
    private var credentialsCache: Pair<Long, DirectvCredentialsResponse>? = null

    // TTLs (in ms)
    private val channelTtl = 3 * 60 * 1000L
    /**
     * Three minutes is 180,000 ms; an entry stored at t=0 is served until t=179,999 and refetched
     * from t=180,000.
     */
    private val packageTtl = 3 * 60 * 1000L
    private val guideTtl = 3 * 60 * 1000L
    private val credentialsTtl = 10 * 60 * 1000L

    // ----------------------
    // Auth
    // ----------------------
    suspend fun getToken(): String {
        // A blank stored token is treated as absent and falls through to a fresh login.
        tokenStore.getToken()?.takeIf { it.isNotBlank() }?.let { return it }

        val username = tokenManager.getPanelUsername().orEmpty()
        val password = tokenManager.getPanelPassword().orEmpty()
        // Fails before any network call when either saved credential is missing or blank.
        if (username.isBlank() || password.isBlank()) {
            throw IllegalStateException("User is not logged in")
        }

        // A response without a token throws, so nothing is saved and caches stay intact.
        val token = api.login(PanelLoginRequest(username, password)).token
            ?: throw IllegalStateException("Panel login failed")
        tokenStore.saveToken(token)
        // Dropping all caches after a new login sends the next fetches of every kind to the API.
        clearCache()
        return token
    }

    // ----------------------
    // Channels
    // ----------------------
    suspend fun fetchChannels(
        provider: String = "directv",
        token: String? = null,
        packages: Map<String, String> = emptyMap()
    ): Pair<List<Channel>, Boolean> {
        val now = System.currentTimeMillis()

        // A hit needs the same provider and token (null matches null) and an age under channelTtl.
        channelCache?.let { cache ->
            if (cache.provider == provider && cache.token == token && (now - cache.timestamp) < channelTtl) {
                return Pair(
                    if (packages.isEmpty()) cache.channels else cache.channels.map { channel ->
                        val packageId = channel.panelChannelId ?: channel.code
                        val packageName = packages[packageId] ?: channel.packageName
                        // Unchanged channels are returned as the same instance, not copied.
                        if (packageName != channel.packageName) channel.copy(packageName = packageName) else channel
                    },
                    cache.accessAll
                )
            }
        }

        // A null token sends an empty header string rather than "Bearer ".
        val bearer = token?.let { "Bearer $it" }.orEmpty()
        val response = api.getChannels(bearer, provider)
        val list = response.channels.orEmpty()

        val mapped = list.mapNotNull { dto ->
            val code = dto.externalId ?: dto.id ?: return@mapNotNull null
            // packageName prefers the packages map by id, then the DTO's own name, then
            // "Uncategorized"; sourceCount is 1 when streamSources is null but 0 for an empty
            // list.
            Channel(
                title = dto.name ?: code,
                code = code,
                logo = dto.iconUrl.orEmpty(),
                color = "#FF000000",
                detailUrl = "",
                callSign = dto.name.orEmpty(),
                genre = dto.genre ?: "Uncategorized",
                panelChannelId = dto.id,
                isFree = dto.isFree,
                provider = dto.provider ?: provider,
                streamSources = dto.streamSources.orEmpty().map { source ->
                    StreamSource(
                        url = source.url,
                        format = source.format ?: "hls",
                        provider = source.provider,
                        priority = source.priority
                    )
                },
                isGroup = dto.isGroup,
                sourceCount = dto.streamSources?.size ?: 1,
                packageName = dto.id?.let { packages[it] } ?: dto.packageName ?: "Uncategorized"
            )
        }

        // The cached channels already carry this call's package labels; a later hit with an empty
        // map returns them unchanged.
        channelCache = CachedChannels(now, provider, token, mapped, response.accessAll)
        return Pair(mapped, response.accessAll)
    }

    // ----------------------
    // Credentials
    // ----------------------
    suspend fun fetchDirectvCredentials(): DirectvCredentialsResponse {
        val now = System.currentTimeMillis()

        credentialsCache?.let { cache ->
            if ((now - cache.first) < credentialsTtl) {
                return cache.second
            }
        }

        val response = api.getDirectvCredentials()
        credentialsCache = Pair(now, response)
        return response
    }

    // ----------------------
    // Guide
    // ----------------------
    suspend fun fetchGuide(
        limit: Int,
        channelCode: String,
        token: String?
    ): PanelGuideResponse {
        val now = System.currentTimeMillis()
        // With limit 10, code "abc" and a null token the key is "10_abc_", the same key an
        // empty-string token produces.
        val key = "${limit}_${channelCode}_${token.orEmpty()}"

        guideCache[key]?.takeIf { (now - it.timestamp) < guideTtl }?.let {
            return it.guide
        }

        val bearer = token?.let { "Bearer $it" }.orEmpty()
        val response = api.getGuide(bearer, limit, channelCode)

        guideCache[key] = CachedGuide(now, key, response)
        return response
    }

    // ----------------------
    // Packages
    // ----------------------
    suspend fun fetchPackages(token: String?): Pair<List<TvPackage>, Map<String, String>> {
        val now = System.currentTimeMillis()

        packageCache?.let {
            if (it.token == token && (now - it.timestamp) < packageTtl) {
                return Pair(it.packages, it.channelMap)
            }
        }

        val bearer = token?.let { "Bearer $it" }.orEmpty()
        val query = api.getPackages(bearer)

        val packs = query.map { TvPackage(it.name ?: "Uncategorized", it.isFree, it.accessible) }
        val mapping = mutableMapOf<String, String>().apply {
            query.forEach { pkg ->
                (pkg.channels ?: emptyList()).forEach { channel ->
                    val channelId = channel.channelId ?: return@forEach
                    // A channel listed in several packages keeps the name of the last package in
                    // response order.
                    put(channelId, pkg.name ?: "Uncategorized")
                }
            }
        }

        packageCache = CachedPackages(now, token, packs, mapping)
        return Pair(packs, mapping)
    }

    /**
     * Unlike getToken, a blank stored token counts here as present.
     */
    suspend fun hasToken(): Boolean = tokenStore.getToken() != null

    // ----------------------
    // Helpers
    // ----------------------
    fun clearCache() {
        channelCache = null
        packageCache = null
        guideCache.clear()
        credentialsCache = null
    }
}
