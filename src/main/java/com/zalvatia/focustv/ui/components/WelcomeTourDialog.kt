package com.zalvatia.focustv.ui.components

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.callbacks.CounterStep
import app.ui.callbacks.KeyNavigationHandler
import app.ui.callbacks.ShortcutActionDispatcher
import app.ui.callbacks.StepAdvanceAction
import app.ui.callbacks.WelcomeTourBlock

/** Where a tooltip's pointer sits on its card, towards the feature it points at. */
enum class ArrowPosition { TOP, BOTTOM, LEFT, RIGHT }

/** One step of the tours: a feature, where it is on screen and the action that opens it ([id]). */
data class TourStep(
    @JvmField val id: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val icon: ImageVector,
    val accentColor: Color,
    val highlightAlignment: Alignment,
    val tooltipAlignment: Alignment,
    val arrowPosition: ArrowPosition,
    val actionText: String,
    val shortcutHint: String
)

/**
 * Renaming the file or the key reads false for users who already finished the tour, so it would
 * open for them again.
 */
private const val TOUR_PREFS = "focustv_tour"
private const val TOUR_COMPLETED = "tour_completed"

/** Remembers that the tour was seen, so it does not open by itself again. */
fun markTourCompleted(context: Context) {
    // apply writes in the background but updates the in-memory value at once, so isTourCompleted
    // called right after returns true.
    context.getSharedPreferences(TOUR_PREFS, Context.MODE_PRIVATE).edit().putBoolean(TOUR_COMPLETED, true).apply()
}

/**
 * A key never written reads as false, so a fresh install shows the tour.
 */
fun isTourCompleted(context: Context): Boolean =
    context.getSharedPreferences(TOUR_PREFS, Context.MODE_PRIVATE).getBoolean(TOUR_COMPLETED, false)

/**
 * The order here is the tour's order, and the step is an index into this list.
 */
private val welcomeTourPages = listOf(
    TourStep(
        "voice_search", "Voice Search", "Hands-free control", "Say what you want to watch: switch channels or open the guide and settings by voice.",
        Icons.Filled.Mic, Color(0xFF00E5FF), Alignment.TopEnd, Alignment.TopEnd, ArrowPosition.TOP, "Try Voice Search", "Say: 'Switch to ESPN' or 'Open Settings'"
    ),
    TourStep(
        "channel_switcher", "Channel Guide", "Live TV at a glance", "Browse every channel with what it airs now and next, by package.",
        Icons.Filled.Tv, Color(0xFF6366F1), Alignment.CenterStart, Alignment.CenterStart, ArrowPosition.LEFT, "Open the Guide", "Tap a channel twice to watch it"
    ),
    TourStep(
        "sports_finder", "Live Sports", "Scores and kickoffs", "Follow live games and tune to the channel that shows them in one tap.",
        Icons.Filled.EmojiEvents, Color(0xFFF59E0B), Alignment.TopCenter, Alignment.Center, ArrowPosition.TOP, "Find Live Sports", "Filters for NFL, NBA, Soccer and more"
    ),
    TourStep(
        "settings_tuning", "Settings", "Decoder and quality", "Switch between hardware and software decoding, pick the stream quality and manage your devices.",
        Icons.Filled.Settings, Color(0xFF10B981), Alignment.BottomEnd, Alignment.BottomEnd, ArrowPosition.BOTTOM, "Open Settings", "Software decoding helps choppy video"
    ),
    TourStep(
        "live_support", "Live Support", "Help when you need it", "Chat with our support desk and get service announcements.",
        Icons.Filled.ChatBubble, Color(0xFFEC4899), Alignment.CenterEnd, Alignment.CenterEnd, ArrowPosition.RIGHT, "Open Live Support", "Replies come to the chat panel"
    )
)

/**
 * The first-run tour, one page a feature: Next and Back (or the remote's left and right) move
 * through the pages, each page's action opens its feature, and Skip, close or the last Next end
 * it. Every way out remembers the tour as completed.
 */
@Composable
fun WelcomeTourDialog(
    onDismiss: () -> Unit,
    onVoiceSearch: (() -> Unit)? = null,
    onChannelSwitcher: (() -> Unit)? = null,
    onSportsFinder: (() -> Unit)? = null,
    onSettingsTuning: (() -> Unit)? = null,
    onLiveSupport: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // remember, not rememberSaveable: if this composition is recreated, the tour starts again on
    // page 0.
    val step = remember { mutableIntStateOf(0) }
    // Remembered per context, so the key handler and the step actions get the same lambda on every
    // recomposition.
    val markSeen: () -> Unit = remember(context) { { markTourCompleted(context) } }
    // The tour is marked before onDismiss, so the flag is written even when the caller takes the
    // dialog away at once.
    val close: () -> Unit = { markSeen(); onDismiss() }
    // Reading the step here recomposes the dialog with the new page whenever a handler changes it.
    // The list must not be empty, since page 0 is read on the first frame.
    val page = welcomeTourPages[step.intValue]
    // Back and taps outside the dialog also go through close, so they count as completing the
    // tour.
    Dialog(onDismissRequest = close) {
        // onKeyEvent only gets keys while focus is inside this Box. The handler is cast to the
        // key-event function type, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        Box(Modifier.onKeyEvent(KeyNavigationHandler(welcomeTourPages, markSeen, onDismiss, step) as (KeyEvent) -> Boolean)) {
            // The arguments line up with renderDialogSurface: Next, Back, the page, the step, the
            // pages, Skip, the page action and the close button. Skip and the close button both
            // get close, so both record the tour as seen. The page action's dispatcher gets
            // markSeen and onDismiss itself. The last argument picks the block's variant;
            // renderDialogSurface passes 1 with these same callbacks.
            WelcomeTourBlock(
                StepAdvanceAction(welcomeTourPages, markSeen, onDismiss, step, 0), CounterStep(step, 0), page, step, welcomeTourPages, close,
                ShortcutActionDispatcher(markSeen, onDismiss, page, onVoiceSearch, onChannelSwitcher, onSportsFinder, onSettingsTuning, onLiveSupport),
                close, 0
            ).invoke(currentComposer, 0)
        }
    }
}

