/*
 * Shows a full-screen feature tour made of fixed steps, plus a separate small prompt for voice
 * search. InteractiveTooltipTour keeps the current step index and draws a dimmed dialog. For the
 * step at that index it shows a pulsing halo from SpotlightHaloTarget and a tooltip card, which
 * gets an arrow from TooltipPointerArrow when the step places it above or below. The index moves
 * through the D-pad handler and the Previous/Next buttons. Every path that ends the tour (dialog
 * dismiss request, close icon, action button, or moving past the last step) calls markTourSeen
 * before onDismiss. VoiceSearchFloatingPill shares no state with the tour.
 */
package com.zalvatia.focustv.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * An interactive, step-by-step tooltip tour for guiding new users through the app's features.
 * Displays as a dimmed overlay dialog:
 * - Spotlight highlights aligned to each feature's screen area
 * - Pointer arrows pointing towards feature targets
 * - Pulse effect animations
 * - Step navigation (Previous / Next / Close)
 */
@Composable
fun InteractiveTooltipTour(
    onDismiss: () -> Unit,
    onVoiceSearch: (() -> Unit)? = null,
    onChannelSwitcher: (() -> Unit)? = null,
    onSportsFinder: (() -> Unit)? = null,
    onSettingsTuning: (() -> Unit)? = null,
    onLiveSupport: (() -> Unit)? = null
) {
    // Read during composition and used only as the key and argument of the remembered markTourSeen
    // lambda below.
    val context = LocalContext.current
    // Built once when the composable enters composition, because remember has no keys here. The
    // list order is the tour order, and its size (five entries) drives the step counter, the pager
    // dots and every last-step check. Each id must match a string in the action button's when, or
    // that step's action button calls no feature callback.
    val steps = remember {
        listOf(
            TourStep(
                id = "voice_search",
                title = "Voice Search & AI Assistant",
                subtitle = "Hands-Free Voice Control",
                description = "Speak naturally to switch channels, find live sports matchups, or adjust playback hands-free! Tap the Mic or press your remote's voice key.",
                icon = Icons.Filled.Mic,
                accentColor = Color(0xFF00E5FF),
                highlightAlignment = Alignment.TopEnd,
                tooltipAlignment = Alignment.TopEnd,
                arrowPosition = ArrowPosition.TOP,
                actionText = "Try Voice Search Now",
                shortcutHint = "Say: 'Switch to ESPN' or 'Open Settings'"
            ),
            TourStep(
                id = "channel_switcher",
                title = "Live Channel Switcher & EPG",
                subtitle = "Browse Live TV Seamlessly",
                description = "Swipe up or down or press 'C' on your remote while watching to reveal the channel rail with live EPG schedule previews, program descriptions, and category filters.",
                icon = Icons.Filled.Tv,
                accentColor = Color(0xFF6366F1),
                highlightAlignment = Alignment.CenterStart,
                tooltipAlignment = Alignment.CenterStart,
                arrowPosition = ArrowPosition.LEFT,
                actionText = "Explore Channel Rail",
                shortcutHint = "Swipe Up/Down or D-Pad to flip channels"
            ),
            TourStep(
                id = "sports_finder",
                title = "Live Sports & Scores Finder",
                subtitle = "Never Miss a Game or Kickoff",
                description = "Track active NFL, NBA, MLB, and football games with live scores, team schedules, and one-tap tuning straight to the live broadcast channel.",
                icon = Icons.Filled.EmojiEvents,
                accentColor = Color(0xFFF59E0B),
                highlightAlignment = Alignment.TopCenter,
                tooltipAlignment = Alignment.Center,
                arrowPosition = ArrowPosition.TOP,
                actionText = "View Live Sports Finder",
                shortcutHint = "Filters for NFL, NBA, Soccer & Premium Sports"
            ),
            TourStep(
                id = "settings_tuning",
                title = "Stream Settings & Hardware Tuning",
                subtitle = "GPU Acceleration & 4K Bitrate",
                description = "Toggle between GPU hardware video decoding and software fallback for ultra-smooth playback on any device, customize 4K/HD streaming quality, and manage devices.",
                icon = Icons.Filled.Settings,
                accentColor = Color(0xFF10B981),
                highlightAlignment = Alignment.BottomEnd,
                tooltipAlignment = Alignment.BottomEnd,
                arrowPosition = ArrowPosition.BOTTOM,
                actionText = "Open System Settings",
                shortcutHint = "Switch GPU vs CPU software decoders anytime"
            ),
            TourStep(
                id = "live_support",
                title = "24/7 Live Support & Chat Desk",
                subtitle = "Direct Streaming Help",
                description = "Need assistance? Access our built-in technician support desk to chat directly with streaming specialists and receive real-time server announcements.",
                icon = Icons.Filled.ChatBubble,
                accentColor = Color(0xFFEC4899),
                highlightAlignment = Alignment.CenterEnd,
                tooltipAlignment = Alignment.CenterEnd,
                arrowPosition = ArrowPosition.RIGHT,
                actionText = "Open Live Support Desk",
                shortcutHint = "Direct line to streaming engineers & status updates"
            )
        )
    }

    // Zero-based index into steps, starting at the first entry. Every change is guarded to stay in
    // 0..steps.size-1, which keeps the steps[currentStepIndex] lookup in range. The state lives
    // only while this composable is in composition, so opening the tour again starts at step one.
    var currentStepIndex by remember { mutableIntStateOf(0) }
    // Read again on each recomposition, so changing the index swaps every per-step value (texts,
    // icon, accent color, alignments, arrow side) in one pass.
    val currentStep = steps[currentStepIndex]

    // Remembered with context as its key, so the same lambda survives recomposition and is rebuilt
    // only if the context changes. It wraps markTourCompleted, and every exit path calls it before
    // onDismiss.
    val markTourSeen: () -> Unit = remember(context) { { markTourCompleted(context) } }

    // Dynamic Pulsing animation for spotlight ring
    val transition = rememberInfiniteTransition(label = "spotlightPulse")
    // Scale moves from 0.96 to 1.15 over 1200 ms with FastOutSlowIn easing, then reverses. One
    // full grow-and-shrink cycle takes 2400 ms.
    val pulseScale by transition.animateFloat(
        initialValue = 0.96f,
        targetValue = 1.15f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulseScale"
    )
    // Uses the same transition, duration, easing and repeat mode as pulseScale. The ring is
    // brightest (0.9) when it is largest and dimmest (0.4) when it is smallest.
    val pulseAlpha by transition.animateFloat(
        initialValue = 0.4f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulseAlpha"
    )

    // A dismiss request from the dialog, such as the back key, ends the tour the same way the
    // close button does: mark it seen, then call onDismiss. usePlatformDefaultWidth = false lets
    // the backdrop span the whole window instead of the platform dialog width.
    Dialog(
        onDismissRequest = {
            markTourSeen()
            onDismiss()
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Full-window backdrop that dims the screen behind the dialog and holds both the halo and
        // the card. Its clickable has an empty onClick and no indication. Taps that miss the card
        // are swallowed without a ripple and never advance or close the tour.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.72f))
                // Consumes taps on the dimmed backdrop without visual feedback
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
                // D-pad left/right steps through the tour
                .onKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) {
                        // Key-up and other event types are not consumed, so they fall through to
                        // other key handlers.
                        false
                    } else {
                        // Only the horizontal D-pad keys are handled. Both return true, so the
                        // press is consumed even at the ends of the tour; there, right finishes
                        // the tour and left does nothing.
                        when (event.key) {
                            Key.DirectionRight -> {
                                // Same rule as the Next button: advance while a later step exists.
                                // From the last index (4 with five steps), the press marks the
                                // tour seen and dismisses it instead of moving past the end.
                                if (currentStepIndex < steps.size - 1) {
                                    currentStepIndex++
                                } else {
                                    markTourSeen()
                                    onDismiss()
                                }
                                true
                            }
                            Key.DirectionLeft -> {
                                // Keeps the index from going below 0 while the first step is
                                // shown.
                                if (currentStepIndex > 0) {
                                    currentStepIndex--
                                }
                                true
                            }
                            else -> false
                        }
                    }
                }
                .testTag("interactive_tooltip_tour")
        ) {
            // Draw pulsing spotlight ring based on the selected step alignment
            SpotlightHaloTarget(currentStep, pulseScale, pulseAlpha)

            // Draw Tooltip Card alignment
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp, vertical = 24.dp),
                contentAlignment = currentStep.tooltipAlignment
            ) {
                // Caps the tooltip at 480dp wide. When arrowPosition is LEFT or RIGHT, the content
                // hugs the start or end edge. TOP and BOTTOM center it, so an arrow drawn above or
                // below the card sits at its horizontal middle.
                Column(
                    horizontalAlignment = when (currentStep.arrowPosition) {
                        ArrowPosition.LEFT -> Alignment.Start
                        ArrowPosition.RIGHT -> Alignment.End
                        else -> Alignment.CenterHorizontally
                    },
                    modifier = Modifier.widthIn(max = 480.dp)
                ) {
                    // Draw Pointing Arrow aiming towards the highlighted feature
                    if (currentStep.arrowPosition == ArrowPosition.TOP) {
                        // Placed before the card in the column, so it sits above the card and its
                        // apex points up toward a halo along the top of the screen. Steps using
                        // LEFT or RIGHT get no arrow here.
                        TooltipPointerArrow(ArrowPosition.TOP, Color(0xFF131C2E), currentStep.accentColor)
                    }

                    // The tooltip card
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .shadow(
                                elevation = 24.dp,
                                shape = RoundedCornerShape(20.dp),
                                spotColor = currentStep.accentColor
                            )
                            .border(
                                width = 1.5.dp,
                                brush = Brush.linearGradient(
                                    listOf(
                                        currentStep.accentColor,
                                        currentStep.accentColor.copy(alpha = 0.4f),
                                        Color(0xFF1E293B)
                                    )
                                ),
                                shape = RoundedCornerShape(20.dp)
                            ),
                        shape = RoundedCornerShape(20.dp),
                        color = Color(0xFF0F172A).copy(alpha = 0.96f)
                    ) {
                        // Card body. spacedBy(14.dp) puts a fixed 14dp gap between the header,
                        // title row, description, hint box, action button and navigation row.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp),
                            verticalArrangement = Arrangement.spacedBy(14.dp)
                        ) {
                            // Header with Progress Indicator
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Step badge. Its fill (0.18 alpha) and border (0.5 alpha)
                                    // come from the current accent color, so it recolors with each
                                    // step.
                                    Surface(
                                        shape = RoundedCornerShape(8.dp),
                                        color = currentStep.accentColor.copy(alpha = 0.18f),
                                        border = BorderStroke(1.dp, currentStep.accentColor.copy(alpha = 0.5f))
                                    ) {
                                        // Shows a one-based position: index 2 of five steps reads
                                        // "STEP 3 OF 5".
                                        Text(
                                            text = "STEP " + (currentStepIndex + 1) + " OF " + steps.size,
                                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                            color = currentStep.accentColor,
                                            fontSize = 10.5.sp,
                                            fontWeight = FontWeight.ExtraBold,
                                            letterSpacing = 1.sp
                                        )
                                    }
                                    Text(
                                        text = "FEATURE TOUR",
                                        color = Color(0xFF64748B),
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Bold,
                                        letterSpacing = 1.sp
                                    )
                                }

                                // Closes the tour from any step, in the same mark-then-dismiss
                                // order as every other exit.
                                IconButton(
                                    onClick = {
                                        markTourSeen()
                                        onDismiss()
                                    },
                                    modifier = Modifier.size(28.dp)
                                ) {
                                    // The only icon in the card with a content description; the
                                    // step icon, action icon and navigation icon all pass null.
                                    Icon(
                                        imageVector = Icons.Filled.Close,
                                        contentDescription = "Exit Tour",
                                        tint = Color(0xFF94A3B8),
                                        modifier = Modifier.size(16.dp)
                                    )
                                }
                            }

                            // Icon and title
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // Tinted Icon
                                Box(
                                    modifier = Modifier
                                        .size(44.dp)
                                        .background(currentStep.accentColor.copy(alpha = 0.15f), CircleShape)
                                        .border(
                                            width = 1.5.dp,
                                            color = currentStep.accentColor.copy(alpha = 0.6f),
                                            shape = CircleShape
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Same icon and tint as the halo drawn by SpotlightHaloTarget,
                                    // so the card visibly matches the highlighted area.
                                    Icon(
                                        imageVector = currentStep.icon,
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = currentStep.accentColor
                                    )
                                }

                                Column {
                                    Text(
                                        text = currentStep.title,
                                        color = Color.White,
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        text = currentStep.subtitle,
                                        color = currentStep.accentColor,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }
                            }

                            // Description
                            Text(
                                text = currentStep.description,
                                color = Color(0xFFCBD5E1),
                                fontSize = 13.5.sp,
                                lineHeight = 19.sp
                            )

                            // Tips box
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(10.dp),
                                color = Color(0xFF070C16),
                                border = BorderStroke(1.dp, Color(0xFF1E293B))
                            ) {
                                // Shows the step's shortcutHint after a fixed leading glyph. The
                                // hint text is the only value here that changes per step.
                                Row(
                                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    Text("\ud83d\udca1", fontSize = 13.sp)
                                    Text(
                                        text = currentStep.shortcutHint,
                                        color = Color(0xFF94A3B8),
                                        fontSize = 11.5.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }

                            // Action item
                            Button(
                                onClick = {
                                    when (currentStep.id) {
                                        "voice_search" -> onVoiceSearch?.invoke()
                                        "channel_switcher" -> onChannelSwitcher?.invoke()
                                        "sports_finder" -> onSportsFinder?.invoke()
                                        "settings_tuning" -> onSettingsTuning?.invoke()
                                        "live_support" -> onLiveSupport?.invoke()
                                    }
                                    markTourSeen()
                                    onDismiss()
                                },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = currentStep.accentColor)
                            ) {
                                // The enclosing button's onClick runs the callback matching
                                // currentStep.id. It calls nothing if that callback is null or no
                                // branch matches. It then marks the tour seen and calls onDismiss,
                                // so choosing an action always ends the tour after the feature
                                // callback has run.
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.PlayArrow,
                                        contentDescription = null,
                                        modifier = Modifier.size(16.dp),
                                        tint = Color.Black
                                    )
                                    // The label comes from the current step, so each step's action
                                    // button names its own feature.
                                    Text(
                                        text = currentStep.actionText,
                                        color = Color.Black,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.ExtraBold
                                    )
                                }
                            }

                            // Navigation Row (Pager dots / Previous / Next)
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Step Pager dots
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // One dot per step, in list order. The dot at currentStepIndex
                                    // grows from 6dp to 8dp and takes that step's accent color;
                                    // the others share one fixed color.
                                    steps.forEachIndexed { index, step ->
                                        val isActive = index == currentStepIndex
                                        Box(
                                            modifier = Modifier
                                                .size(if (isActive) 8.dp else 6.dp)
                                                .background(
                                                    if (isActive) step.accentColor else Color(0xFF334155),
                                                    CircleShape
                                                )
                                        )
                                    }
                                }

                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Previous is composed only after the first step, so its
                                    // decrement can never take the index below 0. On step one,
                                    // Next stands alone in this row.
                                    if (currentStepIndex > 0) {
                                        OutlinedButton(
                                            onClick = { currentStepIndex-- },
                                            shape = RoundedCornerShape(10.dp),
                                            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
                                            border = BorderStroke(1.dp, Color(0xFF475569))
                                        ) {
                                            Text("Previous", fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                                        }
                                    }

                                    // Computed once for the button's colors; the label and icon
                                    // below repeat the same comparison.
                                    val isLastStep = currentStepIndex == steps.size - 1
                                    // Same rule as D-pad right: advance while a later step exists,
                                    // otherwise mark the tour seen and dismiss it. On the last
                                    // step its fill and border switch to the finish color.
                                    Button(
                                        onClick = {
                                            if (currentStepIndex < steps.size - 1) {
                                                currentStepIndex++
                                            } else {
                                                markTourSeen()
                                                onDismiss()
                                            }
                                        },
                                        shape = RoundedCornerShape(10.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = if (isLastStep) Color(0xFF10B981) else Color(0xFF1E293B)
                                        ),
                                        border = BorderStroke(
                                            1.dp,
                                            if (isLastStep) Color(0xFF10B981) else Color(0xFF334155)
                                        )
                                    ) {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                                        ) {
                                            // Reads "Next Step" until the last index, then "Finish
                                            // Tour". At the same point the icon switches from a
                                            // forward arrow to a check mark.
                                            Text(
                                                text = if (currentStepIndex == steps.size - 1) "Finish Tour" else "Next Step",
                                                color = Color.White,
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                            Icon(
                                                imageVector = if (currentStepIndex == steps.size - 1) Icons.Filled.Done else Icons.AutoMirrored.Filled.ArrowForward,
                                                contentDescription = null,
                                                modifier = Modifier.size(13.dp),
                                                tint = Color.White
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Counterpart of the TOP case. Placed after the card so it hangs below it and
                    // points down toward a halo along the bottom of the screen.
                    if (currentStep.arrowPosition == ArrowPosition.BOTTOM) {
                        TooltipPointerArrow(ArrowPosition.BOTTOM, Color(0xFF131C2E), currentStep.accentColor)
                    }
                }
            }
        }
    }
}

