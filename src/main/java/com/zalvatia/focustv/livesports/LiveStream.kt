/*
 * Describes one live stream decoded with kotlinx.serialization, where any missing field decodes to
 * null.
 */
package com.zalvatia.focustv.livesports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key channel_id fills channelId.
 */
@Serializable
data class LiveStream(
    val team: String? = null,
    val stream: String? = null,
    val embed: String? = null,
    @SerialName("channel_id") val channelId: String? = null,
    @SerialName("qvt") val qvt: String? = null,
)
