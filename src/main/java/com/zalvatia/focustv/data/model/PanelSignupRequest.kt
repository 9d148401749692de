/*
 * Carries the account details sent to sign up with the panel; device ID and name may be null.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class PanelSignupRequest(
    @SerializedName("username") val username: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("device_name") val deviceName: String?
)
