/*
 * Holds a guide time window as raw strings read by Gson, each field accepting three key spellings.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class GuideWindow(
    @SerializedName(value = "start", alternate = ["startTime", "start_time"])
    val start: String?,
    @SerializedName(value = "end", alternate = ["endTime", "end_time"])
    val end: String?
)
