package com.zalvatia.focustv.ui.screens

import androidx.compose.runtime.Composable
import app.sports3.SiteStreamKey

/**
 * Item content for the stream feed list of a [SiteMatchCard]: one feed chip per stream.
 * Tapping a chip passes its stream to [onStreamSelected].
 */
class SiteMatchCardStreamItems(
    private val streams: List<SiteStreamKey>,
    private val onStreamSelected: (SiteStreamKey) -> Unit,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: kotlin.Int) {
        // The index must be within streams. The lambda captures this stream, so each chip reports
        // its own stream when tapped.
        val stream = streams[index]
        return renderStreamFeedChip(stream, { onStreamSelected(stream) })
    }
}
