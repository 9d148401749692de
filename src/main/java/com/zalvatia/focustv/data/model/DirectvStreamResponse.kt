/*
 * Gson-mapped stream reply that may carry a manifest URL, token, reference, error or provider, and
 * every one of these may be null.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

/**
 * A missing useInApp reads as false, and missing string fields read as null.
 */
data class DirectvStreamResponse(
    @SerializedName("manifestUrl")
    val manifestUrl: String? = null,
    @SerializedName("playToken")
    val playToken: String? = null,
    @SerializedName("contentRef")
    val contentRef: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("useInApp")
    val useInApp: Boolean = false
)
