package com.zalvatia.focustv.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SportsScore
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.ColorPalette
import app.player.ContentMode
import app.sports.SportsSite
import app.sports3.SiteChannel
import app.sports3.SiteMatch
import app.sports3.SiteStreamKey
import app.ui.multiview.StateToggleAction
import coil.compose.AsyncImage

/** Lower-case sport keys that have an ESPN league logo (teamlogos/leagues/500/<key>.png). */
@JvmField
val sportKeys: Set<String> = setOf("nfl", "nba", "wnba", "mlb", "nhl", "mls")

/**
 * The sports sites screen: the sites as tabs, then the selected site's channels or its matches
 * (view-mode buttons), matches filtered by sport. A channel gives its id to [onChannelSelected];
 * a match (its chosen feed first) goes to [onMatchSelected], and to [onMultiView] from its
 * Multi-View button.
 */
@Composable
fun SportsSitesScreen(
    sites: List<SportsSite>,
    selectedSiteId: String,
    channels: List<SiteChannel>,
    matches: List<SiteMatch>,
    isLoading: Boolean,
    error: String?,
    onSiteSelected: (String) -> Unit,
    onChannelSelected: (String) -> Unit,
    onMatchSelected: (SiteMatch) -> Unit,
    onRefresh: () -> Unit = {},
    onBack: () -> Unit = {},
    onMultiView: ((SiteMatch) -> Unit)? = null
) {
    // Kept as a MutableState, not only a delegate, because StateToggleAction takes the state
    // itself. Neither the mode nor the sport filter is keyed on the site, so both carry over when
    // another site is selected. A sport the new site lacks leaves the match list empty until
    // another chip is picked.
    val modeState = remember { mutableStateOf(ContentMode.CHANNELS) }
    val mode by modeState
    var sport by remember { mutableStateOf("ALL") }
    Column(Modifier.fillMaxSize().background(ColorPalette.colorPrimary).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            sportsSitesTitleContent()
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onRefresh) {
                Icon(Icons.Filled.Refresh, null, tint = ColorPalette.colorError)
                Text("Refresh", color = ColorPalette.colorError)
            }
            TextButton(onClick = onBack) { Text("Back", color = ColorPalette.colorError) }
        }
        SiteTabRow(sites, selectedSiteId, onSiteSelected)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            showViewModeButton("Channels", Icons.Filled.LiveTv, mode == ContentMode.CHANNELS, StateToggleAction(modeState, 11) as () -> Unit)
            showViewModeButton("Matches", Icons.Filled.SportsScore, mode == ContentMode.MATCHES, StateToggleAction(modeState, 10) as () -> Unit)
        }
        when {
            // The branches are tried in order. Loading hides everything below it, and an error
            // hides both lists even when channels or matches are still held.
            isLoading -> CircularProgressIndicator(color = ColorPalette.colorSurface)
            // The error card stays enabled, and a tap calls onRefresh, like the Refresh button.
            error != null -> SiteCard(error, true, onRefresh, "Tap to retry")
            mode == ContentMode.CHANNELS -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val item = SportsSitesScreenChannelItems(channels) { onChannelSelected(it.channelId) }
                // Channel ids key the items and must be unique within the list, as LazyColumn
                // rejects a repeated key.
                items(channels.size, key = { channels[it].channelId }) { item(this, it) }
            }
            else -> {
                // Chips are upper-cased and then de-duplicated, so "nba" and "NBA" give one chip.
                // The filter below compares ignoring case, so that chip still matches both.
                SportSubmenuRow(matches.map { it.sportName.uppercase() }.distinct(), sport) { sport = it }
                // "ALL" is the no-filter value shared with showSportSubmenuItem. Any other value
                // keeps only the matches whose sport equals it, ignoring case.
                val shown = matches.filter { sport == "ALL" || it.sportName.equals(sport, ignoreCase = true) }
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val item = SportsSitesScreenMatchItems(shown, onMatchSelected, onMultiView)
                    // Match ids key the items, so they must be unique within the filtered list.
                    items(shown.size, key = { shown[it].matchId }) { item(this, it) }
                }
            }
        }
    }
}

