/*
 * Serializable image with a required url; a missing image_type key decodes as null.
 */
package com.zalvatia.focustv.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val url: String,
    @SerialName("image_type")
    val imageType: String? = null
)