@Composable
fun renderDialogSurface(
    onNext: () -> Unit, onBack: () -> Unit, config: TourStep, step: MutableIntState, pages: List<TourStep>,
    onSkip: () -> Unit, onFinish: () -> Unit, onDismiss: () -> Unit
) {
    // The card is never wider than 560dp, whatever the screen.
    Surface(
        Modifier.widthIn(max = 560.dp).testTag("welcome_tour_dialog"),
        shape = RoundedCornerShape(20.dp),
        color = Color(0xF70F172A),
        border = BorderStroke(1.5.dp, config.accentColor.copy(alpha = 0.6f))
    ) {
        WelcomeTourBlock(onNext, onBack, config, step, pages, onSkip, onFinish, onDismiss, 1).invoke(currentComposer, 0)
    }
}

/** A page: its feature, its action ([onFinish]), then Skip, Back, the page dots and Next. */
@Composable
fun renderDialogLayout(
    onNext: () -> Unit, onBack: () -> Unit, config: TourStep, step: MutableIntState, pages: List<TourStep>,
    onSkip: () -> Unit, onFinish: () -> Unit, onDismiss: () -> Unit
) {
    // True only on the final index: with five pages, step 4 turns Next into a green "Get started".
    val last = step.intValue == pages.size - 1
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The counter is one-based, so step 2 of five reads "3 / 5".
            Text(
                "WELCOME TO FOCUSTV  ·  " + (step.intValue + 1) + " / " + pages.size,
                color = config.accentColor, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 1.sp,
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = onDismiss, modifier = Modifier.size(28.dp).testTag("welcome_tour_close_button")) {
                Icon(Icons.Filled.Close, contentDescription = "Close tour", tint = Color(0xFF94A3B8), modifier = Modifier.size(16.dp))
            }
        }
        // A move to a higher page slides the new page in from half a width to the right and the
        // old one out to the left. Back reverses both. With five pages, going from 2 to 3 counts
        // as forward.
        AnimatedContent(
            step.intValue,
            transitionSpec = {
                val forward = targetState > initialState
                (slideInHorizontally { if (forward) it / 2 else -it / 2 } + fadeIn()) togetherWith
                    (slideOutHorizontally { if (forward) -it / 2 else it / 2 } + fadeOut())
            },
            label = "welcomeTourPage"
        ) { index ->
            val shown = pages[index]
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Box(Modifier.size(56.dp).background(shown.accentColor.copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
                    Icon(shown.icon, contentDescription = null, tint = shown.accentColor, modifier = Modifier.size(28.dp))
                }
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(shown.title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text(shown.subtitle, color = shown.accentColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    Text(shown.description, color = Color(0xFFCBD5E1), fontSize = 14.sp)
                    Text("\ud83d\udca1 " + shown.shortcutHint, color = Color(0xFF94A3B8), fontSize = 12.sp)
                }
            }
        }
        Button(
            onClick = onFinish,
            modifier = Modifier.fillMaxWidth().testTag("welcome_tour_action_button"),
            colors = ButtonDefaults.buttonColors(containerColor = config.accentColor)
        ) { Text(config.actionText, color = Color.Black, fontWeight = FontWeight.ExtraBold) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onSkip, modifier = Modifier.testTag("welcome_tour_skip_button")) { Text("Skip tour", color = Color(0xFF94A3B8)) }
            // Back is hidden on the first page, so this button never steps below 0.
            if (step.intValue > 0) {
                TextButton(onClick = onBack, modifier = Modifier.testTag("welcome_tour_back_button")) { Text("Back", color = Color.White) }
            }
            Spacer(Modifier.weight(1f))
            welcomeTourActions(pages, step, this)
            Spacer(Modifier.size(12.dp))
            // On the last page only the colour and label change; the same onNext runs.
            Button(
                onClick = onNext,
                modifier = Modifier.testTag("welcome_tour_next_button"),
                colors = ButtonDefaults.buttonColors(containerColor = if (last) Color(0xFF10B981) else Color(0xFF1E293B))
            ) { Text(if (last) "Get started" else "Next", color = Color.White) }
        }
    }
}

/** The page dots: the current page's is larger and in its accent. */
@Composable
fun welcomeTourActions(steps: List<TourStep>, step: MutableIntState, scope: RowScope) {
    Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
        steps.forEachIndexed { index, page ->
            val active = index == step.intValue
            // The current page's dot is 8dp in that page's accent; the others are 6dp in slate.
            Box(Modifier.size(if (active) 8.dp else 6.dp).background(if (active) page.accentColor else Color(0xFF334155), CircleShape))
        }
    }
}
