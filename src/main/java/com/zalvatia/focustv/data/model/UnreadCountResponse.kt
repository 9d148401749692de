package com.zalvatia.focustv.data.model

/**
 * Body of GET api/support/unread-count.
 */
data class UnreadCountResponse(
    val count: Int
)
