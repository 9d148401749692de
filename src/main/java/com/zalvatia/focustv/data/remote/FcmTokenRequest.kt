package com.zalvatia.focustv.data.remote

/**
 * Payload sent to POST /api/support/fcm-token.
 */
data class FcmTokenRequest(
    val fcm_token: String
)
