/*
 * Maps the JSON key DETAIL_VIEW to an optional DetailView, null when absent.
 */
package com.zalvatia.focustv.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Actions(
    @SerialName("DETAIL_VIEW")
    val detailView: DetailView? = null
)
