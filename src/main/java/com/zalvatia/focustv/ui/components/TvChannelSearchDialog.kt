package com.zalvatia.focustv.ui.components

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalvatia.focustv.data.model.Channel
import guide.GuideSchedule
import java.util.HashMap

/**
 * Searches [channels] by name and code as the user types. A result shows its current programme
 * from [guides], a star when its code is in [favoriteCodes] and a lock when it is paid, not in
 * [unlockedPackages] and [accessAll] is off. Choosing a result calls [onChannelClick], then
 * [onChannelSelect]; a long press calls [onChannelLongClick]. An empty query lists every channel.
 */
@Composable
fun TvChannelSearchDialog(
    channels: List<Channel>,
    favoriteCodes: Set<String>,
    unlockedPackages: Set<String>,
    accessAll: Boolean,
    guides: List<GuideSchedule>,
    query: String = "",
    onChannelClick: (Channel) -> Unit,
    onChannelLongClick: (Channel) -> Unit,
    onChannelSelect: () -> Unit,
    onDismiss: () -> Unit
) {
    val queryState = remember { mutableStateOf(query) }
    var filter by remember { mutableStateOf("All") }
    val guideMap = remember(guides) {
        HashMap<String, GuideSchedule>().apply {
            guides.forEach { row -> row.channel.channelName?.let { put(it, row) }; row.channel.channelId?.let { put(it, row) } }
        }
    }
    val results = channels.filter { channel ->
        matchesChannelQuery(channel, queryState.value) && when (filter) {
            "Favorites" -> channel.isFavorite || channel.code in favoriteCodes
            "Free" -> channel.isFree
            else -> true
        }
    }
    // While the user types, the codes of the matches offer themselves as exact searches.
    val codes = if (queryState.value.isBlank()) emptyList() else results.map { it.code }

    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            Modifier.fillMaxSize().padding(24.dp).testTag("channel_search_dialog"),
            shape = RoundedCornerShape(20.dp),
            color = Color(0xF20F172A)
        ) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = queryState.value,
                        onValueChange = { queryState.value = it },
                        modifier = Modifier.weight(1f).testTag("search_dialog_query"),
                        placeholder = { Text("Channel name or code") },
                        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                        singleLine = true
                    )
                    actionButton("Close search", Icons.Filled.Close, Color(0xFF94A3B8), onDismiss)
                }
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf("All", "Favorites", "Free").forEach { name -> ChannelFilterChip(name, filter == name) { filter = name } }
                    Spacer(Modifier.width(8.dp))
                    remoteHintLabel("Long-press a channel to add it to or remove it from favourites")
                }
                if (codes.isNotEmpty()) {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(codes.size) { TvChannelSearchCodeItemContent(codes, queryState).invoke(this, it, currentComposer, 0) }
                    }
                }
                if (results.isEmpty()) {
                    Text("No channels match \"${queryState.value}\"", color = Color(0xFF94A3B8))
                }
                LazyVerticalGrid(GridCells.Adaptive(220.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(results.size, key = { results[it].code }) { index ->
                        TvChannelSearchResultItemContent(
                            results, favoriteCodes, accessAll, unlockedPackages, guideMap,
                            onChannelClick, onChannelSelect, onChannelLongClick, queryState
                        ).invoke(this, index, currentComposer, 0)
                    }
                }
            }
        }
    }
}

/** Whether [channel]'s name, call sign or code holds [query], ignoring case; a blank query matches all. */
internal fun matchesChannelQuery(channel: Channel, query: String): Boolean {
    val q = query.trim()
    return q.isEmpty() || channel.title.contains(q, ignoreCase = true) || channel.code.contains(q, ignoreCase = true) ||
        channel.callSign.contains(q, ignoreCase = true)
}

@Composable
fun ChannelFilterChip(label: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label) },
        modifier = Modifier.testTag("search_filter_$label"),
        colors = FilterChipDefaults.filterChipColors(
            labelColor = Color(0xFFCBD5E1), selectedContainerColor = Color(0xFF06B6D4), selectedLabelColor = Color.Black
        )
    )
}

