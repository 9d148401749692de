/*
 * Serializable envelope for a highlight list; every field has a default, so payloads missing any
 * key still decode.
 */
package com.zalvatia.focustv.livesports

import kotlinx.serialization.Serializable

@Serializable
data class HighlightsResponse(
    val league: String? = null,
    val event_id: String? = null,
    val count: Int = 0,
    val highlights: List<LiveHighlight> = emptyList()
)
