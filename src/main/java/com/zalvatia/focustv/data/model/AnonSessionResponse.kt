/*
 * Gson-read anonymous session reply: a token, the user_id key mapped to userId, and a username.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class AnonSessionResponse(
    val token: String,
    @SerializedName("user_id") val userId: Int,
    val username: String
)
