package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalvatia.focustv.core.design.components.ShimmerBox
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.ui.screens.scheduleFor
import guide.GuideProgram
import guide.GuideSchedule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The switcher panel's shape: rounded on the side that faces the screen. */
@JvmField
val switcherShape: Shape = RoundedCornerShape(topEnd = 20.dp, bottomEnd = 20.dp)

/**
 * The channel rail with the guide: package tabs, the channels, and what the focused channel airs
 * now and next from [guide]. Tapping a channel focuses it; tapping it again, or one of its
 * programmes, chooses it. [compact] (phones) uses the smaller tabs and a row of programme cards.
 */
@Composable
fun ChannelSwitcher(
    channels: List<Channel>,
    guide: List<GuideSchedule>,
    currentChannel: Channel?,
    isLoading: Boolean,
    compact: Boolean,
    onChannelSelected: (Channel) -> Unit,
    onDismiss: () -> Unit
) {
    val tabs = remember(channels) { listOf("All") + channels.map { it.packageName }.distinct() }
    var tab by remember { mutableStateOf("All") }
    val shown = remember(channels, tab) { if (tab == "All") channels else channels.filter { it.packageName == tab } }
    val currentIndex = channels.indexOfFirst { it.code == currentChannel?.code }
    val focusedIndex = remember(shown) { mutableIntStateOf(shown.indexOfFirst { it.code == currentChannel?.code }.coerceAtLeast(0)) }
    val focusedChannel = remember(shown) { derivedStateOf { shown.getOrElse(focusedIndex.intValue) { shown.first() } } }
    val onTab: (String) -> Unit = { tab = it }
    val choose: (Channel) -> Unit = { onChannelSelected(it) }

    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Row(Modifier.fillMaxSize().background(Color(0x99000000)).testTag("channel_switcher")) {
            Column(
                Modifier.fillMaxHeight().width(if (compact) 300.dp else 380.dp)
                    .background(Color(0xF20F172A), switcherShape).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                ChannelSwitcherHeader(compact)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(tabs.size) { index ->
                        if (compact) ChannelSwitcherCompactTabItem(tabs, tab, onTab)(this, index)
                        else ChannelSwitcherTabItem(tabs, tab, onTab)(this, index)
                    }
                }
                if (channels.isEmpty()) {
                    if (isLoading) ChannelSwitcherShimmerSkeleton(Modifier.weight(1f))
                    else Text("No channels", color = Color(0xFF94A3B8), modifier = Modifier.weight(1f))
                } else {
                    LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        items(shown.size, key = { shown[it].code }) { index ->
                            ChannelListItem(shown, currentIndex, channels, compact, { focusedIndex.intValue = it }, { choose(shown[it]) }, focusedIndex)(this, index)
                        }
                    }
                }
                ChannelSwitcherFooter(compact)
            }
            if (shown.isNotEmpty()) {
                Column(Modifier.weight(1f).fillMaxHeight().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    val channel = focusedChannel.value
                    val now = System.currentTimeMillis()
                    val programs = programsFor(channel, guide).filter { it.endTime > now }
                    val (current, next) = currentAndNext(programs, now)
                    val context = LocalContext.current
                    channelTabContent(
                        ImageRequest.Builder(context).data(channel.logo).build(),
                        current?.title ?: "No guide information", current?.let(::timeRange).orEmpty(),
                        next?.title.orEmpty(),
                        ImageRequest.Builder(context).data(current?.imageUrl ?: channel.logo).build(),
                        channel, next?.let(::timeRange).orEmpty(), this
                    )
                    if (programs.isEmpty()) {
                        UpcomingProgramsSkeleton(isLoading)
                    } else if (compact) {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            items(programs.size) { ChannelProgramRowAlt(programs, channel, choose, focusedChannel)(this, it) }
                        }
                    } else {
                        val upcoming = programs.take(4)
                        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            items(upcoming.size) { ChannelProgramRow(upcoming, channel, choose, focusedChannel)(this, it) }
                        }
                    }
                }
            }
        }
    }
}

/** The programmes the guide lists for [channel]: its row by channel id (the code on the panel path, or the panel id), else by name. */
internal fun programsFor(channel: Channel, guide: List<GuideSchedule>): List<GuideProgram> {
    return scheduleFor(guide, channel)?.programs.orEmpty().sortedBy { it.startTime }
}

/**
 * What airs at [now] and the programme after it. Without a current programme, the first is null
 * and the second is the next to start.
 */
internal fun currentAndNext(programs: List<GuideProgram>, now: Long): Pair<GuideProgram?, GuideProgram?> {
    val sorted = programs.sortedBy { it.startTime }
    val current = sorted.firstOrNull { it.startTime <= now && now < it.endTime }
    val next = sorted.firstOrNull { it !== current && it.startTime >= (current?.endTime ?: now) }
    return current to next
}

private fun timeRange(program: GuideProgram): String {
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    return format.format(Date(program.startTime)) + " – " + format.format(Date(program.endTime))
}

@Composable
fun ChannelSwitcherHeader(compact: Boolean) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        ChannelSwitcherTitle(compact)
        Spacer(Modifier.weight(1f))
        ChannelSwitcherHint(compact)
    }
}

