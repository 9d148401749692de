package com.zalvatia.focustv.ui.components

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.ColorPalette
import app.player.Offer
import app.sports.GameFinderViewModel
import app.sports.SportsSite
import app.sports.SportsSitesUiState
import app.sports.SportsSitesViewModel
import app.sports2.LiveSportsViewModel
import app.sports3.SiteChannel
import app.ui.callbacks.MultiViewAction
import app.ui.callbacks.StreamSelectionCollector
import app.ui.callbacks.SubscribeToastAction
import app.ui.multiview.MatchNavigator
import app.ui.multiview.MultiViewTile
import app.ui.multiview.MultiViewUiState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.State
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.multiview.HighlightClip
import app.ui.multiview.MatchInfo
import com.zalvatia.focustv.ui.screens.GameOfferChannelCard
import com.zalvatia.focustv.ui.screens.LiveBadge
import com.zalvatia.focustv.ui.screens.TeamLogo
import com.zalvatia.focustv.ui.screens.renderSiteChannelCard
import com.zalvatia.focustv.ui.screens.siteChannelRow
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main screen's sports panel with its two sub-menus: Sports (live scores, game cards,
 * highlights, favourite teams, a game's channels) and Sites (the sports sites' channels).
 * A stream URL to play goes to [onPlay]; a site channel (its resolved URL, else its id) to
 * [onSiteChannel]; a broadcaster's name to look up among the channels to [onChannelSearch]; a
 * game finder offer to [onOfferSelected]. A game goes to the multi-view dock of [matchNavigator]
 * (the dock shows its tiles), which [onOpenMultiView] opens.
 */
@Composable
fun NativeGameFinderContent(
    liveSportsViewModel: LiveSportsViewModel,
    sportsSitesViewModel: SportsSitesViewModel,
    gameFinderViewModel: GameFinderViewModel,
    onPlay: (String) -> Unit,
    onSiteChannel: (String) -> Unit,
    onChannelSearch: (String) -> Unit,
    onOfferSelected: (Offer) -> Unit,
    matchNavigator: MatchNavigator = viewModel(factory = MatchNavigator.Factory),
    onOpenMultiView: () -> Unit = {}
) {
    // Held with remember, not saved state, so the panel returns to "sports" whenever it leaves
    // composition or the activity is recreated.
    var subMenu by remember { mutableStateOf("sports") }
    Column(Modifier.fillMaxSize().background(ColorPalette.colorPrimary).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            showSubMenuTabButton("sports", Icons.Filled.EmojiEvents, "Sports", subMenu == "sports") { subMenu = "sports" }
            showSubMenuTabButton("sites", Icons.Filled.LiveTv, "Sites", subMenu == "sites") { subMenu = "sites" }
        }
        // The multi-view dock shows only under Sports, above the chips.
        if (subMenu == "sports") {
            MultiViewLineupDock(matchNavigator, onOpenMultiView)
            SportsSubMenuContent(liveSportsViewModel, sportsSitesViewModel, gameFinderViewModel, onPlay, onChannelSearch, onOfferSelected, matchNavigator)
        } else {
            // Collected only while Sites is open. isVisible is passed as true because this branch
            // already decides visibility.
            val state by sportsSitesViewModel.uiState.collectAsState()
            SitesSubMenuContent(sportsSitesViewModel, state as SportsSitesUiState, onSiteChannel, true)
        }
    }
}

/** A sub-menu's tab. */
@Composable
fun showSubMenuTabButton(id: String, icon: ImageVector, label: String, selected: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selected) Color(0xFF00E5FF) else Color(0x261E293B),
            contentColor = if (selected) Color(0xFF0B0F19) else Color(0xFFE2E8F0)
        )
    ) {
        Icon(icon, null, Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(label, fontWeight = FontWeight.Bold)
    }
}

/**
 * The Sports sub-menu: sport chips (all, live now, each sport with its count), the games as
 * cards, and a chosen game's channels (the game finder's offers around its day).
 */
