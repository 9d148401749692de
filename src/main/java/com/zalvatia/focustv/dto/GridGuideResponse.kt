/*
 * Deserializes a response whose special_ribbons JSON array becomes a list of data.model
 * SpecialRibbon objects.
 */
package com.zalvatia.focustv.dto

import com.zalvatia.focustv.data.model.SpecialRibbon
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GridGuideResponse(
    @SerialName("special_ribbons")
    val specialRibbons: List<SpecialRibbon>
)
