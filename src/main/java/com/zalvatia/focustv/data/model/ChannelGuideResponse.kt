/*
 * Kotlinx-serialized channel guide reply holding the special_ribbons list; with no default value,
 * that key must be present.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChannelGuideResponse(
    @SerialName("special_ribbons")
    val specialRibbons: List<SpecialRibbon>
)
