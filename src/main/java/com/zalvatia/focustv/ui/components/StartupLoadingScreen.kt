package com.zalvatia.focustv.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvatia.focustv.ui.screens.mainRetryButtonContent
import kotlinx.coroutines.delay

/** The steps the first load goes through, shown under the spinner one after another. */
val startupItems = listOf("Connecting to FocusTV", "Loading your channels", "Preparing the guide")

/**
 * Shown until the first channel load ends: a spinner with the load's steps, or, when [isError],
 * the [message] with a Retry button that calls [onRetry].
 */
@Composable
fun StartupLoadingScreen(
    modifier: Modifier = Modifier,
    isError: Boolean,
    message: String,
    onRetry: () -> Unit,
    items: List<String> = startupItems
) {
    Box(
        modifier
            .fillMaxSize()
            .background(Color(0xFF050811))
            .drawBehind {
                val center = Offset(size.width * 0.5f, size.height * 0.42f)
                val radius = size.maxDimension * 0.65f
                drawCircle(
                    Brush.radialGradient(listOf(Color(0x2E06B6D4), Color(0x1A4F46E5), Color(0x00050811)), center, radius),
                    radius,
                    center
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            if (isError) {
                loadingText(message)
                Button(
                    onClick = onRetry,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF06B6D4), contentColor = Color.Black)
                ) { mainRetryButtonContent() }
            } else {
                val turn by rememberInfiniteTransition(label = "ring").animateFloat(
                    0f, 360f, infiniteRepeatable(tween(1100, easing = LinearEasing)), label = "ringTurn"
                )
                Canvas(Modifier.size(56.dp).rotate(turn)) {
                    val ring = Brush.sweepGradient(
                        listOf(Color(0x0006B6D4), Color(0xFF06B6D4), Color(0xFF6366F1), Color(0x006366F1), Color(0x0006B6D4))
                    )
                    drawCircle(ring, style = Stroke(width = 2.5.dp.toPx()))
                }
                var step by remember { mutableIntStateOf(0) }
                LaunchedEffect(items) {
                    while (step < items.lastIndex) {
                        delay(1200)
                        step++
                    }
                }
                AnimatedContent(
                    targetState = items.getOrElse(step) { message },
                    transitionSpec = {
                        (slideInVertically { it / 2 } + fadeIn(tween(200))) togetherWith fadeOut(tween(150))
                    },
                    label = "startupStep"
                ) { loadingText(it) }
                Spacer(Modifier.height(8.dp))
                items.forEachIndexed { index, item ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        StartupStepDot(done = index < step, active = index == step)
                        Spacer(Modifier.width(8.dp))
                        Text(item, color = if (index <= step) Color(0xFFE5E7EB) else Color(0xFF64748B), fontSize = 13.sp)
                    }
                }
            }
        }
    }
}

/** A step's dot: cyan once done, indigo while it runs, grey before. */
@Composable
fun StartupStepDot(done: Boolean, active: Boolean) {
    val color = when {
        done -> Color(0xFF06B6D4)
        active -> Color(0xFF6366F1)
        else -> Color(0xFF334155)
    }
    Box(Modifier.size(8.dp).background(color, CircleShape))
}

@Composable
fun loadingText(text: String) {
    Text(text, color = Color(0xFFE5E7EB), fontSize = 18.sp)
}