/**
 * Draws the pulsing halo for one step, inset 28dp from the window edges and placed by
 * highlightAlignment. With TopEnd, for example, it sits in the top trailing corner. The layers
 * from outside in are a 72dp ring, a 46dp disc and the step icon. The scale modifier works at draw
 * time, so layout stays 72dp while the visible ring spans about 69dp at 0.96 and about 83dp at
 * 1.15.
 */
@Composable
private fun SpotlightHaloTarget(step: TourStep, pulseScale: Float, pulseAlpha: Float) {
    // The outer ring's fill alpha is 0.18 × pulseAlpha, running from 0.072 to 0.162. Its border
    // alpha follows pulseAlpha directly, from 0.4 to 0.9.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(28.dp),
        contentAlignment = step.highlightAlignment
    ) {
        // Outer pulsing ring
        Box(
            modifier = Modifier
                .size(72.dp)
                .scale(pulseScale)
                .background(step.accentColor.copy(alpha = pulseAlpha * 0.18f), CircleShape)
                .border(
                    width = 2.dp,
                    color = step.accentColor.copy(alpha = pulseAlpha),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The disc has no scale of its own, but it sits inside the scaled ring, so it grows
            // and shrinks with it. Its fill alpha is 0.35 × pulseAlpha (0.14 to 0.315), while its
            // border keeps the full accent color.
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .background(step.accentColor.copy(alpha = 0.35f * pulseAlpha), CircleShape)
                    .border(
                        width = 1.5.dp,
                        color = step.accentColor,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = step.icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = step.accentColor
                )
            }
        }
    }
}