@Composable
fun SportsSubMenuContent(
    viewModel: LiveSportsViewModel,
    sitesViewModel: SportsSitesViewModel,
    gameFinderViewModel: GameFinderViewModel,
    onPlay: (String) -> Unit,
    onChannelSearch: (String) -> Unit,
    onOfferSelected: (Offer) -> Unit,
    navigator: MatchNavigator
) {
    val state by viewModel.uiState.collectAsState()
    // "ALL", "LIVE_NOW" or a sport name as it appears in the events.
    var filter by remember { mutableStateOf("ALL") }
    var selectedId by remember { mutableStateOf<String?>(null) }
    // Kept as a State object rather than only a delegate, so the game cards can set the chosen
    // game directly.
    val streamChoiceState = remember { mutableStateOf<MatchInfo?>(null) }
    var streamChoice by streamChoiceState
    val context = LocalContext.current
    // No live game left: the live filter gives way to every game.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(filter, state.events, block = StreamSelectionCollector(filter, state.events, { filter = it as String }, null) as suspend CoroutineScope.() -> Unit)
    // distinct keeps first appearance, so the chips follow the order of the events.
    val sports = state.events.map { it.sport }.distinct()
    // With 5 events, 2 of them live, 3 "nba" and 2 "nhl", the chips read All, Live now (2), NBA
    // (3), NHL (2).
    val chips = listOf("ALL" to "All", "LIVE_NOW" to "Live now (${state.events.count { it.isLive }})") +
        sports.map { sport -> sport to "${sport.uppercase()} (${state.events.count { it.sport == sport }})" }
    // A sport filter whose events are all gone matches nothing and falls through to the empty
    // text.
    val games = state.events.filter { filter == "ALL" || (filter == "LIVE_NOW" && it.isLive) || it.sport == filter }
    // A side's stream: a URL through the sites' raw-URL resolver (else as it is), a key through
    // the sites' resolver.
    val playSide: (String) -> Unit = { key ->
        val url = if (key.startsWith("http")) sitesViewModel.resolvePlayableUrlForRawUrl(null, key) ?: key else sitesViewModel.resolvePlayableUrl(null, key)
        if (url == null) android.widget.Toast.makeText(context, "No stream for this game yet", android.widget.Toast.LENGTH_SHORT).show() else onPlay(url)
    }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Built once per row content and reused by every chip, which write the chosen key back
            // into filter.
            val item = SportsSubMenuItem(chips, filter) { filter = it }
            items(chips.size) { item(this, it) }
        }
        val choice = streamChoice
        // The order matters. A chosen game's channels replace the whole area. The skeleton shows
        // only on a first load with no events, so a refresh keeps the grid visible.
        when {
            choice != null -> StreamChoicePanel(choice, gameFinderViewModel, { streamChoice = null }, onOfferSelected)
            state.isRefreshing && state.events.isEmpty() -> GameFinderShimmerSkeleton()
            // state.error appears only when no game matches; once there are games, the error is
            // not shown.
            games.isEmpty() -> Text(state.error ?: "No games right now", color = ColorPalette.colorMuted)
            else -> LazyVerticalGrid(GridCells.Adaptive(300.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // These callbacks write back into this function's filter, selectedId and
                // streamChoice, so a card can steer the whole sub-menu.
                val item = SportsSubMenuGameItem(games, sports, { filter = it }, playSide, onChannelSearch, { selectedId = it }, state.isRefreshing,
                    viewModel, navigator, streamChoiceState)
                // Keyed by game id; duplicate ids make the grid throw.
                items(games.size, key = { games[it].id }) { index ->
                    val cell = this
                    // The card last touched is framed.
                    Box(Modifier.border(1.dp, if (games[index].id == selectedId) Color(0xFF00E5FF) else Color.Transparent, RoundedCornerShape(12.dp))) {
                        item(cell, index)
                    }
                }
            }
        }
    }
}

/** The channels that carry [game], from the game finder; an offer chosen goes to [onOfferSelected]. */
@Composable
internal fun StreamChoicePanel(game: MatchInfo, gameFinderViewModel: GameFinderViewModel, onClose: () -> Unit, onOfferSelected: (Offer) -> Unit) {
    // Keyed by game.id, so choosing another game starts from an empty, loading panel.
    var offers by remember(game.id) { mutableStateOf<List<Offer>>(emptyList()) }
    var loading by remember(game.id) { mutableStateOf(true) }
    // A new game.id cancels the previous load before this one starts.
    LaunchedEffect(game.id) {
        Log.d("GameFinderUI", "[StreamChoice] Opening stream choice modal for game=${game.id} sport=${game.sport} title=${game.title}")
        // Clearing first keeps the previous game's offers from showing while this one loads.
        loading = true
        offers = emptyList()
        try {
            // A time given to the minute (…T19:30Z) gets ":00" seconds. A value that still fails
            // to parse gives a null start instead of an error.
            val start = game.startTime?.let { runCatching { Instant.parse(it.replace(Regex("T(\\d\\d:\\d\\d)Z$"), "T$1:00Z")).epochSecond }.getOrNull() }
            // Missing stream ids and team names go in as empty strings, never null.
            offers = gameFinderViewModel.loadMatchOffers(game.sport, game.awayStreamId ?: "", game.homeStreamId ?: "", game.awayTeam ?: "", game.homeTeam ?: "", start)
            Log.d("GameFinderUI", "[StreamChoice] getOffersForGame returned ${offers.size} offers")
        } catch (e: Exception) {
            Log.e("GameFinderUI", "[StreamChoice] getOffersForGame FAILED: ${e.message}", e)
            offers = emptyList()
        } finally {
            // Runs on failure and cancellation too, so loading is always reset.
            loading = false
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Channels for ${game.title}", color = ColorPalette.colorError, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TextButton(onClick = onClose) { Text("Close", color = ColorPalette.colorError) }
        }
        when {
            // Checked before the empty case, so an empty list during loading never reads as "No
            // channel found".
            loading -> CircularProgressIndicator(color = ColorPalette.colorSurface)
            offers.isEmpty() -> Text("No channel found for this game", color = ColorPalette.colorMuted)
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(offers.size) { GameOfferChannelCard(offers[it]) { onOfferSelected(offers[it]) } }
            }
        }
    }
}

