/*
 * Carries the email and password for a login; neither may be null.
 */
package com.zalvatia.focustv.data.model

data class LoginRequest(
    val email: String,
    val password: String
)