/**
 * Draws a small triangle pointing toward position, filled with color and then outlined with
 * accentColor. The canvas is 24dp by 12dp, but the horizontal padding leaves a 16dp by 12dp
 * drawing area, and size below refers to that inner area. For TOP, the apex is at (8dp, 0) and the
 * base runs along the bottom edge.
 */
@Composable
private fun TooltipPointerArrow(position: ArrowPosition, color: Color, accentColor: Color) {
    Canvas(
        modifier = Modifier
            .size(24.dp, 12.dp)
            .padding(horizontal = 4.dp)
    ) {
        // Each branch traces three corners and closes back to the first. LEFT and RIGHT run apex
        // to base across the 16dp width with a 12dp base, so those triangles are wider than they
        // are tall.
        val path = Path().apply {
            when (position) {
                ArrowPosition.TOP -> {
                    // Pointing up towards target area at TOP
                    moveTo(size.width / 2, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    close()
                }
                ArrowPosition.BOTTOM -> {
                    // Pointing down towards target area at BOTTOM
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width / 2, size.height)
                    close()
                }
                ArrowPosition.LEFT -> {
                    // Pointing left towards target area on LEFT
                    moveTo(0f, size.height / 2)
                    lineTo(size.width, 0f)
                    lineTo(size.width, size.height)
                    close()
                }
                ArrowPosition.RIGHT -> {
                    // Pointing right towards target area on RIGHT
                    moveTo(size.width, size.height / 2)
                    lineTo(0f, 0f)
                    lineTo(0f, size.height)
                    close()
                }
            }
        }
        // The fill is drawn first so the outline drawn next stays visible on top of it.
        drawPath(
            path = path,
            color = color
        )
        // The 1dp stroke is centered on the same path, so it straddles the triangle's edges in the
        // accent color.
        drawPath(
            path = path,
            color = accentColor,
            style = Stroke(width = 1.dp.toPx())
        )
    }
}

