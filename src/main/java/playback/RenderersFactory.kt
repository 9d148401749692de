package playback

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import app.update2.DecoderMode

/** Builds the renderers the app's players use: media3's defaults, or software decoders first in SOFTWARE mode. */
object RenderersFactory {
    /**
     * HARDWARE leaves media3's codec order as is. sortedBy is stable and false sorts before true,
     * so software-only decoders come first and each group keeps media3's order.
     */
    fun create(context: Context, mode: DecoderMode = DecoderMode.HARDWARE): androidx.media3.exoplayer.RenderersFactory =
        DefaultRenderersFactory(context).apply { if (mode == DecoderMode.SOFTWARE) setMediaCodecSelector(softwareFirst) }

    /** The decoders media3 finds for a format, software-only ones ahead of the hardware ones. */
    val softwareFirst = MediaCodecSelector { mimeType, secure, tunneling ->
        MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling).sortedBy { !it.softwareOnly }
    }
}
