package com.zalvatia.focustv.chat

import com.zalvatia.focustv.data.model.SupportMessage

/** What the support chat panel shows; MainViewModel also reads messages and isConnected. */
data class ChatUiState(
    val messages: List<SupportMessage> = emptyList(),
    val isConnected: Boolean = false,
    val unreadCount: Int = 0,
    val isPanelOpen: Boolean = false,
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
    val error: String? = null,
)
