/*
 * Describes one guide channel as Gson reads it from JSON. It carries the channel's programs and
 * stream sources. It also holds optional grouping data, which links a group entry to the ids of
 * its member channels.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each alternate name lets Gson fill a field from either a snake_case or a camelCase key, and
 * serialization writes the first name. When Kotlin callers omit them, isFree and isGroup default
 * to false and the group fields default to null.
 */
data class PanelGuideChannel(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("genre") val genre: String?,
    @SerializedName(value = "provider_name", alternate = ["providerName", "provider"]) val providerName: String?,
    @SerializedName(value = "is_free", alternate = ["isFree"]) val isFree: Boolean = false,
    @SerializedName(value = "external_id", alternate = ["externalId"]) val externalId: String?,
    @SerializedName(value = "is_group", alternate = ["isGroup"]) val isGroup: Boolean = false,
    @SerializedName(value = "group_id", alternate = ["groupId"]) val groupId: String? = null,
    @SerializedName(value = "group_name", alternate = ["groupName"]) val groupName: String? = null,
    @SerializedName(value = "member_channel_ids", alternate = ["memberChannelIds"]) val memberChannelIds: List<String>? = null,
    @SerializedName("programs") val programs: List<PanelGuideProgram>?,
    @SerializedName(value = "stream_sources", alternate = ["streamSources"]) val streamSources: List<PanelStreamSourceDto>?
)
