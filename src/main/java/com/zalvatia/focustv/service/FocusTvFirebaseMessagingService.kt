/*
 * Turns incoming push messages into app notifications and stores refreshed device tokens. Each
 * message is classified by its type field and by keywords in its title or body. Team and game
 * messages go to NotificationHelper's favorite-team notification and nothing else runs. Every
 * other message is saved to the notification history, then posted on a high-importance
 * subscription or support channel. Tapping it opens MainActivity with an extra that selects the
 * subscription dialog or the chat panel. A process-wide counter gives each posted notification its
 * own id and PendingIntent request code.
 */
package com.zalvatia.focustv.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zalvatia.focustv.MainActivity
import com.zalvatia.focustv.data.local.AppNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notifications.NotificationHelper

class FocusTvFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        @JvmField
        val notificationIdCounter = AtomicInteger(0)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val dataMap = message.data

        val type = dataMap["type"]
        // The notification payload wins over the data payload
        val title = message.notification?.title ?: dataMap["title"]
        val body = message.notification?.body ?: dataMap["body"]

        // The type is compared exactly, case included, while the title and body are matched
        // ignoring case. For example, type "promo" with the title "Your Renewal is near" counts as
        // a subscription message through "renewal".
        val isSubscriptionMessage = type?.equals("subscription") == true ||
                type?.equals("billing") == true ||
                title?.contains("subscription", ignoreCase = true) == true ||
                title?.contains("charge", ignoreCase = true) == true ||
                title?.contains("renewal", ignoreCase = true) == true ||
                body?.contains("charged soon", ignoreCase = true) == true

        // Handle team-specific notifications (e.g., favorite team game starting)
        val isTeamMessage = type?.equals("team") == true ||
                type?.equals("game") == true ||
                type?.equals("sports") == true

        // The team check runs first, so a message of type "game" whose title mentions "charge"
        // still takes the team path and is never saved to the history.
        if (isTeamMessage) {
            NotificationHelper.showFavoriteTeamNotification(
                context = this,
                title = title ?: "🏆 Favorite Team Live",
                body = body ?: "Your favorite team is playing live now! Tap to watch."
            )
            return
        }

        // Fallback text is used only when neither the notification payload nor the data map
        // carries the field.
        val defaultTitle = title ?: if (isSubscriptionMessage) {
            "Subscription & Billing Alert"
        } else {
            "Support Message"
        }
        val defaultBody = body ?: if (isSubscriptionMessage) {
            "Your subscription is renewing soon. Tap to manage or cancel."
        } else {
            "You have a new support message"
        }

        // Save to the notification history
        val notificationId = java.util.UUID.randomUUID().toString()
        // The tag, deep link, intent extra and channel all follow the same subscription-or-support
        // choice, so these branches must be kept in step.
        val tag = if (isSubscriptionMessage) "SUBSCRIPTION" else "SUPPORT"
        val timestamp = System.currentTimeMillis()
        val deepLink = if (isSubscriptionMessage) "OPEN_SUBSCRIPTION" else "OPEN_CHAT"

        val notification = AppNotification(
            id = notificationId,
            type = tag,
            title = defaultTitle,
            body = defaultBody,
            timestamp = timestamp,
            isRead = false,
            actionType = deepLink
        )
        NotificationHelper.saveNotification(this, notification)

        // Create PendingIntent for MainActivity with specific Intent flags
        val intent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK lets the activity start from outside an activity context, and CLEAR_TOP
            // removes any activities above an existing MainActivity in its task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (isSubscriptionMessage) {
                putExtra("open_subscription_dialog", true)
            } else {
                putExtra("open_chat_panel", true)
            }
        }
        // The counter starts at 0, so the first message gets 1002, the next 1003, and so on.
        // Distinct request codes stop FLAG_UPDATE_CURRENT from overwriting the extras of an
        // earlier notification's PendingIntent. The counter starts again at 0 when the process
        // restarts.
        val requestCode = notificationIdCounter.incrementAndGet() + 1001
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = if (isSubscriptionMessage) {
            "subscription_alerts"
        } else {
            "support_chat"
        }

        // Channels exist only from API 26. Creating a channel again on each message is allowed,
        // and an existing channel keeps the importance the user set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = if (isSubscriptionMessage) {
                "Subscription & Billing"
            } else {
                "Support Chat"
            }
            val channelDescription = if (isSubscriptionMessage) {
                "Upcoming charge and subscription renewal alerts"
            } else {
                "Notifications for support chat messages"
            }
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(defaultTitle)
            .setContentText(defaultBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(defaultBody))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(false)

        // The request code doubles as the notification id, so each message adds a new notification
        // instead of replacing the last one.
        notificationManager.notify(requestCode, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        // Storing the token runs on a fresh IO scope so that onNewToken returns at once; the
        // coroutine is not tied to the service's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            FirebaseMessagingHelper.storeDeviceToken(this@FocusTvFirebaseMessagingService, token)
        }
    }
}
