package com.zalvatia.focustv.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Badge
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zalvatia.focustv.chat.ChatUiState
import com.zalvatia.focustv.chat.ChatViewModel
import com.zalvatia.focustv.data.model.SupportMessage
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Each topic is sent as the message text exactly as written.
 */
private val quickTopics = listOf("Stream not loading", "Billing question", "Account help")

/**
 * The support chat, sliding in from the right edge while the view model's panel flag is set. Each
 * opening loads the messages and the unread count, then marks the messages read.
 */
@Composable
fun SlideOutChatPanel(viewModel: ChatViewModel, onClose: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Keyed on the panel flag, so the load runs on each opening; closing the panel cancels a load
    // or mark still in progress.
    LaunchedEffect(state.isPanelOpen) {
        if (state.isPanelOpen) {
            // The messages and the count load first, so that the loaded messages are the ones marked read.
            joinAll(viewModel.loadMessages(), viewModel.loadUnreadCount())
            viewModel.markAllAsRead()
        }
    }
    // CenterEnd puts the panel against the right edge.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
        AnimatedVisibility(
            visible = state.isPanelOpen,
            enter = slideInHorizontally { it },
            exit = slideOutHorizontally { it }
        ) {
            Surface(
                modifier = Modifier.fillMaxHeight().width(360.dp).semantics { contentDescription = "Support Chat Panel" },
                color = MaterialTheme.colorScheme.surface
            ) {
                Column(Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Live Support", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                        // The badge shows only while something is unread.
                        if (state.unreadCount > 0) {
                            Badge { badgeCountContent(state.unreadCount) }
                        }
                        IconButton(onClick = onClose, modifier = Modifier.semantics { contentDescription = "Close chat panel" }) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                    Box(Modifier.weight(1f)) {
                        ChatPanelContent(state, viewModel, listState, scope, state.isLoading)
                    }
                    // Sending is blocked while a send is in progress.
                    ChatInputRow(onSend = viewModel::sendMessage, enabled = !state.isSending)
                }
            }
        }
    }
}

@Composable
fun ChatPanelContent(
    state: ChatUiState,
    viewModel: ChatViewModel,
    listState: LazyListState,
    scope: CoroutineScope,
    isLoading: Boolean
) {
    // The newest message is kept in view.
    LaunchedEffect(state.messages.size) {
        // The index of the last message, 4 for five messages.
        if (state.messages.isNotEmpty()) listState.animateScrollToItem(state.messages.size - 1)
    }
    Column {
        // The spinner shows only while nothing has loaded yet; a reload with messages on screen
        // keeps the list.
        if (isLoading && state.messages.isEmpty()) {
            CircularProgressIndicator(
                Modifier.align(Alignment.CenterHorizontally).padding(16.dp).semantics { contentDescription = "Loading messages" }
            )
        }
        state.error?.let { Text(it, color = Color(0xFFEF4444), style = MaterialTheme.typography.bodySmall) }
        LazyColumn(state = listState, modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.messages, key = { it.id }) { message ->
                SupportMessageBubble(message, !message.isAdmin)
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(quickTopics) { topic ->
                SuggestionChip(
                    onClick = {
                        viewModel.sendMessage(topic)
                        scope.launch { if (state.messages.isNotEmpty()) listState.animateScrollToItem(state.messages.size - 1) }
                    },
                    label = { quickTopicText(topic) }
                )
            }
        }
    }
}

@Composable
fun SupportMessageBubble(message: SupportMessage, isMine: Boolean) {
    val color = if (isMine) MaterialTheme.colorScheme.primary else Color(0xFF374151)
    // createdAt must parse as an ISO-8601 instant; it is shown as HH:mm in the device's zone, and
    // text that fails to parse is shown unchanged.
    val time = runCatching {
        DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault()).format(Instant.parse(message.createdAt))
    }.getOrDefault(message.createdAt)
    // The user's own messages sit at the right, the others at the left.
    Box(Modifier.fillMaxWidth(), contentAlignment = if (isMine) Alignment.CenterEnd else Alignment.CenterStart) {
        Column(
            Modifier.widthIn(max = 280.dp).background(color, RoundedCornerShape(12.dp)).padding(10.dp)
        ) {
            Text(message.message, color = Color.White)
            Text(time, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** A blank message can't be sent; the field empties once a message is handed on. */
@Composable
fun ChatInputRow(onSend: (String) -> Unit, enabled: Boolean) {
    // The draft survives recomposition but is lost when the row leaves composition, as when the
    // panel closes.
    var text by remember { mutableStateOf("") }
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(1f).semantics { contentDescription = "Type a message" },
            placeholder = { Text("Type a message") },
            singleLine = true
        )
        IconButton(
            onClick = {
                onSend(text)
                text = ""
            },
            enabled = enabled && text.isNotBlank()
        ) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
        }
    }
}

@Composable
fun quickTopicText(topic: String) {
    Text(topic, style = MaterialTheme.typography.labelMedium)
}

@Composable
fun badgeCountContent(count: Int) {
    Text(count.toString())
}
