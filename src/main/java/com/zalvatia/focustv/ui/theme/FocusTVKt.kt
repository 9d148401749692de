/*
 * Wraps content in a Material theme with a fixed dark color scheme and the default typography.
 * After composition it turns off light status-bar appearance on the hosting window.
 */
package com.zalvatia.focustv.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val focusColors = darkColorScheme(
    primary = Color(0xFF4F7CF3),
    onPrimary = Color.White,
    secondary = Color(0xFF7F9CF6),
    onSecondary = Color.White,
    background = Color(0xFF000000),
    onBackground = Color(0xFFE5E7EB),
    surface = Color(0xFF101018),
    onSurface = Color(0xFFE5E7EB),
)

@Composable
fun FocusTV(content: @Composable () -> Unit) {
    val view = LocalView.current
    // This is skipped in edit mode, because the context there may not be an Activity.
    if (!view.isInEditMode) {
        SideEffect {
            // The view's context must be an Activity. Any other context makes this cast throw.
            val window = (view.context as Activity).window
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
        }
    }
    MaterialTheme(
        colorScheme = focusColors,
        content = content
    )
}
