package com.zalvatia.focustv.data.model

/** A channel package as the channel list shows it. */
data class TvPackage(
    val name: String,
    val isFree: Boolean,
    val accessible: Boolean
)
