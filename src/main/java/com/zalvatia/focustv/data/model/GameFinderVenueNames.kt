package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

// Venue Name Details
@Serializable
data class GameFinderVenueNames(
    val default: String? = null
)
