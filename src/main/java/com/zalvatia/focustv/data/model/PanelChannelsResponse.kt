package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

/**
 * The panel's channel list for one provider. accessAll is true when the user may watch every
 * channel, whatever its package.
 */
data class PanelChannelsResponse(
    @SerializedName("channels") val channels: List<PanelChannelDto>?,
    @SerializedName(value = "access_all", alternate = ["accessAll"]) val accessAll: Boolean = false
)

/** One channel as the panel lists it; Gson leaves absent keys null (or false). */
data class PanelChannelDto(
    @SerializedName("id") val id: String?,
    @SerializedName(value = "external_id", alternate = ["externalId"]) val externalId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName(value = "icon_url", alternate = ["iconUrl", "logo"]) val iconUrl: String?,
    @SerializedName("genre") val genre: String?,
    @SerializedName(value = "is_free", alternate = ["isFree"]) val isFree: Boolean = false,
    @SerializedName("provider") val provider: String?,
    @SerializedName(value = "stream_sources", alternate = ["streamSources"]) val streamSources: List<PanelStreamSourceDto>?,
    @SerializedName(value = "is_group", alternate = ["isGroup"]) val isGroup: Boolean = false,
    @SerializedName(value = "package_name", alternate = ["packageName"]) val packageName: String?
)
