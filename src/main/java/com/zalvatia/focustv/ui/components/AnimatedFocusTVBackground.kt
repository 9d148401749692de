package com.zalvatia.focustv.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The main screen's backdrop: a slow cyan and indigo glow drifting over black. */
@Composable
fun AnimatedFocusTVBackground() {
    val drift by rememberInfiniteTransition(label = "background").animateFloat(
        initialValue = 0.2f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(tween(8000), RepeatMode.Reverse),
        label = "backgroundDrift"
    )
    Canvas(Modifier.fillMaxSize()) {
        drawRect(Color.Black)
        drawRect(
            Brush.radialGradient(
                listOf(Color(0x3306B6D4), Color.Transparent),
                center = Offset(size.width * drift, size.height * 0.3f),
                radius = size.maxDimension * 0.6f
            )
        )
        drawRect(
            Brush.radialGradient(
                listOf(Color(0x266366F1), Color.Transparent),
                center = Offset(size.width * (1f - drift), size.height * 0.8f),
                radius = size.maxDimension * 0.5f
            )
        )
    }
}
