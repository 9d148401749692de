package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sports3.SiteChannel
import kotlinx.coroutines.CoroutineScope
import app.sports.SportsSitesUiState
import app.sports.SportsSitesViewModel

/**
 * Lazy list item for a single channel in the channel list.
 *
 * Channel clicks go through a remembered [SiteClickHandler];
 * [SiteChannelCardPreview] renders the card visual and forwards the click action.
 */
internal class SitesSubMenuChannelItem(
    private val scope: CoroutineScope,
    private val channels: List<SiteChannel>,
    private val state: SportsSitesUiState,
    private val viewModel: SportsSitesViewModel,
    private val onSelect: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be below channels.size; get throws otherwise.
        val channel = channels[index]
        // Every captured value is a key, so a new state snapshot, channel or callback builds a
        // fresh handler rather than keeping one with stale data.
        val siteClickHandler =
            remember(scope, state, viewModel, channel, onSelect) {
                {
                    // The channel's stream is resolved off the main thread; an unresolved channel
                    // goes on by its id, for which the host finds no stream either.
                    scope.launch {
                        val url = withContext(Dispatchers.IO) { viewModel.resolvePlayableUrl(state.selectedSiteId, channel.channelId) }
                        onSelect(url ?: channel.channelId)
                    }
                    Unit
                }
            }
        SiteChannelCardPreview(channel, siteClickHandler)
    }
}
