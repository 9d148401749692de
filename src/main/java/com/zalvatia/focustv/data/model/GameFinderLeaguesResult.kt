/*
 * One serializable page of leagues, with two optional strings read from "next_page_token" and
 * "next".
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to defaults: an empty league list and null strings.
 */
@Serializable
data class GameFinderLeaguesResult(
    val leagues: List<GameFinderLeague> = emptyList(),
    @SerialName("next_page_token") val nextPageToken: String? = null,
    val next: String? = null,
)
