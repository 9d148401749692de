package com.zalvatia.focustv.livesports

import kotlinx.serialization.Serializable

/**
 * One game of a sport bucket, with the keys GameFeed writes for each game; every field has a
 * default, so absent keys still decode.
 */
@Serializable
data class LiveGame(
    val id: String? = null,
    val name: String? = null,
    val short_name: String? = null,
    val state: String? = null,
    val status_detail: String? = null,
    val clock: String? = null,
    val period: Int = 0,
    val start_date: String? = null,
    val broadcast: List<String> = emptyList(),
    val venue: String? = null,
    val home: LiveTeam? = null,
    val away: LiveTeam? = null,
    val streams: List<LiveStream> = emptyList(),
    val highlights_count: Int = 0,
    val highlights: List<LiveHighlight> = emptyList()
)
