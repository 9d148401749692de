/*
 * Decoded response wrapper; result stays null when the JSON omits it.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GameFinderLeaguesResponse(
    val result: GameFinderLeaguesResult? = null,
)
