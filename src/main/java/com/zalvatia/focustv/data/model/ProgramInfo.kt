/*
 * Serializable program details in which every field, including the schedule times, is nullable
 * text.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgramInfo(
    val title: String?,
    val episodeTitle: String?,
    val scheduleStart: String?,
    val scheduleEnd: String?
)