@Composable
fun ChannelSwitcherTitle(compact: Boolean) {
    Text("Channels", color = Color.White, fontSize = if (compact) 18.sp else 22.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun ChannelSwitcherHint(compact: Boolean) {
    Text(if (compact) "Tap twice to watch" else "OK twice to watch", color = Color(0xFF64748B), fontSize = 11.sp)
}

@Composable
fun ChannelSwitcherFooter(compact: Boolean) {
    Text(
        if (compact) "Swipe to browse the guide" else "▲▼ channels  ·  ◀▶ guide  ·  BACK closes",
        color = Color(0xFF64748B), fontSize = 11.sp
    )
}

/** A code tab's label: the code, with a dot while it is the selected tab. */
@Composable
fun ChannelLabelContent(selected: Boolean, code: String, textColor: Color) {
    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (selected) Box(Modifier.padding(end = 6.dp).size(5.dp).background(Color.Black, CircleShape))
        Text(code, color = textColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.5.sp)
    }
}

/**
 * One channel of the rail: its initials, name and code. [focused] highlights it; [playing] marks
 * the channel that plays now.
 */
@Composable
fun ChannelItem(channel: Channel, focused: Boolean, playing: Boolean, compact: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .background(if (focused) Color(0x3306B6D4) else Color(0x331E293B), RoundedCornerShape(12.dp))
            .border(if (focused) 2.dp else 1.dp, if (focused) Color(0xFF22D3EE) else Color(0x33FFFFFF), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(if (compact) 8.dp else 12.dp)
            .testTag("switcher_" + channel.code),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(if (compact) 32.dp else 40.dp).background(Color(0xFF1E293B), RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
            Text(channel.title.take(2).uppercase(), color = Color(0xFF06B6D4), fontSize = 13.sp)
        }
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(channel.title, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold)
            Text(channel.code.uppercase(Locale.ROOT), color = Color(0xFF94A3B8), fontSize = 11.sp)
        }
        if (playing) Box(Modifier.size(8.dp).background(Color(0xFFEF4444), CircleShape))
    }
}

/** One programme of the focused channel: its time, its title and a LIVE mark while it airs. */
@Composable
fun ProgramItem(program: GuideProgram, channel: Channel, compact: Boolean, onSelect: () -> Unit) {
    val now = System.currentTimeMillis()
    val live = program.startTime <= now && now < program.endTime
    Column(
        Modifier.then(if (compact) Modifier.fillMaxWidth() else Modifier.width(200.dp))
            .background(if (live) Color(0x3306B6D4) else Color(0x661E293B), RoundedCornerShape(12.dp))
            .clickable(onClick = onSelect)
            .padding(12.dp)
            .testTag("program_" + channel.code + "_" + program.startTime)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(timeRange(program), color = Color(0xFF94A3B8), fontSize = 12.sp)
            if (live) Text("  LIVE", color = Color(0xFFEF4444), fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
        Text(program.title ?: "", color = Color.White, fontSize = if (compact) 14.sp else 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        program.episodeTitle?.let { Text(it, color = Color(0xFFCBD5E1), fontSize = 12.sp, maxLines = 1) }
    }
}

/** The focused channel's head: its logo and artwork, and the programmes on now and next. */
@Composable
fun channelTabContent(
    logo: ImageRequest, nowTitle: String, nowTime: String, nextTitle: String,
    artwork: ImageRequest, channel: Channel, nextTime: String, scope: ColumnScope
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Box(Modifier.size(72.dp).background(Color(0xFF1E293B), RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
            Text(channel.title.take(2).uppercase(), color = Color(0xFF06B6D4), fontSize = 22.sp)
            AsyncImage(logo, contentDescription = null, modifier = Modifier.size(56.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(channel.title, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text("Now: $nowTitle", color = Color(0xFF22D3EE), fontSize = 15.sp)
            if (nowTime.isNotEmpty()) Text(nowTime, color = Color(0xFF94A3B8), fontSize = 12.sp)
            if (nextTitle.isNotEmpty()) Text("Next: $nextTitle  $nextTime", color = Color(0xFFCBD5E1), fontSize = 13.sp)
        }
        AsyncImage(artwork, contentDescription = null, modifier = Modifier.size(96.dp, 54.dp))
    }
}

/** Three card placeholders while the guide loads, or a line saying that there is no guide. */
@Composable
fun UpcomingProgramsSkeleton(isLoading: Boolean) {
    if (!isLoading) {
        Text("No programme information for this channel", color = Color(0xFF94A3B8), fontSize = 13.sp)
        return
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { repeat(3) { UpcomingProgramCardSkeleton(false) } }
}

@Composable
fun UpcomingProgramCardSkeleton(compact: Boolean) {
    ShimmerBox(Modifier.fillMaxWidth().height(if (compact) 44.dp else 56.dp))
}

/** The rail's placeholder rows while the first channels load. */
@Composable
fun ChannelSwitcherShimmerSkeleton(modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(6) { ShimmerBox(Modifier.fillMaxWidth().height(56.dp)) }
    }
}
