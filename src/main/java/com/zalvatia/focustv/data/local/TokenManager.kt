package com.zalvatia.focustv.data.local

import android.content.Context
import java.util.UUID

/**
 * The app's saved sign-in state: the panel user token and credentials, the admin token, the
 * anonymous chat session and the FCM token, in one private preferences file.
 */
class TokenManager(context: Context) {
    private val prefs = context.getSharedPreferences("focustv_auth", Context.MODE_PRIVATE)

    fun getUserToken(): String? = prefs.getString("user_token", null)
    fun saveToken(token: String) = put("user_token", token)
    fun getAdminToken(): String? = prefs.getString("admin_token", null)

    fun getPanelUsername(): String? = prefs.getString("panel_username", null)
    fun setPanelUsername(username: String?) = put("panel_username", username)
    fun getPanelPassword(): String? = prefs.getString("panel_password", null)
    fun setPanelPassword(password: String?) = put("panel_password", password)

    fun getTempChatToken(): String? = prefs.getString("temp_chat_token", null)
    fun setTempChatToken(token: String?) = put("temp_chat_token", token)
    fun setTempChatUserId(userId: Int) = prefs.edit().putInt("temp_chat_user_id", userId).apply()

    /** A random id made on first use and kept, so the chat server sees one anonymous client. */
    fun getChatClientId(): String =
        prefs.getString("chat_client_id", null) ?: UUID.randomUUID().toString().also { put("chat_client_id", it) }

    fun getFcmToken(): String? = prefs.getString("fcm_token", null)
    fun setFcmToken(token: String?) = put("fcm_token", token)

    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
