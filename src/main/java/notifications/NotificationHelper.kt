package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.zalvatia.focustv.MainActivity
import com.zalvatia.focustv.data.local.AppNotification
import java.util.concurrent.atomic.AtomicInteger

/**
 * The push messages' history, which the notification centre lists (newest first, kept as JSON in
 * the app's preferences), and the favourite-team alerts, which post on their own channel.
 */
object NotificationHelper {
    private const val PREFS = "focustv_notifications"
    private const val KEY_HISTORY = "history"
    private const val TEAM_CHANNEL_ID = "favorite_teams"
    private val gson = Gson()
    /**
     * Team alert IDs count up from 2001, so one alert never replaces another. The counter restarts
     * with the process.
     */
    private val teamNotificationIds = AtomicInteger(2000)

    fun getNotifications(context: Context): List<AppNotification> {
        val json = prefs(context).getString(KEY_HISTORY, null) ?: return emptyList()
        // The stored array is already newest first, because saveNotification prepends.
        return gson.fromJson(json, Array<AppNotification>::class.java).toList()
    }

    /**
     * Prepends, keeping newest first. The whole history is read and rewritten on each change, and
     * it has no size limit.
     */
    fun saveNotification(context: Context, notification: AppNotification) = save(context, listOf(notification) + getNotifications(context))

    /** A tapped message (or its Mark read) is marked read. */
    fun markAsRead(context: Context, notification: AppNotification) =
        save(context, getNotifications(context).map { if (it.id == notification.id) it.copy(isRead = true) else it })

    fun markAllAsRead(context: Context) = save(context, getNotifications(context).map { it.copy(isRead = true) })

    /** A dismissed message leaves the history. */
    fun deleteNotification(context: Context, notification: AppNotification) =
        save(context, getNotifications(context).filterNot { it.id == notification.id })

    /**
     * apply writes to disk in the background; a read straight after still sees the new history
     * from memory.
     */
    private fun save(context: Context, history: List<AppNotification>) = prefs(context).edit().putString(KEY_HISTORY, gson.toJson(history)).apply()

    /** Tapping it opens the app; it is not kept in the history. */
    fun showFavoriteTeamNotification(context: Context, title: String, body: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating one again with the same ID keeps the
        // importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(TEAM_CHANNEL_ID, "Favorite Teams", NotificationManager.IMPORTANCE_HIGH)
            channel.description = "Alerts when a favorite team is playing live"
            manager.createNotificationChannel(channel)
        }
        // The ID is also the PendingIntent request code, so FLAG_UPDATE_CURRENT never rewrites
        // another alert's tap intent.
        val id = teamNotificationIds.incrementAndGet()
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // From API 31 a PendingIntent must state its mutability.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // PRIORITY_HIGH applies before API 26; from 26 on, the channel's importance decides.
        val notification = NotificationCompat.Builder(context, TEAM_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
