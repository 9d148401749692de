/*
 * The user's active tier from the dashboard; expiresAt stays a raw, nullable string.
 */
package com.zalvatia.focustv.payment.data.model

data class UserTier(
    val tierId: Int,
    val tierName: String,
    val maxConnections: Int,
    val registeredDeviceLimit: Int,
    val expiresAt: String?
)
