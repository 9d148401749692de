/*
 * Serializable response envelope whose fields all default to null, so JSON missing any of these
 * keys still decodes.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GameFinderMatchesResponse(
    val result: GameFinderMatchesResult? = null,
    val statusCode: Int? = null,
    val errors: List<String>? = null,
)
