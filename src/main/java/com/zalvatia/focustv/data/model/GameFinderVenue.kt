/*
 * Serializable venue with id, nested names and location, each nullable and defaulting to null.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GameFinderVenue(
    val id: String?                   = null,
    val names: GameFinderVenueNames?  = null,
    val location: String?             = null
)