/** The sites as tabs; a tab gives its site id to [onSelect]. */
@Composable
fun SiteTabRow(sites: List<SportsSite>, selectedSiteId: String, onSelect: (String) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        val item = SiteTabRowItems(sites, selectedSiteId) { onSelect(it.id) }
        // Site ids key the tabs and must be unique.
        items(sites.size, key = { sites[it].id }) { item(this, it) }
    }
}

/** An "ALL" chip, then one chip per sport. */
@Composable
fun SportSubmenuRow(sports: List<String>, selectedSport: String, onSelect: (String) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        item { showSportSubmenuItem(selectedSport, onSelect, this) }
        val item = SportSubmenuRowItems(sports, selectedSport, onSelect)
        // Keyed by position; the screen passes the sports already de-duplicated.
        items(sports.size) { item(this, it) }
    }
}

/** The header item of [SportSubmenuRow]: every sport. */
@Composable
fun showSportSubmenuItem(selectedSport: String, onSelect: (String) -> Unit, scope: LazyItemScope) {
    // The header chip never has a logo and always sends "ALL".
    renderSportChip("ALL", selectedSport == "ALL", { onSelect("ALL") }, null)
}

/** A sport chip, with the league's logo when it has one. */
@Composable
fun renderSportChip(sport: String, selected: Boolean, onClick: () -> Unit, logoUrl: String?) {
    Row(
        Modifier.clip(RoundedCornerShape(16.dp))
            .background(if (selected) ColorPalette.colorSurface else ColorPalette.colorSecondary)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (logoUrl != null) {
            TeamLogo(logoUrl, 18)
            Spacer(Modifier.width(6.dp))
        }
        Text(sport, color = ColorPalette.colorError, fontSize = 13.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium)
    }
}

/** A button that switches what the screen lists. */
@Composable
fun showViewModeButton(label: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selected) ColorPalette.colorSurface else ColorPalette.colorSecondary,
            contentColor = ColorPalette.colorError
        )
    ) {
        Icon(icon, null, Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(label, fontSize = 13.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }
}

/** A plain card with a title and an optional subtitle. */
@Composable
fun SiteCard(title: String, enabled: Boolean, onClick: () -> Unit, subtitle: String? = null, selected: Boolean = false) {
    // When enabled is false, the card ignores taps.
    Card(
        onClick = onClick,
        enabled = enabled,
        colors = CardDefaults.cardColors(containerColor = if (selected) ColorPalette.colorSurface else ColorPalette.colorSecondary),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(title, color = ColorPalette.colorError, fontWeight = FontWeight.Bold)
            if (subtitle != null) Text(subtitle, color = ColorPalette.colorMuted, fontSize = 12.sp)
        }
    }
}

/** A channel of the selected site as a card. */
@Composable
fun renderSiteChannelCard(channel: SiteChannel, onClick: () -> Unit) {
    Card(onClick = onClick, colors = CardDefaults.cardColors(containerColor = ColorPalette.colorSecondary), modifier = Modifier.fillMaxWidth()) {
        siteChannelRow(onClick, channel)
    }
}

/** The row inside a channel card: logo, name and a play mark. */
@Composable
fun siteChannelRow(onClick: () -> Unit, channel: SiteChannel) {
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        TeamLogo(channel.logoUrl, 36)
        Spacer(Modifier.width(12.dp))
        Text(channel.channelName, color = ColorPalette.colorError, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
        Icon(Icons.Filled.PlayArrow, "Play", tint = ColorPalette.colorSurface)
    }
}

/**
 * A match of the selected site: its teams, status and feeds. A feed chip selects the match with
 * that feed first; Play selects it as it is; Multi-View hands it to [onMultiView].
 */
