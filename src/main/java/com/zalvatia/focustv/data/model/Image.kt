/*
 * Holds an optional image URL and type, with the type read from the image_type key.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val url: String? = null,
    @SerialName("image_type") val imageType: String? = null
)
