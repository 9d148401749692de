/*
 * Gson-mapped body that names only the channel whose stream is wanted.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class DirectvStreamRequest(
    @SerializedName("channelId")
    val channelId: String
)
