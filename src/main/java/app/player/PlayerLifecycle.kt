package app.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/** What a player's DisposableEffect leaves behind: kind 0 releases the player, kind 1 stops it first. */
class PlayerLifecycle(private val player: ExoPlayer, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        // Only kind 1 stops the player before releasing it; any other kind just releases it.
        if (kind == 1) player.stop()
        player.release()
    }
}
