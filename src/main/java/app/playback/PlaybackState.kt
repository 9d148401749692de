package app.playback

import com.zalvatia.focustv.data.model.StreamAuthResponse

/**
 * What the player shows for the selected channel: Loading while the chain resolves, Error with its
 * message, or Source, the stream of the candidate that resolved and the label naming it. The view
 * model also called it PlaybackUiState (Loading, ErrorState, StreamReady); this is the one type.
 */
sealed class PlaybackState {
    object Loading : PlaybackState()

    data class Error(val message: String) : PlaybackState()

    data class Source(
        val auth: StreamAuthResponse,
        val hlsToken: String? = null,
        val signedChannel: String? = null,
        val dataVersion: String? = null,
        val title: String? = null,
        val streamLabel: String = ""
    ) : PlaybackState()
}
