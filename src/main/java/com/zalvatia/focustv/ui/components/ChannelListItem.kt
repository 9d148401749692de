/*
 * Draws one row of a lazy channel list, picked by index. It looks up the channel, marks it
 * selected by comparing the index with the shared selectedIndex state, and checks whether
 * previousChannels holds a channel with the same code at previousIndex. It then passes these
 * flags, the compact setting and a remembered click action to ChannelItem.
 */
package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.callbacks.ConditionalIndexAction
import com.zalvatia.focustv.data.model.Channel

internal class ChannelListItem(
    private val channels: List<Channel>,
    private val previousIndex: Int,
    private val previousChannels: List<Channel>,
    private val compact: Boolean,
    private val onFocused: (Int) -> Unit,
    private val onChosen: (Int) -> Unit,
    private val selectedIndex: State<Int>
) {


    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val channel = channels[index]
        // Reading selectedIndex.value during composition makes this row recompose whenever the
        // shared selection moves.
        val selected = (index == selectedIndex.value)
        // The bounds check keeps the lookup in range. For example, previousIndex -1, or 3 with
        // three previous channels, yields false without indexing.
        val previousSameCode = (((previousIndex >= 0) && (previousIndex < previousChannels.size)) && (previousChannels[previousIndex].code == channel.code))
        // The action is rebuilt only when the selection flag, the index or a callback changes.
        val itemClick = remember(selected, onFocused, index, onChosen) { ConditionalIndexAction(selected, onChosen, index, onFocused) as () -> Unit }
        ChannelItem(channel, selected, previousSameCode, compact, itemClick)
    }

}
