/*
 * Holds the login token from the panel's JSON, null if absent.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class PanelLoginResponse(
    @SerializedName("token") val token: String?
)
