/*
 * Models a serializable tile, deriving a channel code from href and a logo URL from its images.
 */
package com.zalvatia.focustv.dto

import com.zalvatia.focustv.data.model.Actions
import com.zalvatia.focustv.data.model.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tile(
    val title: String,
    val href: String,
    val image: Image? = null,
    val images: List<Image> = emptyList(),
    @SerialName("focus_row_background_color") val focusRowBackgroundColor: String? = null,
    val actions: Actions? = null,
) {
    // Last '/'-separated segment of href
    val channelCode: String get() = href.split('/').last()

    /**
     * Prefers image over images; null when image is null and no entry has imageType "logo".
     */
    val logoUrl: String?
        get() = image?.url ?: images.firstOrNull { it.imageType == "logo" }?.url
}
