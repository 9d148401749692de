package com.zalvatia.focustv.ui.screens

import androidx.compose.runtime.Composable
import app.sports3.SiteChannel

/**
 * Item content for the channel list: one card per [SiteChannel].
 * Tapping a card passes its channel to [onSelected].
 */
class SportsSitesScreenChannelItems(
    private val channels: List<SiteChannel>,
    private val onSelected: (SiteChannel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: kotlin.Int) {
        // The index must be within channels. The lambda captures this channel, so each card
        // reports its own channel.
        val channel = channels[index]
        return renderSiteChannelCard(channel, { onSelected(channel) })
    }
}
