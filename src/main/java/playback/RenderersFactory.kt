package playback

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory

/** Builds the renderers the app's players use: media3's defaults. */
object RenderersFactory {
    fun create(context: Context): androidx.media3.exoplayer.RenderersFactory = DefaultRenderersFactory(context)
}
