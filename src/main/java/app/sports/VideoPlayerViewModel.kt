/*
 * Picks a playable stream for a channel and publishes the outcome through playbackState, while
 * managing panel play permission and a realtime session. loadStreamInfo chooses a path: free or
 * external channels, and paid channels the panel allows, request play, start the realtime chain
 * and build the fallback chain. startFallbackChain orders resolvers and startCandidates runs
 * tryNextCandidate, which walks candidateList through candidateIndex; each failing candidate calls
 * advance again. Realtime frames reach onSessionEvent, which completes realtimeReady or emits
 * ConnectionState values on events, and awaitRealtimeReady waits for those. resetSession tears the
 * session down and runs again from onCleared.
 */
package app.sports

import android.util.Log
import java.io.IOException
import java.util.Locale
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playback.PlaybackState
import app.sports.ui.DeviceCommandSender
import app.sports4.XyzStreamsSiteProvider
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.DirectvStreamRequest
import com.zalvatia.focustv.data.model.StreamAuthResponse
import com.zalvatia.focustv.data.model.StreamSource
import di.AppContainer
import org.json.JSONObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import subscription.SubscriptionUseCase

class VideoPlayerViewModel(
    private val appContainer: AppContainer
) : ViewModel() {

    companion object {
        private const val TAG = "VideoPlayerViewModel"
        /**
         * Used twice in each awaitRealtimeReady call, once for the ready signal and once for the
         * subscription answer, so a single call can wait about 20 seconds in all.
         */
        private const val REALTIME_READY_TIMEOUT_MS = 10_000L
    }

    internal val repository = appContainer.getMediaRepository()
    private val directvApi = appContainer.getSessionRepository()
    /**
     * The same object as directvApi, so token fetches and play requests go through one repository.
     */
    internal val authRepository = directvApi

    /**
     * The cast throws at construction if the container holds anything other than a
     * SubscriptionUseCase.
     */
    internal val sessionManager = appContainer.paymentUseCase.value as SubscriptionUseCase
    internal val commandSender = DeviceCommandSender(sessionManager)

    private val _playbackState =
        MutableStateFlow<PlaybackState>(PlaybackState.Loading)
    /**
     * The mutable flow itself is exposed, so tryNextCandidate and loadStreamInfo, which live
     * outside the class, write its value directly.
     */
    val playbackState = _playbackState

    /**
     * With no replay, values emitted while nothing collects are lost. The 32 extra slots let
     * tryEmit in onSessionEvent succeed without suspending while collectors fall behind.
     */
    private val _events = MutableSharedFlow<Any>(
        extraBufferCapacity = 32
    )

    val events get() = _events

    /**
     * These three fields identify the running realtime chain, so a repeat startRealtime for the
     * same channel with a live job does nothing.
     */
    private var chainStarted = false
    private var chainChannelId: String? = null
    /**
     * Created by startRealtime, completed by a "ready" frame, and cleared after one wait in
     * awaitRealtimeReady or by resetSession.
     */
    private var realtimeReady: CompletableDeferred<Unit>? = null
    private var chainJob: Job? = null

    private var resolveJob: Job? = null
    private var currentChannel: Channel? = null
    private var activeSessionId: String? = null
    /**
     * candidateIndex -1 means no candidate has been tried yet; tryNextCandidate increments it
     * before reading, so the first call uses index 0.
     */
    internal var candidateList: List<FallbackCandidateResolver> = emptyList()
    internal var candidateIndex = -1
    private var primaryJob: Job? = null
    /**
     * True from startCandidates until a candidate yields a Source or the list runs out.
     */
    internal var playbackPending = false

    private var playbackToken: String? = null
    var currentPanelChannelId: String? = null
    var realtimeJob: Job? = null
    @JvmField var streamLoadJob: Job? = null
    @JvmField var keepAliveJob: Job? = null
    @JvmField var realtimeChannel: String? = null
    @JvmField var realtimeClient: SubscriptionUseCase? = null
    @JvmField var currentStream: String? = null
    @JvmField var streams: List<Any> = emptyList()
    @JvmField var streamIndex = -1
    @JvmField var isStreaming = false

    /** The panel token a paid channel plays with; null for free channels. */
    fun setPlaybackToken(token: String?) {
        playbackToken = token
    }

    /** The panel's play request: Allowed, Unauthorized, MaxConnections or Closed for any other answer. */
    suspend fun requestPlay(panelId: String, paid: Boolean): ConnectionState {
        // A paid request carries the stored token as a Bearer header; a free request sends no
        // header.
        val response = directvApi.api.requestPlay(
            if (paid) "Bearer $playbackToken" else null,
            DirectvStreamRequest(panelId)
        )
        // For example, 204 gives Allowed and 401 gives Unauthorized. A 429 is parsed from its
        // error body into MaxConnections by Gson, and any other code, such as 403 or 500, gives
        // Closed.
        return when (response.code()) {
            in 200..299 -> Allowed.instance
            401 -> Unauthorized.instance
            429 -> appContainer.gson.fromJson(response.errorBody()?.string(), MaxConnections::class.java)
            else -> Closed.instance
        }
    }

    /** A realtime frame: ready completes the wait for the socket, the rest answer a subscription. */
    fun onSessionEvent(event: String) {
        val frame = JSONObject(event)
        // optString returns an empty string when "type" is missing, which matches no branch, so
        // such a frame is ignored.
        when (frame.optString("type")) {
            "ready" -> realtimeReady?.complete(Unit)
            "subscribed" -> {
                // Kept so resetSession can unsubscribe this session later.
                activeSessionId = frame.optString("sessionId")
                _events.tryEmit(Allowed.instance)
            }
            "max_connections" -> _events.tryEmit(MaxConnections(frame.optInt("active"), frame.optInt("limit")))
            "closed" -> _events.tryEmit(Closed.instance)
        }
    }

    fun startRealtime(channelId: String) {
        // Only a chain that is started, for the same channel, and still running is reused;
        // otherwise the old job is cancelled and a fresh ready signal is created before launching.
        if (chainStarted && channelId == chainChannelId && chainJob?.isActive == true) return
        chainJob?.cancel()
        chainStarted = true
        chainChannelId = channelId
        realtimeReady = CompletableDeferred()

        chainJob = viewModelScope.launch {
            realtimeChannel = channelId
            realtimeClient = sessionManager
            // The keep-alive and logging coroutines are children of chainJob, so cancelling
            // chainJob also stops them.
            val loop = DeviceKeepAliveLoop(this@VideoPlayerViewModel, playbackToken.orEmpty())
            keepAliveJob?.cancel()
            keepAliveJob = launch { loop.keepAlive() }
            // Runs beside observeSession so the subscription handshake happens while the session
            // is being observed.
            launch { Log.d(TAG, "Realtime session for $channelId: ${awaitRealtimeReady(channelId, false)}") }
            // Suspends for as long as the session is observed; the line after it runs only when
            // this returns.
            loop.observeSession()
            // The socket closed: no keep-alive without a session.
            keepAliveJob?.cancel()
        }
    }

    suspend fun awaitRealtimeReady(
        channelId: String,
        useInApp: Boolean
    ): ConnectionState {
        // Read once into a local. If it is already null, because it was consumed or reset, the
        // ready wait is skipped and the code goes straight to subscribing.
        val readyDeferred = realtimeReady
        if (readyDeferred != null) {
            try {
                withTimeout(REALTIME_READY_TIMEOUT_MS) {
                    readyDeferred.await()
                }
            } catch (e: TimeoutCancellationException) {
                Log.w(TAG, "Realtime ready timeout for channel $channelId", e)
            } finally {
                // Cleared in finally, including on cancellation, so later calls skip the ready
                // wait until startRealtime creates a new signal.
                realtimeReady = null
            }
        }

        val resultDeferred = CompletableDeferred<ConnectionState>()
        // The collector starts before subscribe, because events keeps no replay and an answer
        // emitted first would be missed.
        val collectJob = viewModelScope.launch {
            resultDeferred.complete(events.first { it is ConnectionState } as ConnectionState)
        }

        sessionManager.subscribe(channelId)

        return try {
            withTimeout(REALTIME_READY_TIMEOUT_MS) {
                resultDeferred.await()
            }
        } catch (e: TimeoutCancellationException) {
            if (useInApp) {
                Closed.instance
            } else {
                Loading.instance
            }
        } finally {
            // Stops the collector when the wait ends either way, so it does not outlive the call.
            collectJob.cancel()
        }
    }

    internal fun startFallbackChain(channel: Channel) {
        val resolvers = mutableListOf<FallbackCandidateResolver>()

        // Keeps only http(s) URLs, highest priority first; for example, priorities 1, 5, 3 become
        // 5, 3, 1, and equal priorities keep their original order.
        val panelSources = channel.streamSources
            .filter { it.url.startsWith("http", ignoreCase = true) }
            .sortedByDescending { it.priority }
            .toMutableList()

        // The detail URL is appended after sorting, so it goes last among the panel sources
        // whatever its priority, and it is skipped if it is a duplicate.
        if (channel.detailUrl.startsWith("http", ignoreCase = true)) {
            val detailSource = StreamSource(
                channel.detailUrl,
                "hls",
                channel.provider,
                1
            )
            if (panelSources.none { it.url == channel.detailUrl }) {
                panelSources.add(detailSource)
            }
        }

        if (channel.provider == "xyzstreams" || channel.code.startsWith("xyz-")) {
            // "xyz-abc" becomes "abc"; a code without the prefix, reached through the provider
            // check, stays unchanged.
            val id = channel.code.removePrefix("xyz-")
            val xyzManager = (appContainer.localServer.value as XyzStreamsSiteProvider?)?.manager
            val streamUrl = xyzManager?.getStreamUrl(id)
            // A missing provider or manager makes streamUrl null, so no extra source is added.
            if (streamUrl != null) {
                if (panelSources.none { it.url == streamUrl }) {
                    panelSources.add(
                        StreamSource(streamUrl, "hls", "xyzstreams", 1)
                    )
                }
            }
        }

        Log.d(TAG, "startFallbackChain: panelSources=${panelSources.size} for channel=${channel.code}")
        panelSources.forEach { source ->
            Log.d(TAG, "  panel source: provider=${source.provider}, priority=${source.priority}, url=${source.url.take(80)}")
            resolvers.add(PanelStreamResolver(source))
        }

        // The resulting order is panel sources, then Directv, then legacy; for example, a directv
        // channel with two http sources and code "espn" gets four candidates.
        val directvChannelId = channel.panelChannelId
        if (channel.provider == "directv" && directvChannelId != null && directvChannelId.isNotBlank()) {
            Log.d(TAG, "startFallbackChain: adding Directv candidate for $directvChannelId")
            resolvers.add(DirectvStreamResolver(directvChannelId))
        }

        // Codes with these prefixes get no legacy candidate.
        val isExternal = channel.code.startsWith("xyz-")
            || channel.code.startsWith("site-")
            || channel.code.startsWith("ntv-")
        if (!isExternal) {
            Log.d(TAG, "startFallbackChain: adding Legacy candidate for ${channel.code}")
            resolvers.add(LegacyStreamResolver(channel.code))
        }

        // The index and pending flag are reset here, so a new chain always starts from the first
        // candidate.
        candidateList = resolvers.toList()
        candidateIndex = -1
        playbackPending = false
        Log.d(TAG, "startFallbackChain: total candidates=${candidateList.size}")
        // An empty chain sets an error and launches no job.
        if (candidateList.isEmpty()) {
            _playbackState.update {
                PlaybackState.Error(
                    message = "No playable stream found for '${channel.title}'"
                )
            }
            return
        }
        startCandidates(channel)
    }

    /**
     * Returns a Source when the response has a manifest URL and null otherwise; the caller treats
     * null as a cue to move on.
     */
    internal suspend fun tryResolveDirectv(
        channelId: String
    ): PlaybackState.Source? {
        return try {
            val response = directvApi.api.getDirectvStream(
                DirectvStreamRequest(channelId)
            )
            val manifestUrl = response.manifestUrl
            if (manifestUrl != null) {
                Log.d(TAG, "tryResolveDirectv: success for $channelId, manifestUrl=${manifestUrl.take(80)}, contentRef=${response.contentRef}")
                PlaybackState.Source(
                    auth = StreamAuthResponse(null, null, manifestUrl),
                    hlsToken = response.playToken,
                    signedChannel = channelId,
                    dataVersion = response.contentRef
                )
            } else if (response.useInApp) {
                Log.w(TAG, "Panel deferred DIRECTV stream to in-app for $channelId")
                null
            } else {
                Log.w(TAG, "Panel could not resolve DIRECTV stream for $channelId: ${response.error}")
                null
            }
        } catch (e: Exception) {
            // Cancellation is rethrown, so cancelling primaryJob stops the chain instead of
            // advancing it.
            if (e is CancellationException) throw e
            Log.w(TAG, "Panel DIRECTV stream failed for $channelId, trying next fallback", e)
            null
        }
    }

    /**
     * Cancels the candidate jobs first, then unsubscribes with activeSessionId before clearing it,
     * then closes the socket with the normal-closure code 1000. Because chainStarted is cleared,
     * the next startRealtime restarts even for the same channel.
     */
    fun resetSession() {
        primaryJob?.cancel()
        primaryJob = null
        resolveJob?.cancel()
        resolveJob = null
        activeSessionId?.let { sessionManager.unsubscribe(it) }
        sessionManager.socket?.close(1000, "done")
        sessionManager.socket = null
        chainStarted = false
        realtimeReady = null
        chainChannelId = null
        activeSessionId = null
    }

    private fun startCandidates(channel: Channel) {
        playbackPending = true
        // Running the chain in primaryJob lets resetSession cancel it.
        primaryJob = viewModelScope.launch {
            advance(channel)
        }
    }

    /** Tries the next candidate of the chain; the player also calls it when the current one fails to play. */
    suspend fun advance(channel: Channel) {
        tryNextCandidate(channel, this)
    }

    override fun onCleared() {
        resetSession()
        super.onCleared()
    }
}

