package session

import android.content.Context
import android.content.SharedPreferences

/** The panel session token, kept in its own preferences file. */
class TokenStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("focustv_panel_session", Context.MODE_PRIVATE)

    /**
     * Null until saveToken runs. The token survives restarts in its own file.
     */
    fun getToken(): String? = prefs.getString("token", null)

    /**
     * apply writes in the background, but getToken sees the new value at once.
     */
    fun saveToken(token: String) = prefs.edit().putString("token", token).apply()
}
