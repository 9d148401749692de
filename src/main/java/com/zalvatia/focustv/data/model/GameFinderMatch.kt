/*
 * Holds one match record decoded from JSON with kotlinx.serialization, where each snake_case key
 * is bound to a camelCase property through @SerialName. Every property has a default, so a record
 * that omits a key still decodes, and the nested offer, team, venue and image types must be
 * @Serializable too.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * leagueId and matchId fall back to an empty string rather than null, so they stay non-null. All
 * times and dates stay as unparsed strings, and leagueImages keeps each image under its JSON key.
 */
@Serializable
data class GameFinderMatch(
    @SerialName("league_id") val leagueId: String = "",
    @SerialName("match_id") val matchId: String = "",
    @SerialName("sports_id") val sportsId: String? = null,
    val offers: List<GameFinderMatchOffer>? = null,
    @SerialName("home_team") val homeTeam: GameFinderTeam? = null,
    @SerialName("away_team") val awayTeam: GameFinderTeam? = null,
    @SerialName("schedule_start_time_utc") val scheduleStartTimeUtc: String? = null,
    @SerialName("actual_start_time_utc") val actualStartTimeUtc: String? = null,
    @SerialName("actual_end_time_utc") val actualEndTimeUtc: String? = null,
    @SerialName("start_date_local") val startDateLocal: String? = null,
    @SerialName("schedule_status") val scheduleStatus: String? = null,
    @SerialName("result_status") val resultStatus: String? = null,
    val venue: GameFinderVenue? = null,
    @SerialName("sports_abbreviation") val sportsAbbreviation: String? = null,
    @SerialName("sports_name") val sportsName: String? = null,
    @SerialName("league_full_name") val leagueFullName: String? = null,
    @SerialName("league_short_name") val leagueShortName: String? = null,
    @SerialName("league_nick_name") val leagueNickName: String? = null,
    @SerialName("league_images") val leagueImages: Map<String, GameFinderImage>? = null,
    @SerialName("espn_event_id") val espnEventId: String? = null,
    @SerialName("espn_event_uid") val espnEventUid: String? = null
)
