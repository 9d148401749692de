/*
 * Serializable image reference holding an optional URL plus width and height.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode without error.
 */
@Serializable
data class GameFinderImage(
    val url: String? = null,
    val w: Int? = null,
    val h: Int? = null
)
