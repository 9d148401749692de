package app.sports

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sports4.XyzStreamsManager
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.DirectvStreamRequest
import com.zalvatia.focustv.data.model.StreamSource
import di.AppContainer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import playback.PlaybackUiState

class VideoPlayerViewModel(
    private val appContainer: AppContainer
) : ViewModel() {

    companion object {
        private const val TAG = "VideoPlayerViewModel"
        /**
         * Each wait in awaitRealtimeReady uses this limit separately, so one call can take about
         * 20 seconds in total.
         */
        private const val REALTIME_READY_TIMEOUT_MS = 10_000L
    }

    private val repository = appContainer.mediaRepository
    private val directvApi = appContainer.sessionRepository

    private val sessionManager = appContainer.subscriptionUseCase.value

    private val _playbackState =
        MutableStateFlow<PlaybackUiState>(PlaybackUiState.Loading)
    val playbackState = _playbackState.asStateFlow()

    /**
     * Up to 32 events are buffered for slow collectors before emit suspends.
     */
    private val _events = MutableSharedFlow<Any>(
        extraBufferCapacity = 32
    )

    val events get() = _events

    private var chainStarted = false
    private var chainChannelId: String? = null
    private var realtimeReady: CompletableDeferred<Unit>? = null
    private var chainJob: Job? = null

    private var resolveJob: Job? = null
    private var currentChannel: Channel? = null
    private var activeSessionId: String? = null
    private var candidateList: List<FallbackCandidateResolver> = emptyList()
    private var candidateIndex = -1
    private var primaryJob: Job? = null
    private var playbackPending = false

    fun startRealtime(channelId: String) {
        // A repeat call for the same channel while its chain job is running does nothing.
        // Otherwise the old job is cancelled and a new readiness deferred is created.
        if (chainStarted && channelId == chainChannelId && chainJob?.isActive == true) return
        chainJob?.cancel()
        chainStarted = true
        chainChannelId = channelId
        realtimeReady = CompletableDeferred()

        chainJob = viewModelScope.launch {
        }
    }

    suspend fun awaitRealtimeReady(
        channelId: String,
        useInApp: Boolean
    ): ConnectionState {
        // A ready-wait timeout is only logged, and the subscription goes ahead anyway. The
        // deferred is cleared in finally, so later calls skip this wait.
        val readyDeferred = realtimeReady
        if (readyDeferred != null) {
            try {
                withTimeout(REALTIME_READY_TIMEOUT_MS) {
                    readyDeferred.await()
                }
            } catch (e: TimeoutCancellationException) {
                Log.w(TAG, "Realtime ready timeout for channel $channelId", e)
            } finally {
                realtimeReady = null
            }
        }

        val resultDeferred = CompletableDeferred<ConnectionState>()
        val collectJob = viewModelScope.launch {
        }

        sessionManager.subscribe(channelId)

        // On timeout, an in-app caller gets Closed and any other caller gets Loading. The
        // collector job is cancelled on every exit path.
        return try {
            withTimeout(REALTIME_READY_TIMEOUT_MS) {
                resultDeferred.await()
            }
        } catch (e: TimeoutCancellationException) {
            if (useInApp) {
                ConnectionState.Closed
            } else {
                ConnectionState.Loading
            }
        } finally {
            collectJob.cancel()
        }
    }

    private fun startFallbackChain(channel: Channel) {
        val resolvers = mutableListOf<FallbackCandidateResolver>()

        // Only http(s) URLs are kept, with the highest priority first. Sources added below go to
        // the end with priority 1, and only if their URL is not already listed.
        val panelSources = channel.streamSources
            .filter { it.url.startsWith("http", ignoreCase = true) }
            .sortedByDescending { it.priority }
            .toMutableList()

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
            // removePrefix leaves the code unchanged when it lacks the prefix.
            val id = channel.code.removePrefix("xyz-")
            val storageManager = appContainer.storageManager.value
            val xyzManager = XyzStreamsManager.getInstance(
                storageManager, viewModelScope
            )
            val streamUrl = xyzManager.getStreamUrl(id)
            // When no URL is known, no xyzstreams candidate is added.
            if (streamUrl != null) {
                if (panelSources.none { it.url == streamUrl }) {
                    panelSources.add(
                        StreamSource(streamUrl, "hls", "xyzstreams", 1)
                    )
                }
            }
        }

        Log.d(TAG, "startFallbackChain: panelSources=${panelSources.size} for channel=${channel.code}")
        // Candidates are tried in order: panel sources, then Directv, then Legacy.
        panelSources.forEach { source ->
            Log.d(TAG, "  panel source: provider=${source.provider}, priority=${source.priority}, url=${source.url.take(80)}")
            resolvers.add(PanelStreamResolver(source))
        }

        val directvChannelId = channel.panelChannelId
        // A null or blank panel channel id adds no Directv candidate.
        if (channel.provider == "directv" && directvChannelId != null && directvChannelId.isNotBlank()) {
            Log.d(TAG, "startFallbackChain: adding Directv candidate for $directvChannelId")
            resolvers.add(DirectvStreamResolver(directvChannelId))
        }

        // External codes get no Legacy candidate, which can leave the list empty.
        val isExternal = channel.code.startsWith("xyz-")
            || channel.code.startsWith("site-")
            || channel.code.startsWith("ntv-")
        if (!isExternal) {
            Log.d(TAG, "startFallbackChain: adding Legacy candidate for ${channel.code}")
            resolvers.add(LegacyStreamResolver(channel.code))
        }

        // The cursor starts at -1 so the first advance lands on index 0.
        candidateList = resolvers.toList()
        candidateIndex = -1
        playbackPending = false
        Log.d(TAG, "startFallbackChain: total candidates=${candidateList.size}")
        // With no candidates, an error state is shown and nothing is started.
        if (candidateList.isEmpty()) {
            _playbackState.update {
                PlaybackUiState.ErrorState(
                    message = "No playable stream found for '${channel.title}'"
                )
            }
            return
        }
        startCandidates(channel)
    }

    private suspend fun tryResolveDirectv(
        channelId: String
    ): PlaybackUiState.StreamReady? {
        // Null means this candidate gave no manifest, whether deferred to in-app, refused or
        // thrown, so the chain can move on.
        return try {
            val response = directvApi.api.getDirectvStream(
                DirectvStreamRequest(channelId)
            )
            val manifestUrl = response.manifestUrl
            if (manifestUrl != null) {
                Log.d(TAG, "tryResolveDirectv: success for $channelId, manifestUrl=${manifestUrl.take(80)}, contentRef=${response.contentRef}")
                PlaybackUiState.StreamReady(
                    manifestUrl = manifestUrl,
                    playToken = response.playToken,
                    contentRef = response.contentRef,
                    channelId = channelId
                )
            } else if (response.useInApp) {
                Log.w(TAG, "Panel deferred DIRECTV stream to in-app for $channelId")
                null
            } else {
                Log.w(TAG, "Panel could not resolve DIRECTV stream for $channelId: ${response.error}")
                null
            }
        } catch (e: Exception) {
            Log.w(TAG, "Panel DIRECTV stream failed for $channelId, trying next fallback", e)
            null
        }
    }

    fun resetSession() {
        primaryJob?.cancel()
        primaryJob = null
        resolveJob?.cancel()
        resolveJob = null
        // The socket is closed with status 1000 (normal closure). The chain flags are cleared so
        // the next startRealtime starts fresh.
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
        viewModelScope.launch {
        }
    }

    override fun onCleared() {
        resetSession()
        super.onCleared()
    }
}
