/*
 * Describes a panel package from JSON; channels has no annotation, so its key matches the property
 * name.
 */
package com.zalvatia.focustv.data.model

import com.google.gson.annotations.SerializedName

data class PanelPackageDto(
    @SerializedName("package_name") val name: String?,
    @SerializedName("price") val price: Double? = 0.0,
    @SerializedName("is_free") val isFree: Boolean = false,
    @SerializedName("accessible") val accessible: Boolean = false,
    val channels: List<PanelPackageChannel>? = null
)
