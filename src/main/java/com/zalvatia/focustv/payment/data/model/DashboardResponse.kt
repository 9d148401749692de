/*
 * Dashboard reply holding the user's current tier, or null when none is returned.
 */
package com.zalvatia.focustv.payment.data.model

data class DashboardResponse(
    val userTier: UserTier?
)
