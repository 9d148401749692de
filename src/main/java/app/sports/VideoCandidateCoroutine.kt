package app.sports

import android.util.Log
import app.helper.StreamFlowHelper
import app.playback.PlaybackState
import app.receiver.SourceReceiver
import lazy.StateSource
import app.state.StateSourceScope
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.StreamAuthResponse

class VideoCandidateCoroutine(
    private val candidateIndex: Int,
    private val candidateTotal: Int,
    private val resolver: StateSource,
    private val owner: SourceReceiver
) {
    /**
     * The owner parameter shadows the SourceReceiver property, so every index and state change
     * here lands on the VideoPlayerViewModel.
     */
    suspend fun tryNextCandidate(channel: Channel, owner: VideoPlayerViewModel): Any? {
        // The index advances before the bounds check, so each call uses up one candidate. Once
        // past the end, playback ends in Error and pending is cleared.
        owner.candidateIndex++
        if (owner.candidateIndex >= owner.candidateList.size) {
            owner.playbackPending = false
            Log.w("VideoPlayerViewModel", "tryNextCandidate: ALL candidates exhausted for ${channel.code}")
            owner.playbackState.value = PlaybackState.Error("Failed to load stream. Please try another channel.")
            return Unit
        }
        // The label is one-based. For example, index 1 of 3 candidates shows "2/3".
        val attempt = "${owner.candidateIndex + 1}/${owner.candidateList.size}"
        Log.d("VideoPlayerViewModel", "tryNextCandidate: trying candidate $attempt for ${channel.code}")
        val candidate = owner.candidateList[owner.candidateIndex]
        when (candidate) {
            is PanelCandidate -> {
                val source = candidate.source
                Log.d("VideoPlayerViewModel", "tryNextCandidate: Panel source url=${source.url.take(100)}")
                // Panel candidates play their url as is, so this branch never advances.
                owner.playbackPending = false
                owner.playbackState.value = PlaybackState.Source(
                    auth = StreamAuthResponse(null, null, source.url),
                    streamLabel = "Source $attempt: panel ${source.provider ?: "stream"}"
                )
                return Unit
            }
            is DirectvCandidate -> {
                val channelId = candidate.channelId
                Log.d("VideoPlayerViewModel", "tryNextCandidate: Directv candidate channelId=$channelId")
                // Loading shows while resolution suspends. playbackPending stays set until a
                // source is produced or the list runs out.
                owner.playbackState.value = PlaybackState.Loading
                val resolved = owner.tryResolveDirectv(channelId)
                if (resolved != null) {
                    owner.playbackPending = false
                    Log.d("VideoPlayerViewModel", "tryNextCandidate: Directv resolved successfully")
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
                    // A failed resolution leaves playbackPending set and hands control to advance.
                    owner.advance(channel)
                }
            }
            is LegacyCandidate -> {
                Log.d("VideoPlayerViewModel", "tryNextCandidate: Legacy candidate code=${candidate.code}, qvt=${channel.gameFinderQvt?.take(80) ?: "null"}")
                owner.playbackState.value = PlaybackState.Loading
                // An exception is treated like a null response, so both cases advance to the next
                // candidate.
                val response = try {
                    owner.repository.fetchLegacy(channel.code, channel.gameFinderQvt)
                } catch (e: Exception) {
                    Log.w("VideoPlayerViewModel", "Legacy stream auth failed for ${channel.code}", e)
                    null
                }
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

    suspend fun streamFlow(): Any? {
        // The settings value is read once here. Later emissions on resolver.flow are not passed to
        // the helper.
        val settingsStore = resolver.flow.value
        StreamFlowHelper.collect(StateSourceScope(owner, resolver, 0), candidateIndex, candidateTotal, 100, settingsStore.config)
        return Unit
    }
}
