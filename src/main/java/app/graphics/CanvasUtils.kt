package app.graphics

import android.graphics.Canvas

object CanvasUtils {
    val placeholderCanvas: Canvas = Canvas()

    /**
     * Throws ClassCastException unless the canvas is a ChannelItem.
     */
    fun toAndroidCanvas(canvas: GraphicsCanvas): Canvas =
        (canvas as ChannelItem).internalCanvas
}
