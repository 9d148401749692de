/*
 * Request body sending a client identifier to open an anonymous session; the property name is its
 * JSON key.
 */
package com.zalvatia.focustv.data.model

data class AnonSessionRequest(
    val client_id: String
)
