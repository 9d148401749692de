/*
 * One purchasable tier from the tiers endpoint, with its connection and device limits and price.
 */
package com.zalvatia.focustv.payment.data.model

data class Tier(
    val tierId: Int,
    val tierName: String,
    val description: String?,
    val maxConnections: Int,
    val registeredDeviceLimit: Int,
    val price: Double
)
