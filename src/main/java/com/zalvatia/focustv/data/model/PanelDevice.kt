package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

/**
 * One logged-in device of the panel account, with the name the panel lists it under.
 */
data class PanelDevice(
    @SerializedName("id") val id: Int,
    @SerializedName("device_name") val deviceName: String? = null
)