/**
 * One game: sport and status, the teams with their logos (a star follows a team), the home and
 * away streams, the broadcaster, the game's channels and its highlights; with a [navigator], the
 * game goes to its multi-view dock or leaves it (with a toast).
 */
@Composable
fun NativeLiveGameCardSection(
    match: MatchInfo,
    sports: List<String>,
    onSelectSport: (String) -> Unit,
    onSelectSite: (String) -> Unit,
    onSelectChannel: (String) -> Unit,
    onSelectMatch: (String) -> Unit,
    onSelectGame: (MatchInfo) -> Unit,
    isLoading: Boolean,
    viewModel: LiveSportsViewModel,
    navigator: MatchNavigator? = null
) {
    // Tied to this card's composition: a card that scrolls away cancels its highlight load.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // All three reset when the card shows a different match id.
    var showHighlights by remember(match.id) { mutableStateOf(false) }
    var highlightsLoading by remember(match.id) { mutableStateOf(false) }
    var clips by remember(match.id) { mutableStateOf<List<HighlightClip>>(emptyList()) }
    Card(
        colors = CardDefaults.cardColors(containerColor = ColorPalette.colorSecondary),
        modifier = Modifier.fillMaxWidth().clickable { onSelectMatch(match.id) }
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(match.sport.uppercase(), color = Color(0xFF00E5FF), fontSize = 11.sp, fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable { if (match.sport in sports) onSelectSport(match.sport) })
                Spacer(Modifier.width(8.dp))
                if (match.isLive) LiveBadge()
                Spacer(Modifier.width(8.dp))
                Text(match.detail ?: "", color = ColorPalette.colorMuted, fontSize = 12.sp, modifier = Modifier.weight(1f))
                if (isLoading) CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp)
            }
            LiveGameTeams(match, viewModel)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // A direct URL wins; otherwise the key is prefix and id, as in "nba:123" for
                // prefix "nba" and id "123". A side with neither gets no button.
                val home = match.homeUrl ?: match.homeStreamId?.let { "${match.sportPrefix}:$it" }
                val away = match.awayUrl ?: match.awayStreamId?.let { "${match.sportPrefix}:$it" }
                if (home != null) SideButton("Home") { onSelectSite(home) }
                if (away != null) SideButton("Away") { onSelectSite(away) }
                OutlinedButton(onClick = { onSelectGame(match) }) { Text("Channels", fontSize = 12.sp, color = ColorPalette.colorError) }
                OutlinedButton(onClick = {
                    // Highlights are requested only when opening with an empty list; reopening
                    // reuses them, and closing leaves the list as it is.
                    if (!showHighlights) {
                        showHighlights = true
                        // An empty result leaves clips empty, so the next opening requests them
                        // again.
                        if (clips.isEmpty()) scope.launch {
                            highlightsLoading = true
                            clips = viewModel.loadHighlights(match.id, match.sport)
                            highlightsLoading = false
                        }
                    } else {
                        showHighlights = false
                    }
                }) { Text("Highlights (${match.highlightsCount})", fontSize = 12.sp, color = ColorPalette.colorError) }
            }
            if (navigator != null) {
                // Each card collects the dock's state itself, so its button label follows
                // additions made from any card.
                val dock by navigator.state.collectAsState()
                // A game counts as docked when any tile holds a match with its id; tiles without a
                // match never count.
                @Suppress("UNCHECKED_CAST")
                val inDock = (dock.tiles as List<MultiViewTile>).any { it.match?.id == match.id }
                @Suppress("UNCHECKED_CAST")
                OutlinedButton(onClick = MultiViewAction(inDock, navigator, match, context, null) as () -> Unit) {
                    Text(if (inDock) "Remove from MultiView" else "Add to MultiView Dock", fontSize = 12.sp, color = Color(0xFF00E5FF))
                }
            }
            // Tapping the broadcaster's name hands it on as a channel search term.
            match.network?.let { network ->
                Text("On $network", color = ColorPalette.colorMuted, fontSize = 12.sp, modifier = Modifier.clickable { onSelectChannel(network) })
            }
            AnimatedVisibility(showHighlights) {
                when {
                    highlightsLoading -> CircularProgressIndicator(Modifier.size(20.dp), color = ColorPalette.colorSurface)
                    clips.isEmpty() -> Text("No highlights for this game", color = ColorPalette.colorMuted, fontSize = 12.sp)
                    else -> LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // A clip without a videoUrl does nothing when tapped.
                        val item = NativeLiveGameCardItem(clips) { clip -> clip.videoUrl?.let(onSelectSite) }
                        // Keyed by clip id; duplicate ids make the row throw.
                        items(clips.size, key = { clips[it].id }) { item(this, it) }
                    }
                }
            }
        }
    }
}

