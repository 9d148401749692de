package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

/**
 * One logged-in device of the panel account.
 */
data class PanelDevice(
    @SerializedName("id") val id: Int
)
