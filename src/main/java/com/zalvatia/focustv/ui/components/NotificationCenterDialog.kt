package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.zalvatia.focustv.data.local.AppNotification

/**
 * The push history (NotificationHelper's), newest first: the unread messages, then the read ones
 * behind their heading. A tap does what the message's push did; Mark read, Mark all read and
 * Dismiss (out of the history) change the history only.
 */
@Composable
fun NotificationCenterDialog(
    notifications: List<AppNotification>, onItemClick: (AppNotification) -> Unit, onMarkRead: (AppNotification) -> Unit,
    onItemDismiss: (AppNotification) -> Unit, onMarkAllRead: () -> Unit, onDismiss: () -> Unit
) {
    // Kept across recompositions while the dialog stays shown, so the read messages start hidden
    // on each opening and stay as toggled until then.
    val showRead = remember { mutableStateOf(false) }
    // partition keeps the sorted order, so both lists stay newest first, and a message lands in
    // exactly one of them.
    val (unread, read) = notifications.sortedByDescending { it.timestamp }.partition { !it.isRead }
    Dialog(onDismissRequest = onDismiss) {
        notificationListContent(
            unread, onItemClick, onItemDismiss, { Text(if (unread.isEmpty()) "Notifications" else "Notifications (${unread.size})", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold) },
            read, showRead, unread.size, onMarkAllRead, onDismiss, onMarkRead
        )
    }
}

/** The dialog's content (DatePickerLambda case 0): [heading] with Mark all read, the messages, the read ones while [showRead], Close. */
@Composable
fun notificationListContent(
    unread: List<AppNotification>, onItemClick: (AppNotification) -> Unit, onItemDismiss: (AppNotification) -> Unit, heading: @Composable () -> Unit,
    read: List<AppNotification>, showRead: MutableState<Boolean>, unreadCount: Int, onMarkAllRead: () -> Unit, onDismiss: () -> Unit,
    onMarkRead: (AppNotification) -> Unit
): Any {
    Column(
        Modifier.widthIn(max = 480.dp).background(Color(0xF20F172A), RoundedCornerShape(20.dp)).padding(20.dp).testTag("notification_center"),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { heading() }
            // Mark all read appears only while something is unread; the count comes from the
            // caller rather than from the list.
            if (unreadCount > 0) TextButton(onClick = onMarkAllRead, content = RowScope::firstContent)
        }
        // This row is shown only when there are no unread messages; the list below still shows the
        // read heading.
        if (unread.isEmpty()) Row { seventhContent() }
        // The list is capped at 360dp and scrolls past that, so Close stays on screen with a long
        // history.
        LazyColumn(Modifier.heightIn(max = 360.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keys are message ids, and LazyColumn throws on a repeated key, so each id must be
            // unique across both lists.
            items(unread, key = { it.id }) { NotificationItem(it, { onItemClick(it) }, { onMarkRead(it) }, { onItemDismiss(it) }) }
            // The read heading is one item of the list, shown only when something has been read,
            // so it scrolls with the messages.
            if (read.isNotEmpty()) item { notificationCenterDialog(showRead, read, this) }
            // The read messages are composed only while expanded; collapsing drops them from the
            // list.
            if (showRead.value) items(read, key = { it.id }) { NotificationItem(it, { onItemClick(it) }, { onMarkRead(it) }, { onItemDismiss(it) }) }
        }
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End), content = RowScope::secondContent)
    }
    return Unit
}

/** The read messages' heading, an item of the list (ComposeLambdaWrapper case 1): their count, and Show or Hide for them. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun notificationCenterDialog(showRead: MutableState<Boolean>, read: List<AppNotification>, scope: LazyItemScope): Any {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Read (${read.size})", color = Color(0xFF94A3B8), fontSize = 14.sp, modifier = Modifier.weight(1f))
        // One button flips the shared flag, which adds or removes the read items in the list.
        TextButton(onClick = { showRead.value = !showRead.value }) { if (showRead.value) sixthContent() else fifthContent() }
    }
    return Unit
}

/** One message: its title and body, marked while unread; a tap calls [onClick], its buttons [onMarkRead] (while unread) and [onDismiss]. */
@Composable
fun NotificationItem(notification: AppNotification, onClick: () -> Unit, onMarkRead: () -> Unit, onDismiss: () -> Unit) {
    // The clickable comes before the padding, so the whole card, padding included, takes the tap.
    Column(
        Modifier.fillMaxWidth().background(if (notification.isRead) Color(0xFF1E293B) else Color(0xFF1E3A8A), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(12.dp)
    ) {
        Text(notification.title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(notification.body, color = Color(0xFFCBD5E1), fontSize = 13.sp)
        // The buttons take their own taps, so Mark read or Dismiss doesn't also call onClick.
        Row(Modifier.align(Alignment.End)) {
            // Mark read appears only on unread messages; Dismiss is on every one.
            if (!notification.isRead) TextButton(onClick = onMarkRead, content = RowScope::thirdContent)
            TextButton(onClick = onDismiss, content = RowScope::fourthContent)
        }
    }
}
