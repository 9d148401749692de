package store

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import session.AuthSession

/** Keeps the DirecTV session tokens on the device. */
class TokenDataStore(val context: Context) {
    private val prefs = context.getSharedPreferences("directv_session", Context.MODE_PRIVATE)
    /**
     * Seeded from disk on construction, so sessionFlow starts with the stored session.
     */
    private val session = MutableStateFlow(read())

    /** The stored session, and each one saved or cleared after it. */
    val sessionFlow: Flow<AuthSession> get() = session

    fun save(accessToken: String?, refreshToken: String?, authHash: String?, clientId: String?) {
        // A null argument removes its key, so read() gives null for that field.
        prefs.edit().putString("access_token", accessToken).putString("refresh_token", refreshToken)
            .putString("auth_hash", authHash).putString("client_id", clientId).apply()
        // apply has already updated the in-memory preferences, so read() returns the new values.
        session.value = read()
    }

    fun clearSession() {
        // clear removes every key in this file, not only the four session keys.
        prefs.edit().clear().apply()
        // AuthSession() has every field null, the same as read() on an empty file.
        session.value = AuthSession()
    }

    private fun read() = AuthSession(
        prefs.getString("access_token", null), prefs.getString("refresh_token", null),
        prefs.getString("auth_hash", null), prefs.getString("client_id", null)
    )
}
