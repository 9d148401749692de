package app.dalbetia

import android.app.job.JobParameters
import android.util.Log
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.playback.PlaybackState
import app.sports.PlayResult
import app.sports.VideoPlayerViewModel
import com.zalvatia.focustv.FocusTvApplication
import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.tv.FocusTvDalbeTiaJobService
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "FocusTvDalbeTiaJob"

@Suppress("SuspiciousIndentation")
suspend fun FocusTvDalbeTiaJobService.runDalbeTia(params: JobParameters) {
    try {
        val app = applicationContext as? FocusTvApplication
        val container = app?.appContainer
        val repository: EpgRepository? = container?.mediaRepository

        // Wait for a non-empty channel list, up to three attempts
        var channels: List<Channel>? = null
        var attempts = 0
        // In the worst case this takes three 30-second timeouts plus three 5-second delays, about
        // 105 seconds.
        while (attempts < 3) {
            // Each attempt is capped at 30 seconds. A timeout yields null, as does a missing
            // repository, and both count as "no channels".
            channels = repository?.let { withTimeoutOrNull(30000L) { it.getChannels() } }
            // This is true when channels is null or empty. Only a non-empty list leaves the loop
            // early.
            if (channels?.isEmpty() != false) {
                Log.w(TAG, "EPG sync attempt $attempts: no channels yet, retrying...")
                delay(5000)
                attempts++
                continue
            }
            break
        }
        // The loop can end with channels still null or empty after the third attempt.
        if (channels == null || channels.isEmpty()) {
            Log.w(TAG, "No channels available for EPG sync after retries")
            return
        }

        // Write the programs for the channels on the IO dispatcher
        val syncer = TvProgramSync(this@runDalbeTia)
        // Programs are written before the EPG fetch. An exception here goes to the catch, so the
        // fetch is skipped.
        withContext(Dispatchers.IO) {
            syncer.syncPrograms(channels)
        }

        withContext(Dispatchers.IO) {
            container?.epgRepository?.fetchEpgForChannels(channels)
        }

        Log.d(TAG, "EPG sync completed for ${channels.size} channels")
    } catch (e: Exception) {
        Log.e(TAG, "Error during EPG sync job", e)
    } finally {
        // This runs on every exit, including the early return and exceptions, so the job is always
        // reported finished. Passing false means no reschedule.
        jobFinished(params, false)
    }
}

suspend fun VideoPlayerViewModel.loadStreamInfo(
    channel: Channel,
    command: String?,
) {
    try {
        // Path 1: channel has a panelChannelId
        val panelId = channel.panelChannelId
        if (!panelId.isNullOrBlank()) {
            Log.d("VideoPlayerViewModel", "loadStreamInfo: panelId=${panelId}, isFree=${channel.isFree}")
            val isFreeChannel = isFreeOrDirectChannel(channel)
            if (isFreeChannel) {
                Log.d("VideoPlayerViewModel", "loadStreamInfo: free/external channel path")
                // The free path plays with no token.
                setPlaybackToken(null)
                if (command != null) {
                    commandSender.send(command)
                }
                currentPanelChannelId = panelId
                if (!panelId.isBlank()) {
                    requestPlay(panelId, false)
                    // Cancelling the old job first leaves at most one realtime job running.
                    realtimeJob?.cancel()
                    realtimeJob = null
                    realtimeJob = viewModelScope.launch { startRealtime(panelId) }
                }
                startFallbackChain(channel)
                return
            }

            // Paid channel: a panel login is needed
            val token = try {
                authRepository.getAccessToken()
            } catch (e: IllegalStateException) {
                // Only these two messages fall back. Any other IllegalStateException is rethrown
                // to the outer catch and shows the generic error.
                if (e.message != "User is not logged in" && e.message != "Panel login failed") {
                    throw e
                }
                Log.w("VideoPlayerViewModel", "loadStreamInfo: ${e.message} for channel '${channel.title}'")
                // A fallback needs an http source, an http detail URL or a gameFinderQvt value.
                // Otherwise the user is asked to log in.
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
            // The command is sent before requestPlay, matching the free path.
            if (command != null) {
                commandSender.send(command)
            }
            currentPanelChannelId = panelId
            when (val result = requestPlay(panelId, true)) {
                is PlayResult.Allowed -> {
                    Log.d("VideoPlayerViewModel", "loadStreamInfo: paid channel play allowed")
                    realtimeJob?.cancel()
                    realtimeJob = null
                    realtimeJob = viewModelScope.launch { startRealtime(panelId) }
                    startFallbackChain(channel)
                }
                is PlayResult.Unauthorized -> {
                    Log.w("VideoPlayerViewModel", "loadStreamInfo: unauthorized")
                    playbackState.value = PlaybackState.Error("Login required to play this channel")
                }
                is PlayResult.MaxConnections -> {
                    Log.w("VideoPlayerViewModel", "loadStreamInfo: max connections reached: ${result.active}/${result.limit}")
                    playbackState.value = PlaybackState.Error("Concurrent connection limit (${result.limit}) reached")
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
        Log.e("VideoPlayerViewModel", "loadStreamInfo: exception for channel=${channel.code}", e)
        // Only IOException gets the network message. Everything else, including rethrown login
        // errors, gets the generic one.
        val errMsg = if (e is IOException) {
            "A network error occurred. Please check your connection and try again."
        } else {
            "An unexpected error occurred. Please try again."
        }
        playbackState.value = PlaybackState.Error(errMsg)
    }
}

/** Free, categorised-as-free or externally provided channels skip the panel login. */
private fun isFreeOrDirectChannel(channel: Channel): Boolean {
    // Locale.ROOT keeps the lowercase comparison independent of the device locale, for example
    // Turkish dotted and dotless i.
    val packageName = channel.packageName.lowercase(Locale.ROOT)
    // A blank package name also counts as free, so an uncategorised channel never needs a login.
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

/** Collects the distinct values read from snapshot state and hands them to [collector]. */
internal suspend fun <T> collectDistinctSnapshots(
    read: () -> T,
    collector: FlowCollector<T>,
) {
    // Only consecutive equal values are dropped. A value that returns after a change is emitted
    // again.
    snapshotFlow(read).distinctUntilChanged().collect(collector)
}
