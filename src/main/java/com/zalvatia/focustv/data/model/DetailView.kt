/*
 * Kotlinx-serializable holder for a single optional URL that defaults to null.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DetailView(
    val url: String? = null
)
