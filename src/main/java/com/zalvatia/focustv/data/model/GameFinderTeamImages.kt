/*
 * Serializable team images: a jersey string and a logo read from the "team_logo" key, both null
 * when missing.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameFinderTeamImages(
    val jersey: String?                       = null,
    @SerialName("team_logo")
    val teamLogo: GameFinderImage?             = null
)
