/*
 * Gson-mapped body for a license call that always sends a channel and a license challenge. A play
 * token and content reference are added when known, and they stay null otherwise.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class DirectvLicenseRequest(
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("playToken")
    val playToken: String? = null,
    @SerializedName("licenseChallenge")
    val licenseChallenge: String,
    @SerializedName("contentRef")
    val contentRef: String? = null
)
