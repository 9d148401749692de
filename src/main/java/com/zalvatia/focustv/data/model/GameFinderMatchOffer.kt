/*
 * Describes one channel offer for a matched game, decoded with kotlinx.serialization, where
 * SerialName maps snake_case JSON keys onto the Kotlin properties.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a missing key decodes to null rather than
 * failing; qvt, title and description have no SerialName and are matched by their own names.
 */
@Serializable
data class GameFinderMatchOffer(
    @SerialName("channel_call_sign")
    val channelCallSign: String? = null,

    @SerialName("channel_image")
    val channelImage: GameFinderImage? = null,

    @SerialName("dmas_allowed")
    val dmasAllowed: List<String>? = null,

    @SerialName("dmas_restricted")
    val dmasRestricted: List<String>? = null,

    @SerialName("channel_guid")
    val channelGuid: String? = null,

    val qvt: String? = null,

    val title: String? = null,

    val description: String? = null,

    @SerialName("channel_network_affiliate_name")
    val channelNetworkAffiliateName: String? = null,

    @SerialName("is_live")
    val isLive: Boolean? = null
)
