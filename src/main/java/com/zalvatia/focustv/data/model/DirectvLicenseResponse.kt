/*
 * Gson-mapped reply whose single license data string stays null when absent.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class DirectvLicenseResponse(
    @SerializedName("licenseData")
    val licenseData: String?
)
