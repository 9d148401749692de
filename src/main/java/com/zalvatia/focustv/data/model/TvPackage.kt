package com.zalvatia.focustv.data.model

/**
 * A channel package as shown in the app, built from PanelPackageDto.
 */
data class TvPackage(
    val name: String,
    val isFree: Boolean,
    val accessible: Boolean
)
