package com.zalvatia.focustv.livesports

import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as empty or zero instead of failing deserialization.
 */
@Serializable
data class LiveSportsResponse(
    val sports: List<String> = emptyList(),
    val live_total: Int = 0,
    val by_sport: Map<String, SportLiveBucket> = emptyMap(),
) {
    /** Every game with its sport key, sport by sport in the summary's order. */
    val events: List<Pair<String, LiveGame>>
        get() = by_sport.flatMap { (sport, bucket) -> bucket.games.map { sport to it } }
}
