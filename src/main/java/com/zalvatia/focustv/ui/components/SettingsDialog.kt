package com.zalvatia.focustv.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PictureInPicture
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.callbacks.SettingsDialogLambda
import app.update2.DecoderMode

/** The playback qualities the settings step through: Auto, then fixed heights. */
val playbackQualities = listOf("Auto", "1080p", "720p", "480p")

/**
 * The settings: decoder mode, picture-in-picture, playback quality, devices, voice commands, the
 * feature tour, clearing the cache and logging out. Each row acts at once through its callback.
 */
@Composable
fun SettingsDialog(
    decoderMode: DecoderMode,
    quality: String,
    pipEnabled: Boolean,
    onDecoderModeChange: (DecoderMode) -> Unit = {},
    onQualityChange: (String) -> Unit,
    onPipChange: (Boolean) -> Unit = {},
    onClearCache: () -> Unit,
    onManageDevices: () -> Unit,
    onFeatureTour: () -> Unit,
    onVoiceSearch: () -> Unit,
    onLogout: () -> Unit,
    onDismiss: () -> Unit
) {
    // Read here so the Clear cache row can show its toast.
    val context = LocalContext.current
    // Any mode other than HARDWARE counts as software, and a tap on the decoder row then switches
    // to HARDWARE.
    val hardware = decoderMode == DecoderMode.HARDWARE
    val decoderColor = if (hardware) Color(0xFF10B981) else Color(0xFFF59E0B)
    // The platform default width is turned off so that the 640dp cap below decides the width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.widthIn(max = 640.dp).padding(24.dp).testTag("settings_dialog"), shape = RoundedCornerShape(20.dp), color = Color(0xF20F172A)) {
            // The rows scroll, so none is cut off when the dialog is taller than the screen.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Settings", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = "Close settings", tint = Color(0xFF94A3B8)) }
                }
                // A tap flips between the two modes; the subtitle and colour follow the mode
                // passed in, not the tap.
                focusableRow(
                    { onDecoderModeChange(if (hardware) DecoderMode.SOFTWARE else DecoderMode.HARDWARE) },
                    Icons.Filled.Memory, decoderColor, "Video decoder",
                    if (hardware) "GPU accelerated playback" else "Software fallback for choppy video"
                ) { SettingsDialogLambda(decoderColor.value.toLong(), hardware).invoke(currentComposer, 0) }
                // Both the row and the switch flip the setting: the row sends the opposite of
                // pipEnabled, the switch its new state, which is the same value.
                focusableRow(
                    { onPipChange(!pipEnabled) }, Icons.Filled.PictureInPicture, Color(0xFF6366F1), "Picture-in-picture",
                    "Keep watching in a small window when you leave the app"
                ) { Switch(checked = pipEnabled, onCheckedChange = onPipChange, modifier = Modifier.testTag("settings_pip_switch")) }
                // Cycles through playbackQualities: "720p" (index 2) gives "480p", "480p" (index
                // 3) wraps to "Auto", and a value not in the list (index -1) gives "Auto". The
                // row's label takes the number: "1080p" gives 1080, "Auto" gives 0.
                featuresCard(
                    { onQualityChange(playbackQualities[(playbackQualities.indexOf(quality) + 1) % playbackQualities.size]) },
                    onManageDevices, onVoiceSearch, onFeatureTour, quality.removeSuffix("p").toIntOrNull() ?: 0, this
                )
                cacheCard(onClearCache, context, onLogout, this)
            }
        }
    }
}

/** A settings row that shows when it has the focus, as a remote moves through the rows. */
@Composable
@JvmName("focusableRow")
fun focusableRow(onClick: () -> Unit, icon: ImageVector, iconTint: Color, title: String, subtitle: String, trailing: @Composable () -> Unit) {
    // Remembered and shared with the Surface, so the row reads its own focus state and keeps it
    // across recompositions.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // A focused row turns opaque and gets a 2dp border in its icon tint; the others stay
    // translucent with a 1dp grey border.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = if (focused) Color(0xFF1E293B) else Color(0x661E293B),
        border = BorderStroke(if (focused) 2.dp else 1.dp, if (focused) iconTint else Color(0xFF1F2937)),
        interactionSource = interaction
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no description; the title beside it carries the meaning.
            Icon(icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(14.dp))
            // The text takes the spare width, which pushes the trailing content to the end of the
            // row.
            Column(Modifier.weight(1f)) {
                Text(title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Text(subtitle, color = Color(0xFF94A3B8), fontSize = 12.sp)
            }
            trailing()
        }
    }
}

/** The decoder mode's short name in its colour. */
@Composable
@JvmName("decoderModeLabel")
fun decoderModeLabel(hardware: Boolean, color: Color) {
    Text(if (hardware) "HARDWARE" else "SOFTWARE", color = color, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
}

/** Playback quality, devices, voice commands and the tour. [quality] is a height, or 0 for Auto. */
@Composable
fun featuresCard(
    onQualityClick: () -> Unit, onManageDevices: () -> Unit, onVoiceSearch: () -> Unit, onFeatureTour: () -> Unit,
    quality: Int, scope: ColumnScope
) {
    val chevron: @Composable () -> Unit = { Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = Color(0xFF64748B)) }
    focusableRow(onQualityClick, Icons.Filled.HighQuality, Color(0xFF06B6D4), "Playback quality", "Auto follows your connection") {
        Text(if (quality > 0) "${quality}p" else "Auto", color = Color(0xFF22D3EE), fontWeight = FontWeight.Bold)
    }
    focusableRow(onManageDevices, Icons.Filled.Devices, Color(0xFF06B6D4), "Manage devices", "See and sign out the devices on your account", chevron)
    focusableRow(onVoiceSearch, Icons.Filled.Mic, Color(0xFF00E5FF), "Voice commands", "Switch channels or open the guide by voice", chevron)
    focusableRow(onFeatureTour, Icons.Filled.Explore, Color(0xFFEC4899), "Feature tour", "Take the guided tour of FocusTV again", chevron)
}

/** Clearing the saved channels and guide (with a toast), and logging out. */
@Composable
fun cacheCard(onClearCache: () -> Unit, context: Context, onLogout: () -> Unit, scope: ColumnScope) {
    // The toast shows as soon as onClearCache returns, whatever that call did.
    focusableRow(
        { onClearCache(); Toast.makeText(context, "Cache cleared", Toast.LENGTH_SHORT).show() },
        Icons.Filled.DeleteSweep, Color(0xFF94A3B8), "Clear cache", "Forget the saved channel list and guide"
    ) {}
    // Log out has no trailing content.
    focusableRow(onLogout, Icons.AutoMirrored.Filled.Logout, Color(0xFFF87171), "Log out", "Sign out on this device") {}
}