/**
 * Small floating badge prompting users to try out the voice search / AI assistant.
 */
@Composable
fun VoiceSearchFloatingPill(
    onVoiceClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so any position or size it sets comes before the
    // shadow, gradient border and click handling added here. A tap anywhere on the pill calls
    // onVoiceClick. The close button handles its own tap and calls onDismiss instead.
    Surface(
        modifier = modifier
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(24.dp),
                spotColor = Color(0xFF00E5FF)
            )
            .border(
                width = 1.dp,
                brush = Brush.horizontalGradient(listOf(Color(0xFF00E5FF), Color(0xFF6366F1))),
                shape = RoundedCornerShape(24.dp)
            )
            .clickable { onVoiceClick() },
        shape = RoundedCornerShape(24.dp),
        color = Color(0xF20F172A)
    ) {
        // spacedBy(8.dp) adds a gap between each pair of children. With the 4dp Spacer, the close
        // button sits 8 + 4 + 8 = 20dp after the text column.
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Glowing mic icon
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .background(Color(0xFF00E5FF).copy(alpha = 0.2f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Mic,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = Color(0xFF00E5FF)
                )
            }

            Column {
                Text(
                    text = "Try Voice Search",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Say \"Switch channel\" or \"Search sports\"",
                    color = Color(0xFF94A3B8),
                    fontSize = 10.sp
                )
            }

            Spacer(modifier = Modifier.width(4.dp))

            // Close button
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(20.dp)
            ) {
                // The only icon in the pill with a content description; the mic icon passes null.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Dismiss Voice Pill",
                    tint = Color.White.copy(alpha = 0.8f),
                    modifier = Modifier.size(12.dp)
                )
            }
        }
    }
}
