package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.multiview.HighlightClip

/**
 * Item renderer for the native live games list.
 *
 * Delegates to [HighlightClipCardPreview] with an [ItemClickHandler]
 * for each clip at the given index.
 */
internal class NativeLiveGameCardItem(
    private val clips: List<HighlightClip>,
    private val onClick: (HighlightClip) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val clip = clips[index]
        // Keyed on clip and onClick, so a recycled slot showing a different clip gets a fresh
        // handler instead of one bound to the old clip.
        HighlightClipCardPreview(clip, remember(clip, onClick) { { onClick(clip) } })
    }
}
