package app.player

import androidx.compose.ui.graphics.Color

/**
 * Each color is computed once when the class loads and then read as a constant.
 */
object ColorPalette {
    val colorPrimary = Color(4279179050L)
    val colorSecondary = Color(4280166715L)
    val colorAccent = Color(4281549141L)
    val colorSurface = Color(4284704497L)
    val colorBackground = Color(4293870660L)
    val colorError = Color(4294507260L)
    val colorMuted = Color(4287931320L)
}
