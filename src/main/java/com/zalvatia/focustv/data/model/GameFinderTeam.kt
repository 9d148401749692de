/*
 * Holds one team record decoded from snake_case JSON keys by kotlinx.serialization, with images
 * and colors in nested serializable types.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that lacks any of these keys still decodes,
 * and callers must handle each field being absent.
 */
@Serializable
data class GameFinderTeam(
    @SerialName("league_id") val leagueId: String? = null,
    @SerialName("team_id") val teamId: String? = null,
    @SerialName("team_full_name") val teamFullName: String? = null,
    @SerialName("team_short_name") val teamShortName: String? = null,
    @SerialName("team_abbreviation") val teamAbbreviation: String? = null,
    @SerialName("type_detail") val typeDetail: String? = null,
    val images: GameFinderTeamImages? = null,
    @SerialName("team_colors") val teamColors: List<GameFinderTeamColor>? = null,
    @SerialName("espn_team_id") val espnTeamId: String? = null,
    @SerialName("espn_team_uid") val espnTeamUid: String? = null,
)
