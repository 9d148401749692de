package com.zalvatia.focustv.chat

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvatia.focustv.data.repository.ChatRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.dalbetia.markAllRead
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The support chat: messages, unread count and the panel's open flag. The user's messages go
 * through ChatRepository (the user's token, else an anonymous session); the admin calls use the
 * token already set.
 */
class ChatViewModel(val repository: ChatRepository) : ViewModel() {

    val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    fun setState(reducer: ChatUiState.() -> ChatUiState) {
        // Every change is a reducer of the current state, so fields a reducer doesn't name keep
        // their values.
        _uiState.value = _uiState.value.reducer()
    }

    fun togglePanel() = setState { copy(isPanelOpen = !isPanelOpen) }

    fun loadMessages(): Job {
        // Set before the launch so the panel shows loading at once; an earlier error is cleared.
        setState { copy(isLoading = true, error = null) }
        return viewModelScope.launch {
            try {
                val messages = repository.getMessages()
                // Loading messages is what sets isConnected: true on success, false on failure.
                setState { copy(messages = messages, isConnected = true, isLoading = false) }
            } catch (e: Exception) {
                setState { copy(isConnected = false, isLoading = false, error = e.message) }
                Log.e(TAG, "Failed to load messages", e)
            }
        }
    }

    fun loadUnreadCount(): Job =
        viewModelScope.launch {
            try {
                // A failure keeps the last count and shows no error.
                val count = repository.getUnreadCount().count
                setState { copy(unreadCount = count) }
            } catch (e: Exception) {
                Log.w(TAG, "Failed to load unread count: ${e.message}")
            }
        }

    /** Marks every unread message read (SetupSyncWorker.kt's markAllRead()), then reloads them. */
    fun markAllAsRead() = markAllRead()

    /** A blank message is not sent. */
    fun sendMessage(text: String) {
        if (text.isBlank()) return
        setState { copy(isSending = true, error = null) }
        viewModelScope.launch {
            try {
                // The trimmed text is sent, and the reply is appended locally rather than
                // reloading the list.
                val sent = repository.sendMessage(text.trim())
                setState { copy(messages = messages + sent, isSending = false) }
            } catch (e: Exception) {
                setState { copy(isSending = false, error = e.message) }
                Log.e(TAG, "Failed to send message", e)
            }
        }
    }

    fun loadAdminMessages() {
        viewModelScope.launch {
            try {
                val messages = repository.getAdminMessages()
                // The admin list replaces whatever messages were shown.
                setState { copy(messages = messages) }
            } catch (e: Exception) {
                setState { copy(error = e.message) }
                Log.e(TAG, "Failed to load admin messages", e)
            }
        }
    }

    /** The body of app/player/BackgroundTaskCoroutine.kt case 3, whose file is not built yet. */
    fun sendAdminMessage(userId: Int, message: String) {
        viewModelScope.launch {
            // Set inside the coroutine, unlike sendMessage, which sets it before launching.
            setState { copy(isSending = true) }
            try {
                repository.sendAdminMessage(userId, message)
                setState { copy(isSending = false) }
                // Reloaded so the list shows the message just sent.
                loadAdminMessages()
            } catch (e: Exception) {
                setState { copy(isSending = false, error = e.message) }
                Log.e(TAG, "Failed to send admin message", e)
            }
        }
    }

    private companion object {
        const val TAG = "ChatViewModel"
    }
}
