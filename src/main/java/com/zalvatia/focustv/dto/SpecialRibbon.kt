/*
 * Serializable ribbon whose tiles JSON field is required, so decoding fails without it.
 */
package com.zalvatia.focustv.dto

import kotlinx.serialization.Serializable

@Serializable
data class SpecialRibbon(
    val tiles: List<Tile>
)
