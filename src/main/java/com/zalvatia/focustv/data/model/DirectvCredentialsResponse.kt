/*
 * Gson-mapped reply that carries one credentials string, which may be null.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class DirectvCredentialsResponse(
    @SerializedName("directvCredentials")
    val directvCredentials: String?
)
