package app.dalbetia

import android.content.Context
import android.media.tv.TvContract
import android.media.tv.TvInputManager
import android.media.tv.TvInputService
import android.net.Uri
import android.util.Log
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.sports.Allowed
import app.sports.VideoPlayerViewModel
import app.sports.ui.DeviceCommandSender
import app.sports.isFreeOrDirectChannel
import com.zalvatia.focustv.FocusTvApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The playback session of FocusTvInputService: a tune reads the channel code from the channel row,
 * finds the channel in the panel's list and plays its http stream sources, highest priority first,
 * with ExoPlayer on the session's surface.
 */
class FocusTvSession(private val context: Context) : TvInputService.Session(context) {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var tuneJob: Job? = null
    private var surface: Surface? = null
    private var volume = 1f
    private var player: ExoPlayer? = null
    private var sources: List<String> = emptyList()
    // The player's view model of a paid tune: its realtime session holds the panel connection.
    private var access: VideoPlayerViewModel? = null

    override fun onTune(channelUri: Uri): Boolean {
        notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING)
        tuneJob?.cancel()
        player?.stop()
        stopSession()
        tuneJob = scope.launch {
            val code = context.contentResolver.query(channelUri, arrayOf(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA), null, null, null)
                ?.use { if (it.moveToFirst()) it.getBlob(0)?.let(::String) else null }
            val appContainer = (context.applicationContext as? FocusTvApplication)?.appContainer
            val channel = code?.let { appContainer?.getMediaRepository()?.getChannels()?.firstOrNull { it.code == code } }
            // A paid channel plays only when the panel's play request allows it, asked as the player asks it.
            val panelId = channel?.panelChannelId
            if (appContainer != null && channel != null && !panelId.isNullOrBlank() && !isFreeOrDirectChannel(channel)) {
                val access = VideoPlayerViewModel(appContainer).also { access = it }
                access.setPlaybackToken(runCatching { access.authRepository.getToken() }.getOrNull())
                if (runCatching { access.requestPlay(panelId, true) }.getOrNull() !is Allowed) {
                    return@launch notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN)
                }
                access.startRealtime(panelId)
            }
            sources = channel?.streamSources.orEmpty()
                .filter { it.url.startsWith("http", ignoreCase = true) }
                .sortedByDescending { it.priority }
                .map { it.url }
            Log.d(TAG, "onTune $channelUri: channel=${channel?.code}, sources=${sources.size}")
            playNext()
        }
        return true
    }

    /** Plays the next stream source, or reports the channel unavailable when none is left. */
    private fun playNext() {
        val url = sources.firstOrNull()
            ?: return notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN)
        sources = sources.drop(1)
        val exoPlayer = player ?: ExoPlayer.Builder(context).build().also {
            player = it
            it.setVideoSurface(surface)
            it.volume = volume
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_READY) notifyVideoAvailable()
                }

                override fun onPlayerError(error: PlaybackException) {
                    Log.w(TAG, "Stream failed: ${error.message}")
                    playNext()
                }
            })
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    override fun onSetSurface(surface: Surface?): Boolean {
        this.surface = surface
        player?.setVideoSurface(surface)
        return true
    }

    override fun onSetStreamVolume(volume: Float) {
        this.volume = volume
        player?.volume = volume
    }

    override fun onSetCaptionEnabled(enabled: Boolean) {}

    override fun onRelease() {
        stopSession()
        scope.cancel()
        player?.release()
        player = null
    }

    /** Frees the panel connection of a paid tune, as the player's stop does. */
    private fun stopSession() {
        val session = access ?: return
        session.realtimeChannel?.let { DeviceCommandSender.stop(session.realtimeClient, it) }
        session.keepAliveJob?.cancel()
        session.resetSession()
        access = null
    }

    private companion object {
        const val TAG = "FocusTvSession"
    }
}
