package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.callbacks.DeviceIdClickAction
import app.ui.callbacks.DeviceManagementDialogLambda
import com.zalvatia.focustv.data.model.PanelDevice

/**
 * The devices signed in to the account: each can be disconnected or removed, or all reset at once.
 * [error] is the last load or reset failure; [isLoading] while the list loads.
 */
@Composable
fun DeviceManagementDialog(
    devices: List<PanelDevice>,
    isLoading: Boolean,
    error: String?,
    onDisconnect: (Int) -> Unit,
    onDelete: (Int) -> Unit,
    onResetAll: () -> Unit,
    onDismiss: () -> Unit
) {
    // Created once per dialog and handed down through every level, so all of them scroll the same
    // list state.
    val listState = rememberLazyListState()
    Dialog(onDismissRequest = onDismiss) {
        // The accent is passed as Color.value, the colour's packed 64-bit form, converted to Long.
        DeviceManagementDialogLambda(onDismiss, Color(0xFF06B6D4).value.toLong(), listState, isLoading, error, devices, onDisconnect, onDelete, onResetAll)
            .invoke(currentComposer, 0)
    }
}

/**
 * The dialog's card: at most 560 dp wide, rounded, and tagged device_management_dialog for UI
 * tests.
 */
@Composable
@JvmName("renderDialogSurface")
fun renderDialogSurface(
    onDismiss: () -> Unit, accent: Color, listState: LazyListState, isLoading: Boolean, error: String?,
    devices: List<PanelDevice>, onDisconnect: (Int) -> Unit, onDelete: (Int) -> Unit, onResetAll: () -> Unit
) {
    Surface(Modifier.widthIn(max = 560.dp).testTag("device_management_dialog"), shape = RoundedCornerShape(20.dp), color = Color(0xF20F172A)) {
        DeviceManagementDialogLambda(listState, onDismiss, accent.value.toLong(), isLoading, error, devices, onDisconnect, onDelete, onResetAll)
            .invoke(currentComposer, 0)
    }
}

/**
 * The title with a spinner while loading, the hint, any error, the empty-state line, the device
 * list and the buttons, spaced 12 dp apart.
 */
@Composable
@JvmName("renderDialogContent")
fun renderDialogContent(
    onDismiss: () -> Unit, accent: Color, listState: LazyListState, isLoading: Boolean, error: String?,
    devices: List<PanelDevice>, onDisconnect: (Int) -> Unit, onDelete: (Int) -> Unit, onResetAll: () -> Unit
) {
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Manage devices", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // The spinner sits beside the title, so the list and any error stay visible during a
            // reload.
            if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = accent, strokeWidth = 2.dp)
        }
        Text("Devices signed in to your account. Disconnect one to free a stream, or remove it.", color = Color(0xFF94A3B8), fontSize = 13.sp)
        // Tagged devices_error so UI tests can find the failure text.
        if (error != null) Text(error, color = Color(0xFFF87171), fontSize = 13.sp, modifier = Modifier.testTag("devices_error"))
        // Shown only when nothing is loading and there is no error, so it never appears beside the
        // spinner or the error text.
        if (devices.isEmpty() && !isLoading && error == null) Text("No devices are signed in", color = Color(0xFFCBD5E1))
        // Capped at 320 dp, so a long list scrolls inside the dialog and the buttons below stay on
        // screen.
        LazyColumn(Modifier.heightIn(max = 320.dp), state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keyed by device id so a row keeps its place when others are removed; two devices
            // with the same id make LazyColumn throw.
            items(devices.size, key = { devices[it].id }) { index ->
                Column(Modifier.fillMaxWidth().background(Color(0x661E293B), RoundedCornerShape(12.dp)).padding(12.dp)) {
                    renderDeviceCard(devices[index], onDisconnect, onDelete, this)
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Disabled while the list is empty, so this button never calls onResetAll with no
            // devices shown.
            OutlinedButton(onClick = onResetAll, enabled = devices.isNotEmpty()) {
                Icon(Icons.Filled.RestartAlt, contentDescription = null, tint = Color(0xFFF87171))
                Spacer(Modifier.width(6.dp))
                Text("Reset all devices", color = Color(0xFFF87171))
            }
            // The weighted spacer pushes Close to the far end of the row.
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onDismiss) { Text("Close", color = accent) }
        }
    }
}

/** One device: its name and id, and its Disconnect and Remove buttons. */
@Composable
fun renderDeviceCard(device: PanelDevice, onDisconnect: (Int) -> Unit, onDelete: (Int) -> Unit, scope: ColumnScope) {
    // Tagged per device, as in device_42, so a UI test can pick one row.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.testTag("device_" + device.id)) {
        Icon(Icons.Filled.PhoneAndroid, contentDescription = null, tint = Color(0xFF06B6D4))
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            // A device with no name shows as "Device 42" for id 42.
            Text(device.deviceName ?: "Device ${device.id}", color = Color.White, fontWeight = FontWeight.SemiBold)
            Text("ID ${device.id}", color = Color(0xFF64748B), fontSize = 11.sp)
        }
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = DeviceIdClickAction(onDisconnect, device, 0) as () -> Unit) {
            Icon(Icons.Filled.LinkOff, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(4.dp))
            Text("Disconnect")
        }
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = DeviceIdClickAction(onDelete, device, 1) as () -> Unit) {
            Icon(Icons.Filled.Delete, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFFF87171))
            Spacer(Modifier.width(4.dp))
            Text("Remove", color = Color(0xFFF87171))
        }
    }
}
