/*
 * Provides a Compose theme that handles the status bar the same way FocusTV does. It differs in
 * two ways: it uses a different dark color scheme, and it applies FocusTypography for text styles.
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
import style.FocusTypography

private val mutedGray = Color(0xFF9CA3AF)

/**
 * Any role not listed here, such as onSecondary, onTertiary or the error roles, keeps the value
 * that darkColorScheme supplies by default.
 */
private val focusThemeColors = darkColorScheme(
    primary = Color(0xFF3B82F6),
    onPrimary = Color.White,
    secondary = Color(0xFF4F7CF3),
    tertiary = Color(0x994F7CF3),
    background = Color(0xFF000000),
    onBackground = Color(0xFFE5E7EB),
    surface = Color(0xFF000000),
    onSurface = Color(0xFFE5E7EB),
)

private val cyan = Color(0xFF00FFFF)

/**
 * Sets nearly every role explicitly, including each surface-container level, so very little falls
 * back to darkColorScheme defaults. outline, outlineVariant and scrim are made partly transparent
 * through copy(alpha).
 */
private val cyanDarkColors = darkColorScheme(
    primary = Color(0xFF00C8FF),
    onPrimary = Color(0xFF000000),
    primaryContainer = Color(0xFF00C8FF),
    onPrimaryContainer = Color(0xFF000000),
    inversePrimary = Color(0xFF66C2EE),
    secondary = Color(0xFF66C2EE),
    onSecondary = Color(0xFF000000),
    secondaryContainer = Color(0xFF0A0A1F),
    onSecondaryContainer = Color(0xFF80D8F7),
    tertiary = Color(0xFF00C8FF),
    onTertiary = Color(0xFF000000),
    tertiaryContainer = Color(0xFF0A0A1F),
    onTertiaryContainer = Color(0xFF80D8F7),
    background = Color(0xFF01010A),
    onBackground = Color(0xFFC0F8FF),
    surface = Color(0xFF0A0A1F),
    onSurface = Color(0xFF80D8F7),
    surfaceVariant = Color(0xFF0A0A1F),
    onSurfaceVariant = Color(0xFF80D8F7),
    surfaceTint = Color(0xFF00C8FF),
    inverseSurface = Color(0xFFC0F8FF),
    inverseOnSurface = Color(0xFF01010A),
    error = Color(0xFFCF6679),
    onError = Color.Black,
    errorContainer = Color(0xFFB00020),
    onErrorContainer = Color.White,
    outline = Color(0xFF00E5FF).copy(alpha = 0.5f),
    outlineVariant = Color(0xFF66C2EE).copy(alpha = 0.5f),
    scrim = Color.Black.copy(alpha = 0.8f),
    surfaceBright = Color(0xFF0A0A1F),
    surfaceContainer = Color(0xFF0A0A1F),
    surfaceContainerHigh = Color(0xFF0A0A1F),
    surfaceContainerHighest = Color(0xFF0A0A1F),
    surfaceContainerLow = Color(0xFF0A0A1F),
    surfaceContainerLowest = Color(0xFF01010A),
    surfaceDim = Color(0xFF01010A),
)

@Composable
fun FocusTVTheme(content: @Composable () -> Unit) {
    val view = LocalView.current
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition. This setting is therefore reapplied
        // on each recomposition, even if other code changed it in between.
        SideEffect {
            val window = (view.context as Activity).window
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
        }
    }
    // Only focusThemeColors and FocusTypography reach MaterialTheme here. Any other scheme in this
    // file affects nothing unless it is passed in at this point.
    MaterialTheme(
        colorScheme = focusThemeColors,
        typography = FocusTypography,
        content = content
    )
}
