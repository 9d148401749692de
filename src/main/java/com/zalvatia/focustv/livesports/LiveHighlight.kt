/*
 * Serializable record of one highlight clip; every field defaults to null, so absent keys decode,
 * and snake_case property names match JSON keys directly.
 */
package com.zalvatia.focustv.livesports

import kotlinx.serialization.Serializable

@Serializable
data class LiveHighlight(
    val id: String? = null,
    val headline: String? = null,
    val description: String? = null,
    val duration: Int? = null,
    val published: String? = null,
    val thumbnail: String? = null,
    val video: String? = null,
    val web_url: String? = null
)
