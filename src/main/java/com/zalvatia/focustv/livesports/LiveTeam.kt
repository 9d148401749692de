/*
 * Serializable record of one team in a live game; every field defaults to null, so absent keys
 * decode without error.
 */
package com.zalvatia.focustv.livesports

import kotlinx.serialization.Serializable

@Serializable
data class LiveTeam(
    val abbr: String? = null,
    val name: String? = null,
    val short: String? = null,
    val logo: String? = null,
    val score: String? = null,
    val home_away: String? = null,
    val winner: Boolean? = null,
    val record: String? = null
)
