/*
 * Describes one playable stream URL with its format, provider and priority.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

/**
 * Only url is required; format defaults to "hls".
 */
@Serializable
data class StreamSource(
    val url: String,
    val format: String = "hls",
    val provider: String? = null,
    val priority: Int = 0,
)
