/*
 * Serializable changelog root holding a description plus an ordered list of ChangelogSectionDto
 * sections.
 */
package com.zalvatia.focustv.feature.flexibleupdate.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangelogDto(
    val description: String,
    val sections:    List<ChangelogSectionDto>,
)
