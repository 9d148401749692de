/*
 * Serializable live-games summary; absent keys decode to a zero count and an empty games list.
 */
package com.zalvatia.focustv.livesports

import kotlinx.serialization.Serializable

@Serializable
data class SportLiveBucket(
    val supported: Boolean? = null,
    val live_count: Int = 0,
    val games: List<LiveGame> = emptyList(),
    val error: String? = null
)
