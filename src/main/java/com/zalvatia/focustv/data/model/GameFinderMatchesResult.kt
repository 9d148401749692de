/*
 * Wraps the match list; a missing matches key decodes as null, not an empty list.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GameFinderMatchesResult(
    val matches: List<GameFinderMatch>? = null,
)