@Composable
private fun SideButton(label: String, onClick: () -> Unit) {
    Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.colorSurface)) {
        Icon(Icons.Filled.PlayArrow, null, Modifier.size(14.dp))
        Text(label, fontSize = 12.sp)
    }
}

/** The two teams of a game, away over home, each with its logo and a star to follow it. */
@Composable
fun LiveGameTeams(match: MatchInfo, viewModel: LiveSportsViewModel) {
    // Read during composition, so a star changes as soon as the favourites change.
    val favorites = viewModel.uiState.collectAsState().value.favoriteTeams
    val context = LocalContext.current
    // Away comes before home. kind is the position, 0 for away and 1 for home, even when the other
    // team is missing and its row is skipped.
    listOf(match.awayTeam to match.awayLogoUrl, match.homeTeam to match.homeLogoUrl).forEachIndexed { kind, (team, logo) ->
        if (team != null) Row(verticalAlignment = Alignment.CenterVertically) {
            TeamLogo(logo, 28)
            Spacer(Modifier.width(8.dp))
            Text(team, color = ColorPalette.colorError, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // Following is matched by the team's name string, not by an id.
            val followed = team in favorites
            Icon(if (followed) Icons.Filled.Star else Icons.Filled.StarBorder, if (followed) "Unfollow $team" else "Follow $team",
                tint = Color(0xFFFACC15), modifier = Modifier.clickable { SubscribeToastAction(viewModel, team, followed, context, kind).invoke() })
        }
    }
}

/**
 * The multi-view dock: while a slot holds a game, the slots in a row (a filled one focuses its
 * tile) and the button that opens multi-view.
 */
@Composable
fun MultiViewLineupDock(navigator: MatchNavigator, onOpen: () -> Unit) {
    // A slot counts as filled when it holds a match or a title; with none filled, the dock is
    // hidden.
    val state = navigator.state.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val filled = (state.value.tiles as List<MultiViewTile>).count { it.match != null || it.title != null }
    AnimatedVisibility(filled > 0) { multiViewLineupDockContent(state, navigator, filled, onOpen, this) }
}

/** The dock's row: its [filled] count, each slot, and Open. */
@Composable
fun multiViewLineupDockContent(state: State<MultiViewUiState>, navigator: MatchNavigator, filled: Int, onOpen: () -> Unit, scope: AnimatedVisibilityScope): Any {
    @Suppress("UNCHECKED_CAST")
    val tiles = state.value.tiles as List<MultiViewTile>
    // animateEnterExit needs the AnimatedVisibilityScope, which is why the scope is passed in.
    Row(
        with(scope) { Modifier.animateEnterExit() }.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(ColorPalette.colorSecondary).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The 4 is fixed text and does not come from tiles.size.
        Text("MultiView Dock ($filled/4)", color = Color(0xFF00E5FF), fontWeight = FontWeight.Bold, fontSize = 12.sp)
        LazyRow(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            val item = MultiViewLineupDockItem(tiles, navigator)
            items(tiles.size) { item(this, it) }
        }
        Button(onClick = onOpen, colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.colorSurface)) { Text("Open MultiView", fontSize = 12.sp) }
    }
    // Declared as Any, but always returns Unit.
    return Unit
}