/**
 * Each failing resolve calls owner.advance, which calls back into this function, so failures nest
 * until a candidate succeeds or the list runs out. For three candidates the index goes 0, 1, 2,
 * and a fourth call reaches 3 and sets the final error.
 */
internal suspend fun tryNextCandidate(channel: Channel, owner: VideoPlayerViewModel): Any? {
    owner.candidateIndex++
    if (owner.candidateIndex >= owner.candidateList.size) {
        owner.playbackPending = false
        Log.w("VideoPlayerViewModel", "tryNextCandidate: ALL candidates exhausted for ${channel.code}")
        owner.playbackState.value = PlaybackState.Error("Failed to load stream. Please try another channel.")
        return Unit
    }
    // One-based label for logs and the stream label; index 1 of 3 gives "2/3".
    val attempt = "${owner.candidateIndex + 1}/${owner.candidateList.size}"
    Log.d("VideoPlayerViewModel", "tryNextCandidate: trying candidate $attempt for ${channel.code}")
    val candidate = owner.candidateList[owner.candidateIndex]
    when (candidate) {
        is PanelStreamResolver -> {
            // A panel source is published without any check; if it fails to play, the player calls
            // advance to move on.
            val source = candidate.source
            Log.d("VideoPlayerViewModel", "tryNextCandidate: Panel source url=${source.url.take(100)}")
            owner.playbackPending = false
            owner.playbackState.value = PlaybackState.Source(
                auth = StreamAuthResponse(null, null, source.url),
                streamLabel = "Source $attempt: panel ${source.provider ?: "stream"}"
            )
            return Unit
        }
        is DirectvStreamResolver -> {
            val channelId = candidate.channelId
            Log.d("VideoPlayerViewModel", "tryNextCandidate: Directv candidate channelId=$channelId")
            // Loading is shown while the network resolve runs.
            owner.playbackState.value = PlaybackState.Loading
            val resolved = owner.tryResolveDirectv(channelId)
            if (resolved != null) {
                owner.playbackPending = false
                Log.d("VideoPlayerViewModel", "tryNextCandidate: Directv resolved successfully")
                // Copies the resolved fields and replaces only the stream label.
                owner.playbackState.value = PlaybackState.Source(
                    resolved.auth,
                    resolved.hlsToken,
                    resolved.signedChannel,
                    resolved.dataVersion,
                    resolved.title,
                    streamLabel = "Source $attempt: DirecTV native"
                )
            } else {
                Log.w("VideoPlayerViewModel", "tryNextCandidate: Directv failed, advancing")
                owner.advance(channel)
            }
        }
        is LegacyStreamResolver -> {
            Log.d("VideoPlayerViewModel", "tryNextCandidate: Legacy candidate code=${candidate.code}, qvt=${channel.gameFinderQvt?.take(80) ?: "null"}")
            owner.playbackState.value = PlaybackState.Loading
            // An exception other than cancellation is treated like a null response, so both
            // cases advance to the next candidate.
            val response = try {
                owner.repository.fetchLegacy(channel.code, channel.gameFinderQvt)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.w("VideoPlayerViewModel", "Legacy stream auth failed for ${channel.code}", e)
                null
            }
            // Only a non-null response ends the chain here; a null or failed fetch advances.
            if (response != null) {
                owner.playbackPending = false
                Log.d("VideoPlayerViewModel", "tryNextCandidate: Legacy auth success, dash=${response.dashManifestUrl?.take(50)}, hls=${response.hlsManifestUrl?.take(50)}")
                owner.playbackState.value = PlaybackState.Source(response, streamLabel = "Source $attempt: legacy stream")
            } else {
                Log.w("VideoPlayerViewModel", "tryNextCandidate: Legacy auth failed, advancing")
                owner.advance(channel)
            }
        }
    }
    return Unit
}

