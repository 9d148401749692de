package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

/** A device signed in to the user's panel account; id is what the device calls take. */
data class LoggedInDevice(
    @SerializedName("id") val id: Int,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("last_seen") val lastSeen: String?
)