/** A highlight clip as a card. */
@Composable
fun HighlightClipCardPreview(clip: HighlightClip, onClick: () -> Unit) {
    Card(onClick = onClick, colors = CardDefaults.cardColors(containerColor = ColorPalette.colorAccent), modifier = Modifier.width(220.dp)) {
        highlightClipCard(clip, onClick)
    }
}

/** The clip's thumbnail (its gradient until it loads, or without one), badge, title and length. */
@Composable
fun highlightClipCard(clip: HighlightClip, onClick: () -> Unit) {
    Column {
        // The gradient needs at least two colours; with fewer, Brush.verticalGradient throws when
        // the box is drawn.
        @Suppress("UNCHECKED_CAST")
        val gradient = clip.thumbnailGradient as List<Color>
        Box(Modifier.fillMaxWidth().height(110.dp).background(Brush.verticalGradient(gradient))) {
            // Fetched by Coil for display only; until it loads, or without one, the gradient shows.
            if (clip.thumbnailUrl != null) AsyncImage(clip.thumbnailUrl, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // badgeColor is read as a packed Color value (like Color.value), not as an ARGB
            // integer.
            Text(clip.badgeType, color = Color(0xFF0B0F19), fontSize = 10.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(6.dp).clip(RoundedCornerShape(4.dp)).background(Color(clip.badgeColor.toULong())).padding(horizontal = 6.dp, vertical = 2.dp))
        }
        Column(Modifier.padding(8.dp)) {
            Text(clip.title, color = ColorPalette.colorError, fontWeight = FontWeight.Bold, maxLines = 2)
            // Blank parts are dropped: "Goal" and "1:32" give "Goal · 1:32"; both blank give an
            // empty line.
            Text(listOf(clip.category, clip.duration).filter { it.isNotBlank() }.joinToString(" · "), color = ColorPalette.colorMuted, fontSize = 11.sp)
        }
    }
}

/**
 * The Sites sub-menu: the sites as chips and the selected site's channels; a channel gives its
 * resolved stream URL (else its id) to [onSelect]. Nothing shows while not [isVisible].
 */
@Composable
fun SitesSubMenuContent(viewModel: SportsSitesViewModel, state: SportsSitesUiState, onSelect: (String) -> Unit, isVisible: Boolean) {
    // The early return comes before any remember, so visibility must not toggle on a composed
    // instance without a matching change in its remembered state.
    if (!isVisible) return
    val scope = rememberCoroutineScope()
    // Logs again each time a new state arrives.
    LaunchedEffect(state) {
        Log.d("GameFinderUI", "[SitesSubMenu] sites=${state.sites.size} selected=${state.selectedSiteId} channels=${state.channels.size} aggregatedMatches=${state.aggregatedMatches.size} isLoading=${state.isLoading}")
    }
    @Suppress("UNCHECKED_CAST")
    val sites = state.sites as List<SportsSite>
    @Suppress("UNCHECKED_CAST")
    val channels = state.channels as List<SiteChannel>
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Built once and reused by every site chip.
            val item = SitesSubMenuSiteItem(sites, state, viewModel)
            items(sites.size, key = { sites[it].id }) { item(this, it) }
        }
        when {
            // Loading is checked before the error, so a stale error stays hidden while a site
            // loads; the site chips remain visible in both cases.
            state.isLoading -> SitesShimmerSkeleton()
            state.error != null -> Text(state.error, color = ColorPalette.colorBackground)
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val item = SitesSubMenuChannelItem(scope, channels, state, viewModel, onSelect)
                // Keyed by channelId; two channels with the same id make the column throw.
                items(channels.size, key = { channels[it].channelId }) { item(this, it) }
            }
        }
    }
}

/** A site's channel as a card (the sites screen's channel card). */
@Composable
fun SiteChannelCardPreview(channel: SiteChannel, onClick: () -> Unit) = renderSiteChannelCard(channel, onClick)

/** The channel card's row. */
@Composable
fun siteChannelCard(onClick: () -> Unit, channel: SiteChannel) = siteChannelRow(onClick, channel)

/** Grey placeholders of game cards while the scores load. */
@Composable
fun GameFinderShimmerSkeleton(modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Three fixed 280×150 dp blocks, close to the width of a grid card.
        repeat(3) { Box(Modifier.size(280.dp, 150.dp).clip(RoundedCornerShape(12.dp)).background(ColorPalette.colorSecondary)) }
    }
}

/** Grey placeholders of channel cards while a site loads. */
@Composable
fun SitesShimmerSkeleton(modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Four fixed 52 dp rows standing in for channel cards.
        repeat(4) { Box(Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(8.dp)).background(ColorPalette.colorSecondary)) }
    }
}
