/*
 * Holds one league record decoded by kotlinx.serialization from snake_case JSON keys; each field
 * has a default, so absent keys do not fail decoding.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent leagueId and defaultName become empty strings, while the other fields become null.
 */
@Serializable
data class GameFinderLeague(
    @SerialName("league_id") val leagueId: String = "",
    @SerialName("default_name") val defaultName: String = "",
    @SerialName("nick_name") val nickName: String? = null,
    @SerialName("short_name") val shortName: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("sports_id") val sportsId: String? = null,
    @SerialName("sports_name") val sportsName: String? = null,
    @SerialName("sports_abbreviation") val sportsAbbreviation: String? = null,
    val images: Map<String, String>? = null,
)
