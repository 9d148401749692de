/*
 * Serializable description of an available update, whose two mutable byte counters let download
 * progress be read off the same object.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfo(
    val versionCode: Long,
    val versionName: String,
    val url: String,
    val changelog: String,
    var bytesDownloaded: Long = 0,
    var totalBytesToDownload: Long = 0
) {
    /**
     * Returns the downloaded fraction (512 of 2048 bytes gives 0.25); a zero or negative total
     * returns 0 instead of dividing.
     */
    fun getProgress(): Float {
        return if (totalBytesToDownload > 0) {
            bytesDownloaded.toFloat() / totalBytesToDownload.toFloat()
        } else 0f
    }
}
