/*
 * Supplies one visual theme as an implementation of AppThemeComponentSet. Buttons are passed to
 * RealisticButton, the progress bar is a clipped two-layer Box, and containers and icons paint
 * animated glow effects. On API 33 (TIRAMISU) and later, Container drives a RuntimeShader built
 * from AGSL_SHADER_CODE with a per-frame time uniform; older devices get a static translucent,
 * shadowed box. Icon computes a shared pulse scale from an infinite transition and hands it to
 * Icon_Fallback, which runs its own alpha animation and draws a blurred circle through the native
 * canvas. The private previews render the components and the logo at fixed sizes.
 */
package com.zalvatia.focustv.feature.theme.ui.theme

import android.annotation.SuppressLint
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.RuntimeShader
import android.os.Build
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvatia.focustv.feature.theme.ui.components.AppThemeComponentSet
import com.zalvatia.focustv.feature.theme.ui.components.RealisticButton

/**
 * Holds no state of its own. Every animation value and shader lives in composition through
 * remember or infinite transitions, so one instance can serve any number of call sites.
 */
class DigitalGlossTheme : AppThemeComponentSet {

    @Composable
    override fun Button(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
        // All three arguments pass through unchanged, so the button's look and click handling are
        // whatever RealisticButton provides.
        RealisticButton(onClick = onClick, modifier = modifier, content = content)
    }

