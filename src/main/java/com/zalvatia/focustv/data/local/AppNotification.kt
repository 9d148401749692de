/*
 * Holds one notification record, kept from code shrinking by @Keep; each new one defaults to
 * unread with no action.
 */
package com.zalvatia.focustv.data.local

import androidx.annotation.Keep

@Keep
data class AppNotification(
    val id: String,
    val type: String,
    val title: String,
    val body: String,
    val timestamp: Long,
    val isRead: Boolean = false,
    val actionType: String? = null,
    val actionPayload: String? = null
)
