/*
 * Serializable team colour with order and hex strings, each null when absent.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GameFinderTeamColor(
    val order: String? = null,
    val hex: String?   = null
)
