/*
 * Describes one stream source from the panel: its URL, optional format and provider, and an
 * integer priority.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class PanelStreamSourceDto(
    @SerializedName("url") val url: String,
    @SerializedName("format") val format: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("priority") val priority: Int = 0
)