@Composable
@JvmName("actionButton")
fun actionButton(label: String, icon: ImageVector, tint: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.background(Color(0x331E293B), RoundedCornerShape(12.dp))) {
        Icon(icon, contentDescription = label, tint = tint)
    }
}

@Composable
fun remoteHintLabel(text: String) {
    Text(text, color = Color(0xFF64748B), fontSize = 12.sp)
}

/** The channel's logo over its initials, which show while the logo loads or when it has none. */
@Composable
fun channelLogo(channel: Channel, context: Context) {
    Box(Modifier.size(44.dp).background(Color(0xFF1E293B), RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
        Text(channel.title.take(2).uppercase(), color = Color(0xFF06B6D4))
        if (channel.logo.isNotBlank()) AsyncImage(ImageRequest.Builder(context).data(channel.logo).build(), null, Modifier.size(36.dp))
    }
}

/** A code offered as a search; [isActive] while it is the query. */
fun TvChannelSearchCodeItem(code: String, isActive: Boolean, onClick: () -> Unit, composer: Composer) {
    (codeItem as ComposableLambda)(code, isActive, onClick, composer, 0)
}

/** One search result; [currentQuery] is shown in bold where the name holds it. */
fun TvChannelSearchResultItem(
    channel: Channel, isFavorite: Boolean, isLocked: Boolean, currentProgram: String?, currentQuery: String,
    onClick: () -> Unit, onLongClick: () -> Unit, composer: Composer
) {
    (resultItem as ComposableLambda)(channel, isFavorite, isLocked, currentProgram, currentQuery, onClick, onLongClick, composer, 0)
}

// The item classes call the two items above with their composer, as compiled composables do: a
// composable lambda is a ComposableLambda, which takes the composer.
private val codeItem: @Composable (String, Boolean, () -> Unit) -> Unit = { code, isActive, onClick ->
    Text(
        code,
        color = if (isActive) Color.Black else Color(0xFFCBD5E1),
        fontSize = 13.sp,
        modifier = Modifier
            .background(if (isActive) Color(0xFF06B6D4) else Color(0x331E293B), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp)
            .testTag("search_code_$code")
    )
}

@OptIn(ExperimentalFoundationApi::class)
private val resultItem: @Composable (Channel, Boolean, Boolean, String?, String, () -> Unit, () -> Unit) -> Unit =
    { channel, isFavorite, isLocked, currentProgram, currentQuery, onClick, onLongClick ->
    val q = currentQuery.trim()
    val start = if (q.isEmpty()) -1 else channel.title.indexOf(q, ignoreCase = true)
    val name = buildAnnotatedString {
        if (start < 0) append(channel.title) else {
            append(channel.title.substring(0, start))
            withStyle(SpanStyle(color = Color(0xFF22D3EE), fontWeight = FontWeight.Bold)) { append(channel.title.substring(start, start + q.length)) }
            append(channel.title.substring(start + q.length))
        }
    }
    Row(
        Modifier.fillMaxWidth()
            .background(Color(0xCC111827), RoundedCornerShape(12.dp))
            .border(1.dp, if (isFavorite) Color(0xFFFACC15) else Color(0xFF1F2937), RoundedCornerShape(12.dp))
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(10.dp)
            .testTag("search_result_" + channel.code),
        verticalAlignment = Alignment.CenterVertically
    ) {
        channelLogo(channel, LocalContext.current)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(name, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(currentProgram ?: channel.code.uppercase(), color = Color(0xFF94A3B8), fontSize = 12.sp, maxLines = 1)
        }
        if (isLocked) Icon(Icons.Filled.Lock, contentDescription = "Locked", tint = Color(0xFFF59E0B), modifier = Modifier.size(18.dp))
        if (isFavorite) Icon(Icons.Filled.Star, contentDescription = "Favourite", tint = Color(0xFFFACC15), modifier = Modifier.size(18.dp))
    }
}
