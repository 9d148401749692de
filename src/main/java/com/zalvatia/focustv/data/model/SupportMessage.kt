package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

// ── Support Messages ─────────────────────────────────────────────────────────

data class SupportMessage(
    val id: Int,
    @SerializedName("user_id")   val userId: Int,
    val deviceId: String? = null,
    val message: String,
    @SerializedName("is_admin")  val isAdmin: Boolean,
    @SerializedName("admin_id")  val adminId: Int? = null,
    val read: Boolean,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("admin_username") val adminUsername: String? = null,
    @SerializedName("user_username")  val userUsername: String? = null,
)
