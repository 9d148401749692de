/*
 * Holds one program slot of a guide channel, as Gson maps it from JSON into the programs list of
 * PanelGuideChannel. Every field is nullable, so a missing key leaves only that field null.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

/**
 * Start and end times stay raw strings, each read from any of three keys, such as startTime,
 * start_time or start, so parsing and ordering fall to the code that reads them. Season and
 * episode are nullable Ints, so an absent number stays null rather than becoming zero.
 */
data class PanelGuideProgram(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName(value = "episodeTitle", alternate = ["episode_title"]) val episodeTitle: String?,
    @SerializedName(value = "showTitle", alternate = ["show_title"]) val showTitle: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("description") val description: String?,
    @SerializedName(value = "imageUrl", alternate = ["image_url"]) val imageUrl: String?,
    @SerializedName(value = "posterUrl", alternate = ["poster_url"]) val posterUrl: String?,
    @SerializedName(value = "backdropUrl", alternate = ["backdrop_url"]) val backdropUrl: String?,
    @SerializedName("season") val season: Int?,
    @SerializedName("episode") val episode: Int?,
    @SerializedName("rating") val rating: String?,
    @SerializedName(value = "isNew", alternate = ["is_new"]) val isNew: Boolean?,
    @SerializedName(value = "startTime", alternate = ["start_time", "start"]) val startTime: String?,
    @SerializedName(value = "endTime", alternate = ["end_time", "end"]) val endTime: String?
)
