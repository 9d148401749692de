/*
 * Carries the reset token and new password, sent under the key newPassword.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class PanelResetPasswordRequest(
    @SerializedName("token") val token: String,
    @SerializedName("newPassword") val newPassword: String
)
