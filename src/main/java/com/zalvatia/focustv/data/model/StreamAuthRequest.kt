/*
 * Holds the stream authorization request body for kotlinx.serialization. Only subscriber_id and
 * qvt must be supplied; every other field falls back to fixed device, DRM and option values, or to
 * null.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

/**
 * Property names become the JSON keys exactly as written, so snake_case and camelCase keys appear
 * side by side. Whether defaulted fields are written at all depends on the Json instance's
 * encodeDefaults setting.
 */
@Serializable
data class StreamAuthRequest(
    val subscriber_id: String,
    val drm: String = "widevine",
    val qvt: String,
    val os_version: String = "10",
    val device_name: String = "browser",
    val os_name: String = "Windows",
    val brand: String = "sling",
    val account_status: String = "active",
    val advertiser_id: String? = null,
    val support_mode: String = "false",
    val ssai_vod: String = "true",
    val ssai_dvr: String = "true",
    val contentType: String? = null,
    val playoutType: String? = null,
    val programId: String? = null,
    val startTime: String? = null,
    val anchorTime: String? = null,
    val isLive: Boolean? = null
)