suspend fun VideoPlayerViewModel.loadStreamInfo(
    channel: Channel,
    command: String?,
) {
    try {
        // Path 1: channel has a panelChannelId
        val panelId = channel.panelChannelId
        // Path 1 needs a non-blank panel id; the free check then decides whether a login token is
        // needed.
        if (!panelId.isNullOrBlank()) {
            Log.d("VideoPlayerViewModel", "loadStreamInfo: panelId=${panelId}, isFree=${channel.isFree}")
            val isFreeChannel = isFreeOrDirectChannel(channel)
            if (isFreeChannel) {
                Log.d("VideoPlayerViewModel", "loadStreamInfo: free/external channel path")
                // Clearing the token means requestPlay sends no header and the keep-alive loop
                // gets no token.
                setPlaybackToken(null)
                if (command != null) {
                    commandSender.send(command)
                }
                currentPanelChannelId = panelId
                if (!panelId.isBlank()) {
                    // The play answer is not checked on this path; realtime and the fallback chain
                    // start whatever it is.
                    requestPlay(panelId, false)
                    realtimeJob?.cancel()
                    realtimeJob = null
                    realtimeJob = viewModelScope.launch { startRealtime(panelId) }
                }
                startFallbackChain(channel)
                return
            }

            // Paid channel: a panel login is needed
            val token = try {
                authRepository.getToken()
            } catch (e: IllegalStateException) {
                if (e.message != "User is not logged in" && e.message != "Panel login failed") {
                    throw e
                }
                Log.w("VideoPlayerViewModel", "loadStreamInfo: ${e.message} for channel '${channel.title}'")
                // A fallback is worth trying when there is an http source or detail URL for the
                // panel candidates, or a qvt value for the legacy fetch.
                val canFallBack = channel.streamSources.any { it.url.startsWith("http", ignoreCase = true) }
                    || channel.detailUrl.startsWith("http", ignoreCase = true)
                    || !channel.gameFinderQvt.isNullOrBlank()
                if (!canFallBack) {
                    playbackState.value = PlaybackState.Error("Login required to play this channel")
                    return
                }
                Log.d("VideoPlayerViewModel", "loadStreamInfo: attempting fallback chain for non-logged-in user on '${channel.title}'")
                startFallbackChain(channel)
                return
            }
            Log.d("VideoPlayerViewModel", "loadStreamInfo: paid channel path, token present=${!token.isNullOrBlank()}")
            setPlaybackToken(token)
            if (command != null) {
                commandSender.send(command)
            }
            currentPanelChannelId = panelId
            // Only Allowed starts realtime and the chain; every other answer shows an error and
            // stops.
            when (val result = requestPlay(panelId, true)) {
                is Allowed -> {
                    Log.d("VideoPlayerViewModel", "loadStreamInfo: paid channel play allowed")
                    realtimeJob?.cancel()
                    realtimeJob = null
                    realtimeJob = viewModelScope.launch { startRealtime(panelId) }
                    startFallbackChain(channel)
                }
                is Unauthorized -> {
                    Log.w("VideoPlayerViewModel", "loadStreamInfo: unauthorized")
                    playbackState.value = PlaybackState.Error("Login required to play this channel")
                }
                is MaxConnections -> {
                    Log.w("VideoPlayerViewModel", "loadStreamInfo: max connections reached: ${result.activeConnections}/${result.maxConnections}")
                    playbackState.value = PlaybackState.Error("Concurrent connection limit (${result.maxConnections}) reached")
                }
                else -> {
                    Log.w("VideoPlayerViewModel", "loadStreamInfo: play failed: $result")
                    playbackState.value = PlaybackState.Error("Unable to start playback")
                }
            }
            return
        }

        // Path 2: no panelChannelId but direct/external sources
        val hasDirectSources = channel.streamSources.any { it.url.startsWith("http", ignoreCase = true) }
            || channel.detailUrl.startsWith("http", ignoreCase = true)
            || channel.provider == "xyzstreams"
            || channel.provider == "ntvstreams"
            || channel.code.startsWith("xyz-")
            || channel.code.startsWith("site-")
            || channel.code.startsWith("ntv-")
            || channel.isFree
        if (hasDirectSources) {
            Log.d("VideoPlayerViewModel", "loadStreamInfo: channel '${channel.title}' has no panelChannelId but has direct/external sources, proceeding to stream fallback chain")
            startFallbackChain(channel)
            return
        }

        // Path 3: nothing to play -> show error
        Log.w("VideoPlayerViewModel", "loadStreamInfo: channel has no panelChannelId")
        playbackState.value = PlaybackState.Error("Channel '${channel.title}' is not mapped to the panel")
    } catch (e: Exception) {
        // Cancellation propagates; an IOException gets the network message, and every other
        // exception gets the generic one.
        if (e is CancellationException) throw e
        Log.e("VideoPlayerViewModel", "loadStreamInfo: exception for channel=${channel.code}", e)
        val errMsg = if (e is IOException) {
            "A network error occurred. Please check your connection and try again."
        } else {
            "An unexpected error occurred. Please try again."
        }
        playbackState.value = PlaybackState.Error(errMsg)
    }
}

/** Free, categorised-as-free or externally provided channels skip the panel login. */
internal fun isFreeOrDirectChannel(channel: Channel): Boolean {
    // Lowercasing with Locale.ROOT makes "FREE" or "Sports" match regardless of device locale; a
    // blank package name also counts as free.
    val packageName = channel.packageName.lowercase(Locale.ROOT)
    return channel.isFree
        || !channel.gameFinderQvt.isNullOrBlank()
        || packageName == "free"
        || packageName == "sports"
        || packageName.isBlank()
        || packageName == "uncategorized"
        || channel.provider == "xyzstreams"
        || channel.provider == "ntvstreams"
        || channel.code.startsWith("xyz-")
        || channel.code.startsWith("site-")
        || channel.code.startsWith("ntv-")
}
