@file:JvmName("ComposableSingletons\$NotificationCenterDialogKt")

package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/*
 * The notification centre's fixed labels, under the names its first-commit callers give them
 * (SingletonComposableLambda 12–18). NotificationCenterDialog.kt passes them by reference, so the
 * compiler makes no singletons class of its own for that file.
 */

/** Mark all read. */
@Composable
fun RowScope.firstContent(): Any {
    Text("Mark all read")
    // Declared as Any, but always returns Unit; a caller gets nothing from these labels besides
    // what they draw.
    return Unit
}

/** Close. */
@Composable
fun RowScope.secondContent(): Any {
    Text("Close")
    return Unit
}

/** A message's Mark read. */
@Composable
fun RowScope.thirdContent(): Any {
    // The per-message and show/hide labels use 13 sp, smaller than the dialog-wide buttons above,
    // which keep the default size.
    Text("Mark read", fontSize = 13.sp)
    return Unit
}

/** A message's Dismiss. */
@Composable
fun RowScope.fourthContent(): Any {
    Text("Dismiss", fontSize = 13.sp)
    return Unit
}

/** Show the read messages. */
@Composable
fun RowScope.fifthContent(): Any {
    Text("Show", fontSize = 13.sp)
    return Unit
}

/** Hide the read messages. */
@Composable
fun RowScope.sixthContent(): Any {
    Text("Hide", fontSize = 13.sp)
    return Unit
}

/** No unread message. */
@Composable
fun RowScope.seventhContent(): Any {
    // The muted colour and 14 sp set this empty-state line apart from the button labels.
    Text("No new notifications", color = Color(0xFF94A3B8), fontSize = 14.sp)
    return Unit
}
