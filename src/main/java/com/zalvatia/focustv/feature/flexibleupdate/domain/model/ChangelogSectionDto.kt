/*
 * Serializable changelog section that groups ChangelogCommitDto entries under a type, a title and
 * an emoji.
 */
package com.zalvatia.focustv.feature.flexibleupdate.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangelogSectionDto(
    val type:    String,
    val title:   String,
    val emoji:   String,
    val commits: List<ChangelogCommitDto>,
)
