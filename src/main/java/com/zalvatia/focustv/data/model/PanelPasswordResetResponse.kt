/*
 * Holds the optional message the panel returns after a reset request.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class PanelPasswordResetResponse(
    @SerializedName("message") val message: String?
)
