/*
 * Carries the username and password sent to log in to the panel.
 */
package com.zalvatia.focustv.data.model

data class PanelLoginRequest(
    val username: String,
    val password: String
)
