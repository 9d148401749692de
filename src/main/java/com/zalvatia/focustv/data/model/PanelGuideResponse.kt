/*
 * Top-level reply of the panel guide as Gson reads it. It holds the guide channels with their
 * programs, plus scope, source and time window, and the channels and providers that are available.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

/**
 * limited is a nullable Boolean, so a reply without that key can be told apart from one that sends
 * false.
 */
data class PanelGuideResponse(
    @SerializedName("scope") val scope: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("limited") val limited: Boolean?,
    @SerializedName(value = "generatedAt", alternate = ["generated_at"]) val generatedAt: String?,
    @SerializedName("window") val window: GuideWindow?,
    @SerializedName("channels") val channels: List<PanelGuideChannel>?,
    @SerializedName(value = "availableChannels", alternate = ["available_channels"]) val availableChannels: List<GuideAvailableChannel>?,
    @SerializedName(value = "availableProviders", alternate = ["available_providers"]) val availableProviders: List<String>?
)
