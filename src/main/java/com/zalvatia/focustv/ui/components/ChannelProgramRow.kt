/*
 * Shows one program from a single channel's guide as a compact ProgramItem in a lazy list. The
 * program is picked by index, and every row shares the same channel and selection callback.
 */
package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.zalvatia.focustv.data.model.Channel
import guide.GuideProgram

internal class ChannelProgramRow(
    private val programs: List<GuideProgram>,
    private val channel: Channel,
    private val onSelected: (Channel) -> Unit,
    private val selectedState: State<Channel>
) {


    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val program = programs[index]
        // The lambda reads selectedState.value only when clicked, so it reports the channel
        // selected at that moment rather than at composition.
        val whenSelected = remember(onSelected, selectedState) {
            {
                onSelected(selectedState.value)
            }
        }
        ProgramItem(program = program, channel = channel, compact = true, onSelect = whenSelected)
    }

}
