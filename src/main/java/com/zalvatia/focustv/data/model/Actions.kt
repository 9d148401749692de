/*
 * Kotlinx-serialized wrapper mapping the optional DETAIL_VIEW key to a detail view, null when
 * missing.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Actions(
    @SerialName("DETAIL_VIEW")
    val detailView: DetailView? = null
)
