package app.graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasUtils {
    val placeholderCanvas: Canvas = Canvas()

    /**
     * Throws ClassCastException unless the canvas is an AndroidCanvas (nativeCanvas casts it).
     */
    fun toAndroidCanvas(canvas: androidx.compose.ui.graphics.Canvas): Canvas =
        canvas.nativeCanvas
}
