/*
 * Gson request body carrying a message text and the target user, serialized as user_id.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class AdminSendMessageRequest(
    @SerializedName("user_id") val userId: Int,
    val message: String
)
