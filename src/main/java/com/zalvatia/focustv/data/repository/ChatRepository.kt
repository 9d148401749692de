/*
 * Fronts the chat API and makes sure a user token or a temporary anonymous chat token is stored
 * before user-side calls. Those calls go through withSessionRetry, which checks the session first.
 * On an HTTP error while only a temporary token exists, it drops that token, creates a new
 * anonymous session and runs the call once more. Admin calls bypass this handling.
 */
package com.zalvatia.focustv.data.repository

import com.zalvatia.focustv.data.local.TokenManager
import com.zalvatia.focustv.data.model.AdminSendMessageRequest
import com.zalvatia.focustv.data.model.AnonSessionRequest
import com.zalvatia.focustv.data.model.SendMessageRequest
import com.zalvatia.focustv.data.model.SupportMessage
import com.zalvatia.focustv.data.model.UnreadCountResponse
import com.zalvatia.focustv.data.remote.ChatApiService
import com.google.gson.Gson

class ChatRepository(
    val chatApiService: ChatApiService,
    val tokenManager: TokenManager
) {
    private val gson = Gson()

    companion object {
        private const val TAG = "ChatRepository"
    }

    /**
     * Only retrofit2.HttpException triggers the retry; other exceptions, and any failure on the
     * second attempt, reach the caller.
     */
    suspend fun <T> withSessionRetry(block: suspend () -> T): T {
        ensureSession()
        return try {
            block()
        } catch (e: retrofit2.HttpException) {
            // With a user token present no retry happens and the error is rethrown as is.
            val userToken = tokenManager.getUserToken()
            if (!userToken.isNullOrBlank()) {
                 throw e
            }
            
            val tempToken = tokenManager.getTempChatToken()
            if (!tempToken.isNullOrBlank()) {
                // Clearing the temporary token first makes the following ensureSession create a
                // fresh anonymous session instead of reusing the one that failed.
                tokenManager.setTempChatToken(null)
                ensureSession()
                block()
            } else {
                throw e
            }
        }
    }

    /**
     * Returns the user token when set, else the cached temporary token, else a newly created one;
     * e.g. with neither stored, createAnonSession runs and its token and userId are saved.
     */
    suspend fun ensureSession(): String {
        var token = tokenManager.getUserToken()
        if (token.isNullOrBlank()) {
            token = tokenManager.getTempChatToken()
            if (token.isNullOrBlank()) {
                val clientId = tokenManager.getChatClientId()
                val response = chatApiService.createAnonSession(AnonSessionRequest(clientId))
                tokenManager.setTempChatToken(response.token)
                tokenManager.setTempChatUserId(response.userId)
                token = response.token
            }
        }

        // Sync our FCM token with the chat server on every session check
        val fcmToken = tokenManager.getFcmToken()
        // A failed FCM sync is only logged, so the session check still returns its token; errors
        // from createAnonSession, by contrast, propagate.
        if (!fcmToken.isNullOrBlank()) {
            try {
                chatApiService.registerFcmToken(
                    com.zalvatia.focustv.data.remote.FcmTokenRequest(fcmToken)
                )
            } catch (e: Exception) {
                android.util.Log.w(TAG, "Failed to sync FCM token with chat server: ${e.message}")
            }
        }

        return token
    }

    suspend fun sendMessage(message: String): SupportMessage {
        return withSessionRetry {
            chatApiService.sendMessage(SendMessageRequest(message, tokenManager.getFcmToken()))
        }
    }

    suspend fun getMessages(): List<SupportMessage> {
        return withSessionRetry {
            chatApiService.getMessages()
        }
    }

    suspend fun getUnreadCount(): UnreadCountResponse {
        return withSessionRetry {
            chatApiService.getUnreadCount()
        }
    }

    /**
     * Any exception, including one left after the retry, is turned into false rather than thrown.
     */
    suspend fun markAsRead(id: Int): Boolean {
        return try {
            withSessionRetry {
                chatApiService.markAsRead(id)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The token is stored before the network calls so later session checks can resend it even if
     * this registration fails.
     */
    suspend fun registerFcmToken(token: String) {
        tokenManager.setFcmToken(token)
        try {
            ensureSession()
            chatApiService.registerFcmToken(com.zalvatia.focustv.data.remote.FcmTokenRequest(token))
            android.util.Log.d(TAG, "Successfully registered FCM token for chat notifications")
        } catch (e: Exception) {
            android.util.Log.w(TAG, "Failed to register FCM token: ${e.message}")
        }
    }

    /**
     * Admin calls skip ensureSession and withSessionRetry, so HTTP errors reach the caller
     * directly.
     */
    suspend fun getAdminMessages(): List<SupportMessage> {
        return chatApiService.getAdminMessages()
    }

    suspend fun sendAdminMessage(userId: Int, message: String): SupportMessage {
        return chatApiService.sendAdminMessage(AdminSendMessageRequest(userId, message))
    }

    suspend fun adminMarkAsRead(id: Int): Boolean {
        return try {
            chatApiService.adminMarkAsRead(id)
            true
        } catch (e: Exception) {
            false
        }
    }
}
