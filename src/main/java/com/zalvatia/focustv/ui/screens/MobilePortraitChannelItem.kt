/*
 * Renders one row of a channel list. The holder is built once with the channels, the current
 * channel, favorites, schedules, a reference time and a context. Each invoke(index) reads the
 * channel at that index and works out whether it is current, a favorite, and which program covers
 * the reference time. It then draws a clickable rounded card whose weight, fill, border and extra
 * lines follow those results.
 */
package com.zalvatia.focustv.ui.screens

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalvatia.focustv.data.model.Channel
import guide.GuideSchedule
import java.util.Date

class MobilePortraitChannelItem(
    private val channels: List<Channel>,
    private val currentChannel: Channel,
    private val favorites: Set<Channel>,
    private val schedules: List<GuideSchedule>,
    private val onChannelClick: (Int) -> Unit,
    private val time: Long,
    private val context: Context
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val channel = channels[index]
        // A channel counts as current when its code matches, so a different Channel instance with
        // the same code is still highlighted.
        val current = channel.code == currentChannel.code
        val isFavorite = containsChannel(channel, favorites)
        val schedule = scheduleFor(schedules, channel)
        // Program airing at the given time, if any
        val activeProgram = schedule?.programs?.firstOrNull {
            // Both bounds are inclusive. If one program ends at 1000 and the next starts at 1000,
            // both match at time 1000, and firstOrNull keeps whichever comes first in the list. A
            // null schedule or no covering program leaves this null, and the time line is then
            // omitted.
            it.startTime <= time && it.endTime >= time
        }

        val shape = RoundedCornerShape(12.dp)
        val color = if (current) Color(0xFF0E2238) else Color(0xFF0F172A)
        val borderColor = if (current) Color(0xFF06B6D4) else Color(0xFF1E293B)

        // The click reports the row index rather than the channel, so the callback must resolve it
        // against the same list order.
        Surface(
            modifier = Modifier.fillMaxWidth().clickable(
                onClick = { onChannelClick(index) }
            ),
            shape = shape,
            color = color,
            border = BorderStroke(
                width = if (current) 1.5.dp else 1.dp,
                color = borderColor
            ),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            content = {
                Column {
                    Text(
                        text = "${channel.code}",
                        fontWeight = if (current) FontWeight.Bold else FontWeight.Normal
                    )
                    if (isFavorite) {
                        Text(text = "★")
                    }
                    if (activeProgram != null) {
                        // This is created from the context on each composition, so the times
                        // follow the device's 12- or 24-hour setting.
                        val timeFormat = DateFormat.getTimeFormat(context)
                        Text(
                            text = timeFormat.format(Date(activeProgram.startTime)) + " - " +
                                timeFormat.format(Date(activeProgram.endTime))
                        )
                    }
                }
            },
        )
    }
}
