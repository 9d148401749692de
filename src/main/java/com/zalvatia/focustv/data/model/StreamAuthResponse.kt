/*
 * Holds a stream authorization reply that Gson or kotlinx.serialization can decode, since the
 * fields carry key annotations for both.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys decode to null; hlsManifestUrl is read from the
 * "ssai_manifest" key.
 */
@Serializable
data class StreamAuthResponse(
    @SerializedName("jwt")
    val jwt: String? = null,
    @SerializedName("dash_manifest_url")
    @SerialName("dash_manifest_url")
    val dashManifestUrl: String? = null,
    @SerializedName("ssai_manifest")
    @SerialName("ssai_manifest")
    val hlsManifestUrl: String? = null,
    @SerializedName("m3u8_url")
    @SerialName("m3u8_url")
    val m3u8Url: String? = null,
)
