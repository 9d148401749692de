/*
 * Serializable changelog commit holding a scope, a message and a list of detail lines.
 */
package com.zalvatia.focustv.feature.flexibleupdate.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangelogCommitDto(
    val scope:   String,
    val message: String,
    val details: List<String>,
)
