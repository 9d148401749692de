/*
 * Serializable named list of Tile items; the name is optional and defaults to null.
 */
package com.zalvatia.focustv.data.model

import com.zalvatia.focustv.dto.Tile
import kotlinx.serialization.Serializable

@Serializable
data class SpecialRibbon(
    val name: String? = null,
    val tiles: List<Tile>
)
