/*
 * Serializable payload with a required url; decoding fails if it is missing.
 */
package com.zalvatia.focustv.dto

import kotlinx.serialization.Serializable

@Serializable
data class DetailView(
    val url: String
)