@Composable
fun SiteMatchCard(match: SiteMatch, onSelect: (SiteMatch) -> Unit, onMultiView: ((SiteMatch) -> Unit)? = null) {
    Card(colors = CardDefaults.cardColors(containerColor = ColorPalette.colorSecondary), modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TeamLogo(match.awayLogoUrl, 28)
                Spacer(Modifier.width(6.dp))
                TeamLogo(match.homeLogoUrl, 28)
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Text(match.title, color = ColorPalette.colorError, fontWeight = FontWeight.Bold)
                    match.subtitle?.let { Text(it, color = ColorPalette.colorMuted, fontSize = 12.sp) }
                }
                if (match.isLive) LiveBadge()
            }
            @Suppress("UNCHECKED_CAST")
            val streams = match.streams as List<SiteStreamKey>
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Rebuilds the stream list with the chosen stream first and the rest in their old
                // order. For [A, B, C] with B chosen, the match goes out with [B, A, C]. The
                // filter goes by equality, so any other stream equal to the chosen one is dropped
                // too.
                val item = SiteMatchCardStreamItems(streams) { chosen ->
                    onSelect(SiteMatch.copy(match, null, null, false, null, null, null, null, null, null, null,
                        ArrayList(listOf(chosen) + streams.filter { it != chosen }), 4095))
                }
                // Chips are keyed by position, so the list may hold repeated streams.
                items(streams.size) { item(this, it) }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Play sends the match as received, with its streams in the site's order.
                Button(onClick = { onSelect(match) }, colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.colorSurface)) {
                    playButtonContent()
                }
                // Without a handler there is no Multi-View button at all, rather than a disabled
                // one.
                if (onMultiView != null) OutlinedButton(onClick = { onMultiView(match) }) { multiViewButtonContent() }
            }
        }
    }
}

/** A feed of a match as a chip. */
@Composable
fun renderStreamFeedChip(stream: SiteStreamKey, onClick: () -> Unit) {
    Surface(onClick = onClick, shape = RoundedCornerShape(12.dp), color = ColorPalette.colorAccent) {
        showStreamFeedChip(stream, onClick)
    }
}

/** The chip's label: the feed (HOME, AWAY...) and the stream's name. */
@Composable
fun showStreamFeedChip(stream: SiteStreamKey, onClick: () -> Unit) {
    Row(Modifier.padding(horizontal = 10.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.PlayArrow, null, Modifier.size(14.dp), tint = Color(0xFF00E5FF))
        Spacer(Modifier.width(4.dp))
        // Without a feed the label is the stream name alone; with one it reads like "HOME · Main".
        Text(stream.feed?.let { "$it · ${stream.streamLabel}" } ?: stream.streamLabel, color = ColorPalette.colorError, fontSize = 12.sp)
    }
}

/** A red LIVE mark. */
@Composable
internal fun LiveBadge() {
    Text("LIVE", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold,
        modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(ColorPalette.colorBackground).padding(horizontal = 6.dp, vertical = 2.dp))
}

/** A team's (or channel's) logo, fetched by Coil for display only; without one, a plain disc. */
@Composable
internal fun TeamLogo(url: String?, sizeDp: Int) {
    val modifier = Modifier.size(sizeDp.dp).clip(CircleShape)
    // A blank URL counts as none: the disc is drawn and no image is requested.
    if (url.isNullOrBlank()) {
        Box(modifier.background(ColorPalette.colorAccent).border(1.dp, ColorPalette.colorMuted, CircleShape))
    } else {
        // Remembered so that every recomposition reuses one painter. It stands in while loading,
        // on failure and for a null model.
        val placeholder = remember { ColorPainter(ColorPalette.colorAccent) }
        AsyncImage(model = url, contentDescription = null, modifier = modifier, placeholder = placeholder, error = placeholder, fallback = placeholder)
    }
}
