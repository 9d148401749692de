/*
 * Maps one package channel from JSON; either field may be null.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class PanelPackageChannel(
    @SerializedName("channel_id") val channelId: String?,
    @SerializedName("channel_name") val channelName: String?
)
