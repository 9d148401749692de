package com.zalvatia.focustv.service

import android.content.Context
import com.zalvatia.focustv.FocusTvApplication
import com.zalvatia.focustv.data.repository.ChatRepository

/** Hands a new FCM token to the support chat, which keeps it and registers it with the panel. */
object FirebaseMessagingHelper {
    suspend fun storeDeviceToken(context: Context, token: String) {
        val container = (context.applicationContext as FocusTvApplication).appContainer
        (container.chatRepository.value as ChatRepository).registerFcmToken(token)
    }
}
