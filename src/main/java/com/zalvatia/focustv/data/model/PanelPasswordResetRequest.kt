/*
 * Carries the email sent to request a panel password reset.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class PanelPasswordResetRequest(
    @SerializedName("email") val email: String
)
