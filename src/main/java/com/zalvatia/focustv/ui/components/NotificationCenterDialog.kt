package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.zalvatia.focustv.data.local.AppNotification

/** The push history (NotificationHelper's), newest first; tapping a message does what its push did. */
@Composable
fun NotificationCenterDialog(notifications: List<AppNotification>, onItemClick: (AppNotification) -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.widthIn(max = 480.dp).background(Color(0xF20F172A), RoundedCornerShape(20.dp)).padding(20.dp).testTag("notification_center"),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text("Notifications", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            if (notifications.isEmpty()) Text("No notifications yet", color = Color(0xFF94A3B8), fontSize = 14.sp)
            LazyColumn(Modifier.heightIn(max = 360.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(notifications.sortedByDescending { it.timestamp }, key = { it.id }) { NotificationItem(it) { onItemClick(it) } }
            }
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { Text("Close") }
        }
    }
}

/** One message: its title and body, marked while unread. */
@Composable
fun NotificationItem(notification: AppNotification, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(if (notification.isRead) Color(0xFF1E293B) else Color(0xFF1E3A8A), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(12.dp)
    ) {
        Text(notification.title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(notification.body, color = Color(0xFFCBD5E1), fontSize = 13.sp)
    }
}
