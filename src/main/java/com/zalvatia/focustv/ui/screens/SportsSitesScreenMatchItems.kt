/*
 * Maps a lazy-list index to the match at that position and draws it with SiteMatchCard. Both
 * callbacks pass through unchanged.
 */
package com.zalvatia.focustv.ui.screens

import androidx.compose.runtime.Composable
import app.sports3.SiteMatch

/**
 * Item content for the match list: one [SiteMatchCard] per [SiteMatch].
 */
class SportsSitesScreenMatchItems(
    private val matches: List<SiteMatch>,
    private val onSelected: (SiteMatch) -> Unit,
    private val onMultiView: ((SiteMatch) -> Unit)? = null,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: kotlin.Int) {
        // An index outside matches throws.
        return SiteMatchCard(matches[index], onSelected, onMultiView)
    }
}
