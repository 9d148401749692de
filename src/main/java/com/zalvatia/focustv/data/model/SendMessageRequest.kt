/*
 * Carries a required message and an optional fcm_token that defaults to null.
 */
package com.zalvatia.focustv.data.model

data class SendMessageRequest(
    val message: String,
    val fcm_token: String? = null
)
