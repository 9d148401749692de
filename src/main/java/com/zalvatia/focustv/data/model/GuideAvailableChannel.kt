/*
 * Holds one guide channel read by Gson, with every field nullable; provider accepts any of three
 * JSON key spellings.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class GuideAvailableChannel(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName(value = "provider", alternate = ["provider_name", "providerName"])
    val provider: String?
)