    @Composable
    override fun Container(modifier: Modifier, content: @Composable () -> Unit) {
        // RuntimeShader exists only from API 33, so this check must run before any shader object
        // is created. The result is fixed per device, so composition never switches between the
        // two layouts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Fallback for devices without RuntimeShader support
            Box(
                modifier = modifier
                    .shadow(12.dp, RoundedCornerShape(24.dp))
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color.Black.copy(alpha = 0.4f)),
                content = { content() }
            )
        } else {
            // Remembered per call site, so the compiled shader is reused and only its uniforms
            // change between frames.
            val shader = remember { RuntimeShader(AGSL_SHADER_CODE) }
            // Time in seconds, held in state so that each write from the frame loop triggers
            // recomposition of this function.
            val time = remember { mutableFloatStateOf(0f) }
            // A new brush per time value makes the background modifier redraw with the new uniforms.
            val brush = remember(time.value) { ShaderBrush(shader) }

            // Keyed on Unit, so the loop starts once when Container enters composition and is
            // cancelled when it leaves. withFrameMillis suspends until the next frame, so the body
            // runs once per frame instead of spinning. Example: a frame time of 12500 ms stores
            // 12.5.
            LaunchedEffect(Unit) {
                while (true) {
                    withFrameMillis { frameTimeMillis -> time.value = frameTimeMillis / 1000f }
                }
            }

            // Uniforms are set during composition, after the time state is read, so each
            // recomposition caused by the frame loop pushes the latest time before the background
            // draws. u_resolution stays 1 by 1 whatever the Box's real size is.
            shader.setFloatUniform("u_time", time.value)
            shader.setFloatUniform("u_resolution", 1f, 1f)
            shader.setFloatUniform("u_alpha", 0.4f)

            // This branch clips to a circle, while the older-API branch uses 24 dp rounded corners
            // with a 12 dp shadow, so the outline differs by API level.
            Box(
                modifier = modifier
                    .clip(CircleShape)
                    .background(brush),
                content = { content() }
            )
        }
    }

    @Composable
    override fun Icon(modifier: Modifier) {
        // On every API level, Icon draws through Icon_Fallback and passes the pulse in as a scale
        // factor.
        val pulse = getPulse()
        Icon_Fallback(modifier, pulse)
    }

    @Composable
    override fun ProgressBar(progress: Float, modifier: Modifier) {
        // The track is 8 dp tall with a 4 dp corner radius, which makes both ends full
        // half-circles.
        Box(
            modifier = modifier
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color.DarkGray)
        ) {
            // Progress is clamped to 0..1 first, so 1.3 fills the whole track and negative values
            // draw nothing. Example: 0.5 fills half the track width.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress.coerceIn(0f, 1f))
                    .fillMaxHeight()
                    .background(Color.Blue)
            )
        }
    }

    /**
     * Must be called from composition, like any remember. The transition is keyed to this call
     * site, so getPulse keeps one transition across recompositions.
     */
    @Composable
    private fun getInfiniteTransition() = androidx.compose.animation.core.rememberInfiniteTransition(label = "DigitalPulse")

    @Composable
    private fun getPulse(): Float {
        val infiniteTransition = getInfiniteTransition()
        // Tweens from 0.95 to 1.05 over 1500 ms and then reverses, so one full grow-and-shrink
        // cycle takes 3000 ms.
        val pulse by infiniteTransition.animateFloat(
            initialValue = 0.95f,
            targetValue = 1.05f,
            animationSpec = androidx.compose.animation.core.infiniteRepeatable(
                animation = androidx.compose.animation.core.tween(1500),
                repeatMode = androidx.compose.animation.core.RepeatMode.Reverse
            ),
            label = "pulse"
        )
        // The delegated value is read during composition, so the calling composable recomposes on
        // every animation frame.
        return pulse
    }

    /**
     * NewApi is suppressed because RuntimeShader needs API 33 and this function has no version
     * check; callers must meet that precondition.
     */
    @SuppressLint("NewApi")
    @Composable
    internal fun Icon_AGSL(modifier: Modifier, pulse: Float) {
        val shader = remember { RuntimeShader(AGSL_SHADER_CODE) }
        val time = remember { mutableFloatStateOf(0f) }
        // As in Container, a new brush per time value makes the canvas redraw with the new uniforms.
        val brush = remember(time.value) { ShaderBrush(shader) }

        // Same once-per-frame time loop as in Container: it starts on entry and is cancelled on
        // exit.
        LaunchedEffect(Unit) {
            while (true) {
                withFrameMillis { frameTimeMillis -> time.value = frameTimeMillis / 1000f }
            }
        }

        shader.setFloatUniform("u_time", time.value)
        shader.setFloatUniform("u_resolution", 1f, 1f)

        // scale(pulse) changes only how the canvas is drawn, not its layout size. At pulse 1.05
        // the drawing extends 5 percent past the bounds.
        Canvas(
            modifier = modifier
                .fillMaxSize()
                .scale(pulse)
        ) {
            // drawRect with no offset or size fills the whole canvas, so the shader covers the
            // entire icon area.
            drawRect(brush = brush)
        }
    }

    @Composable
    internal fun Icon_Fallback(modifier: Modifier, pulse: Float) {
        // A second transition animates glow opacity between 0.3 and 0.7, with the same 1500 ms
        // reversing timing as the pulse.
        val infiniteTransition = rememberInfiniteTransition(label = "glowTransition")
        val glowAlpha by infiniteTransition.animateFloat(
            initialValue = 0.3f,
            targetValue = 0.7f,
            animationSpec = infiniteRepeatable(
                animation = tween(1500),
                repeatMode = RepeatMode.Reverse
            ),
            label = "glowAlpha"
        )

        // aspectRatio(1f) keeps the canvas square, and the circle clip trims the blur halo at the
        // canvas edge.
        Canvas(
            modifier = modifier
                .aspectRatio(1f)
                .clip(CircleShape)
        ) {
            drawContext.canvas.nativeCanvas.apply {
                // A new Paint is built on every draw pass so it carries the current glowAlpha.
                // BlurMaskFilter is set on the native android.graphics.Paint, which is why drawing
                // goes through nativeCanvas.
                val paint = android.graphics.Paint().apply {
                    color = Color.Blue.copy(alpha = glowAlpha).toArgb()
                    // The blur radius is 20 pixels, not dp, so the halo takes up a larger share of
                    // the icon on low-density screens.
                    maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
                }
                // The diameter is 80 percent of the shorter side times the pulse. Example: on a
                // 100 px canvas at pulse 1.05 the diameter is 84 px, giving a 42 px radius centred
                // on the canvas.
                val iconSize = size.minDimension * 0.8f * pulse
                drawCircle(size.width / 2, size.height / 2, iconSize / 2, paint)
            }
        }
    }

    @Composable
    private fun BoxScope.LogoCanvas(glowRadius: Float) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawContext.canvas.nativeCanvas.run {
                val paint = Paint().apply {
                    color = Color.White.toArgb()
                    maskFilter =
                        BlurMaskFilter(glowRadius, BlurMaskFilter.Blur.NORMAL)
                }
                // The Paint keeps its default left alignment, so x is where the text starts, at
                // the horizontal midpoint. The baseline sits at 70 percent of the canvas height.
                drawText(
                    "FocusTV",
                    size.width / 2f,
                    size.height * 0.7f,
                    paint
                )
                val hollowOutPaint = Paint().apply {
                    color = android.graphics.Color.TRANSPARENT
                }
                drawText(
                    "FocusTV",
                    size.width / 2f,
                    size.height * 0.7f,
                    hollowOutPaint
                )
            }
        }
        // Both Rows sit in one centred Box at the same position, so the second Row draws directly
        // over the first.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Stroked outline layer beneath the glowing text
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Focus",
                    color = Color.Black,
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Black,
                        drawStyle = Stroke(width = 4f, cap = StrokeCap.Round, join = StrokeJoin.Round)
                    )
                )
                Text(
                    text = "TV",
                    color = Color.Black,
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Black,
                        drawStyle = Stroke(width = 4f, cap = StrokeCap.Round, join = StrokeJoin.Round)
                    )
                )
            }
            // Each word's shadow uses its fill colour at 0.8 alpha. The blur is 15 pixels per unit
            // of glowRadius, so glowRadius 1 gives a 15 px blur.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The explicit color, fontSize and fontWeight arguments override the same fields
                // in style, so only the shadow comes from the copied LocalTextStyle.
                Text(
                    text = "Focus",
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Black,
                    style = LocalTextStyle.current.copy(
                        shadow = Shadow(
                            color = Color.White.copy(alpha = 0.8f),
                            blurRadius = 15f * glowRadius
                        )
                    )
                )
                Text(
                    text = "TV",
                    color = Color.Blue,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Black,
                    style = LocalTextStyle.current.copy(
                        shadow = Shadow(
                            color = Color.Blue.copy(alpha = 0.8f),
                            blurRadius = 15f * glowRadius
                        )
                    )
                )
            }
        }
    }

    @Composable
    private fun BoxScope.LogoCanvasTextOutline(glowRadius: Float) {
        val textMeasurer = rememberTextMeasurer()
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawText(
                textMeasurer = textMeasurer,
                text = "FocusTV",
                style = TextStyle(color = Color.White, drawStyle = Stroke(width = 2f))
            )
        }
    }

    @Composable
    @Preview(name = "Digital Gloss Theme")
    private fun IconPreview() {
        // Uses a 1.0 to 1.1 pulse range, which is larger than getPulse's 0.95 to 1.05.
        val infiniteTransition = androidx.compose.animation.core.rememberInfiniteTransition(label = "IconPreviewTransition")
        val pulse by infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1.1f,
            animationSpec = androidx.compose.animation.core.infiniteRepeatable(
                animation = androidx.compose.animation.core.tween(1500),
                repeatMode = androidx.compose.animation.core.RepeatMode.Reverse
            ), label = "pulse"
        )
        Box(modifier = Modifier.size(100.dp)) {
            Icon_Fallback(modifier = Modifier.fillMaxSize(), pulse = pulse)
        }
    }

    @Composable
    @Preview
    private fun ButtonPreview() {
        Button(onClick = { }, modifier = Modifier, content = { Text("Button") })
    }

    @Composable
    @Preview
    private fun ProgressBarPreview() {
        // Progress 0.5 on a 200 dp track fills 100 dp.
        ProgressBar(progress = 0.5f, modifier = Modifier.width(200.dp))
    }

    @Composable
    @Preview
    private fun ContainerPreview() {
        // Shows whichever Container branch the preview environment's API level selects.
        Container(modifier = Modifier.size(200.dp), content = { Text("Container") })
    }

    @Composable
    @Preview
    private fun Icon_AGSLPreview() {
        // Icon_AGSL has no version guard, so this preview needs a rendering environment at API 33
        // or later.
        Icon_AGSL(modifier = Modifier.size(100.dp), pulse = 1f)
    }

    @Composable
    @Preview
    private fun Icon_FallbackPreview() {
        val infiniteTransition = androidx.compose.animation.core.rememberInfiniteTransition(label = "pulseTransition")
        // Uses the same 0.95 to 1.05 reversing range as getPulse, so the preview matches what Icon
        // shows at runtime.
        val pulse by infiniteTransition.animateFloat(
            initialValue = 0.95f,
            targetValue = 1.05f,
            animationSpec = androidx.compose.animation.core.infiniteRepeatable(
                animation = androidx.compose.animation.core.tween(1500),
                repeatMode = androidx.compose.animation.core.RepeatMode.Reverse
            ), label = "pulse"
        )
        Icon_Fallback(modifier = Modifier.size(100.dp), pulse = pulse)
    }

    @Preview
    @Composable
    private fun LogoCanvasPreview() {
        Box(modifier = Modifier.size(100.dp).background(Color.DarkGray)) {
            // glowRadius 1 gives a 1 px blur on the native text and a 15 px shadow blur on the
            // filled words, over a dark gray background.
            LogoCanvas(glowRadius = 1f)
        }
    }
}
