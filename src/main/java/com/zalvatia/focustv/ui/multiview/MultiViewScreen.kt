@file:Suppress("UNCHECKED_CAST")

package com.zalvatia.focustv.ui.multiview

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.background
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.sports.SportsSite
import app.sports.SportsSitesUiState
import app.sports.SportsSitesViewModel
import app.sports2.LiveSportsViewModel
import app.sports3.SiteChannel
import app.ui.multiview.ClampIndexSetter
import app.ui.multiview.IntArgAction
import app.ui.multiview.IntStateSetter
import app.ui.multiview.LabelTextComposable
import app.ui.multiview.ListItemCallback
import app.ui.multiview.MatchInfo
import app.ui.multiview.MatchNavigator
import app.ui.multiview.MatchResolverLambda
import app.ui.multiview.MultiViewActionLambda
import app.ui.multiview.MultiViewOverlayContent
import app.ui.multiview.MultiViewSlotContent
import app.ui.multiview.MultiViewTile
import app.ui.multiview.MultiViewUiState
import app.ui.multiview.PlayerActionRunnable
import app.ui.multiview.ScreenEventAction
import app.ui.multiview.SlotOverlayContent
import app.ui.multiview.StateValueSetter
import app.ui.multiview.StringConsumer
import app.ui.multiview.StringHandlerLambda
import app.ui.multiview.StringValueRunnable
import app.ui.multiview.TileAction
import app.ui.multiview.TimerCoroutine
import app.ui.multiview.ToggleSelectionAction
import com.zalvatia.focustv.FocusTvApplication
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The layouts multi-view offers. */
val multiViewLayouts = listOf("2x1", "3x1", "2x2")

/** The sport chips of the stream picker, "All" last. */
val pickerSports = listOf("NFL", "MLB", "NBA", "WNBA", "Soccer", "Tennis", "NHL", "All")

/** Whether [match] is one of [filter]'s games ("All", or a blank filter, takes every game). */
fun matchesSport(match: MatchInfo, filter: String): Boolean = filter.isBlank() || filter == "All" ||
    match.sport.equals(filter, true) || (filter == "Soccer" && match.sport.lowercase() in setOf("mls", "epl", "soccer"))

/**
 * Multi-view over the rest of the app: the tiles, the controls around them, the stream picker,
 * the stream selection of a slot and a tile's highlights. Back (or Exit) calls [onExit].
 */
@Composable
fun MultiViewScreen(navigator: MatchNavigator, sitesViewModel: SportsSitesViewModel, onExit: () -> Unit) {
    val state = navigator.state.collectAsState()
    val sites = sitesViewModel.uiState.collectAsState()
    BackHandler(onBack = onExit)
    Surface(Modifier.fillMaxSize().testTag("multi_view"), color = Color(0xFF0B0F19)) {
        multiViewPaneContent(navigator, sitesViewModel, onExit, { sitesViewModel.refresh() }, ScreenEventAction(navigator, 20) as () -> Unit, state, sites)
    }
}

/**
 * The pane: the grid of tiles (or the fullscreen tile) under the controls, the stream selection
 * of the slot it is open for, and the highlights of the tile chosen.
 */
@Composable
fun multiViewPaneContent(
    navigator: MatchNavigator,
    sitesViewModel: SportsSitesViewModel,
    onExit: () -> Unit,
    onRefreshSites: () -> Unit,
    onRetry: () -> Unit,
    uiState: State<MultiViewUiState>,
    sitesState: State<Any?>
): Any {
    val context = LocalContext.current
    val application = context.applicationContext as FocusTvApplication
    val liveSports: LiveSportsViewModel = viewModel(factory = viewModelFactory { initializer { LiveSportsViewModel(application) } })
    val live by liveSports.uiState.collectAsState()
    val paused by navigator.isPaused.collectAsState()
    val sites = sitesState.value as SportsSitesUiState
    val state = uiState.value
    val highlightsFor = remember { mutableStateOf<MultiViewTile?>(null) }
    CompositionLocalProvider(LocalMatchNavigator provides navigator) {
        Box(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize().padding(top = 56.dp, bottom = 56.dp, start = 12.dp, end = 12.dp)) {
                if (state.fullscreenSlotIndex == null) MultiViewGrid(state, navigator, { highlightsFor.value = it }, { navigator.toggleFullscreen(it.slotIndex) })
                AnimatedVisibility(state.fullscreenSlotIndex != null, enter = fadeIn(), exit = fadeOut()) { multiViewScreen(navigator, state, this) }
            }
            MultiViewScreenBody(
                state, live.events, live.error ?: "${live.events.count { it.isLive }} live games", live.isRefreshing || sites.isLoading,
                "Multi-View", multiViewLayouts, paused,
                StringHandlerLambda(navigator, 0) as (String) -> Unit, onExit, { navigator.selectLayout(it) }, ScreenEventAction(navigator, 11) as () -> Unit,
                { match -> navigator.selectMatch(match, navigator.state.value.focusedSlotIndex) }, { navigator.focusTile(it) }, { navigator.setAudioTile(it) },
                { navigator.openTilePicker(it) }, { match -> navigator.addToDock(match, match.mainUrl) }, ScreenEventAction(navigator, 19) as () -> Unit,
                { onRetry(); onRefreshSites() }
            )
        }
    }
    val slot = state.activeStreamSelectionSlot
    if (slot != null) {
        val expanded = remember(slot, state.activeStreamSelectionMatch) { mutableStateOf(state.activeStreamSelectionMatch) }
        val filter = remember(slot) { mutableStateOf("All") }
        val inTiles = (state.tiles as List<MultiViewTile>).mapNotNull { it.match }
        val matchResolver = remember(slot) { MatchResolverLambda(sitesViewModel, navigator, slot, expanded, 0) }
        val channelResolver = remember(slot) { MatchResolverLambda(sitesViewModel, navigator, slot, expanded, 1) }
        val close = PlayerActionRunnable(navigator, 16) as () -> Unit
        val onSite = StringConsumer(sitesViewModel, 1) as (String) -> Unit
        // Kind 0 (primaryOverlay) over the grid, kind 1 (secondaryOverlay) over the quad view.
        val overlay = MultiViewOverlayContent("Choose a stream for slot ${slot + 1}", { m: MatchInfo -> highlightsFor.value = MatchNavigator.matchTile(slot, m, null, m.streams) },
            sites.isLoading, true, live.events, matchResolver, sites.selectedSiteId.orEmpty(), filter.value, sites.sites, channelResolver, onSite,
            { f: String -> filter.value = f }, slot, close, close, sites.channels, { m: MatchInfo -> expanded.value = m }, inTiles, expanded, if (state.isQuadFullscreen) 1 else 0)
        Dialog(onDismissRequest = close, properties = DialogProperties(usePlatformDefaultWidth = false), content = overlay as @Composable () -> Unit)
    }
    highlightsFor.value?.let { tile ->
        StreamHighlightsDialog(tile.eventId.orEmpty(), tile.sport.orEmpty(), tile.title.orEmpty(), liveSports, StateValueSetter(null, highlightsFor, 0) as () -> Unit)
    }
    return Unit
}

/** The fullscreen tile, with the controls of its slot. */
@Composable
fun multiViewScreen(navigator: MatchNavigator, uiState: MultiViewUiState, scope: AnimatedVisibilityScope): Any {
    val slot = uiState.fullscreenSlotIndex ?: return Unit
    val tile = (uiState.tiles as List<MultiViewTile>)[slot]
    Box(with(scope) { Modifier.animateEnterExit() }.fillMaxSize()) {
        MultiViewTilePlayer(
            tile, IntArgAction(navigator, slot, 0) as () -> Unit, { navigator.toggleFullscreen(slot) }, IntArgAction(navigator, slot, 1) as () -> Unit,
            { navigator.clearTile(slot) }, { navigator.setAudioTile(slot) }, { navigator.openTilePicker(slot) }, {}, { navigator.toggleFullscreen(slot) },
            Modifier.fillMaxSize()
        )
        Row(Modifier.align(Alignment.TopEnd).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            val clock = remember { mutableStateOf<Any?>(System.currentTimeMillis() / 1000) }
            LaunchedEffect(Unit) { TimerCoroutine(0, clock).run() }
            (MultiViewActionLambda(clock.value as Long?, Modifier, Color.White.value.toLong(), Color(0xFFEF4444).value.toLong(), 0, 0, 1) as @Composable () -> Unit)()
            MultiViewOptionButton("Play/Pause", false, IntArgAction(navigator, slot, 2) as () -> Unit)
            MultiViewOptionButton("Grid", false) { navigator.toggleFullscreen(slot) }
        }
    }
    return Unit
}

/**
 * The controls over the grid: the header (title, live games, clock, pause, quad, exit), the
 * stream picker and layout panel when open, and the bottom bar (layouts, audio, picker).
 */
@Composable
fun MultiViewScreenBody(
    uiState: MultiViewUiState,
    matches: List<MatchInfo>,
    caption: String,
    isLoading: Boolean,
    title: String,
    layouts: List<String>,
    isPaused: Boolean,
    onSportFilterSelected: (String) -> Unit,
    onExit: () -> Unit,
    onLayoutSelected: (String) -> Unit,
    onTogglePause: () -> Unit,
    onMatchPicked: (MatchInfo) -> Unit,
    onFocusSlot: (Int) -> Unit,
    onAudioSlot: (Int) -> Unit,
    onOpenSelection: (Int) -> Unit,
    onQuickAdd: (MatchInfo) -> Unit,
    onToggleQuad: () -> Unit,
    onRetry: (Any?) -> Unit,
    modifier: Modifier = Modifier
) {
    val pickerOpen = remember { mutableStateOf(false) }
    Column(modifier.fillMaxSize()) {
        MultiViewContent(matches, title, isPaused, onTogglePause, onRetry, { onOpenSelection(uiState.focusedSlotIndex) }, onToggleQuad, onExit)
        Box(Modifier.padding(start = 16.dp, top = 4.dp)) { MultiViewToolbar(isLoading) }
        // The picker stands on the bottom bar and may take all the room above it.
        Box(Modifier.weight(1f), contentAlignment = Alignment.BottomCenter) {
            if (pickerOpen.value) StreamPickerAndLayoutPanel(uiState, matches, onSportFilterSelected, onMatchPicked, onQuickAdd, onFocusSlot)
        }
        MultiViewBottomControlBar(uiState, layouts, caption, onLayoutSelected, onAudioSlot, { pickerOpen.value = !pickerOpen.value }, !uiState.isQuadFullscreen)
    }
}

/** The header: title, live games, clock, and the pause, retry, stream, quad and exit buttons. */
@Composable
fun MultiViewContent(
    items: List<MatchInfo>,
    title: String,
    isPaused: Boolean,
    onTogglePause: () -> Unit,
    onRetry: (Any?) -> Unit,
    onChooseStream: () -> Unit,
    onToggleQuad: () -> Unit,
    onExit: () -> Unit = {}
) {
    val clock = remember { mutableStateOf<Any?>(System.currentTimeMillis() / 1000) }
    LaunchedEffect(Unit) { TimerCoroutine(0, clock).run() }
    Row(
        Modifier.fillMaxWidth().height(56.dp).background(Color(0xE60F172A)).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(Icons.Filled.LiveTv, null, tint = Color(0xFF00E5FF))
        headerText(title)
        captionText("${items.count { it.isLive }} live")
        Spacer(Modifier.weight(1f))
        (MultiViewActionLambda(clock.value as Long?, Modifier, Color(0xFFE2E8F0).value.toLong(), Color.Transparent.value.toLong(), 0, 0, 0) as @Composable () -> Unit)()
        MultiViewOptionButton(if (isPaused) "Play" else "Pause", isPaused, onTogglePause)
        MultiViewOptionButton("Retry", false) { onRetry(null) }
        MultiViewOptionButton("Choose stream", false, onChooseStream)
        MultiViewOptionButton("Quad", false, onToggleQuad)
        MultiViewOptionButton("Exit Multi-View", false, onExit)
    }
}

/** The bottom bar: the layouts, which slot is heard, and the stream picker's toggle. */
@Composable
fun MultiViewBottomControlBar(
    uiState: MultiViewUiState,
    layouts: List<String>,
    caption: String,
    onLayoutSelected: (String) -> Unit,
    onAudioSlot: (Int) -> Unit,
    onTogglePicker: () -> Unit,
    enabled: Boolean = true
) {
    val tiles = uiState.tiles as List<MultiViewTile>
    Row(
        Modifier.fillMaxWidth().height(56.dp).background(Color(0xE60F172A)).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        captionText(caption)
        captionText("Layout")
        layouts.forEach { layout -> MultiViewToggleChip(layout, layout == uiState.selectedLayout) { if (enabled) onLayoutSelected(layout) } }
        Spacer(Modifier.width(12.dp))
        tiles.take(uiState.activeTileCount).forEach { tile ->
            MultiViewToggleChip("Audio ${tile.slotIndex + 1}", tile.isAudioActive && (tile.match != null || tile.title != null)) { onAudioSlot(tile.slotIndex) }
        }
        Spacer(Modifier.weight(1f))
        val clock = remember { mutableStateOf<Any?>(System.currentTimeMillis() / 1000) }
        LaunchedEffect(Unit) { TimerCoroutine(0, clock).run() }
        (MultiViewActionLambda(clock.value as Long?, Modifier, Color(0xFF00E5FF).value.toLong(), Color(0xFF1E293B).value.toLong(), 0, 0, 2) as @Composable () -> Unit)()
        MultiViewOptionButton("Streams", false, onTogglePicker)
    }
}

/** A chip: [label], highlighted while [selected]. */
@Composable
fun MultiViewToggleChip(label: String, selected: Boolean, onClick: () -> Any?) {
    Surface(
        onClick = { onClick() }, shape = RoundedCornerShape(16.dp),
        color = if (selected) Color(0xFF0284C7) else Color(0xFF1E293B),
        border = BorderStroke(1.dp, if (selected) Color(0xFF00E5FF) else Color(0xFF334155))
    ) { LabelTextComposable(selected, label, 1)() }
}

/** A bar button: [label], highlighted while [active]. */
@Composable
fun MultiViewOptionButton(label: String, active: Boolean, onClick: () -> Any?) {
    Text(label, color = if (active) Color(0xFF0B0F19) else Color(0xFFE2E8F0), fontSize = 12.sp, fontWeight = FontWeight.Bold,
        modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(if (active) Color(0xFF00E5FF) else Color(0xFF1E293B))
            .clickable { onClick() }.padding(horizontal = 10.dp, vertical = 6.dp))
}

@Composable
fun headerText(text: String): Any {
    Text(text, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    return Unit
}

@Composable
fun captionText(text: String): Any {
    Text(text, color = Color(0xFF94A3B8), fontSize = 12.sp, modifier = Modifier.padding(horizontal = 4.dp))
    return Unit
}

/** A spinner while the games or sites load. */
@Composable
fun MultiViewToolbar(isLoading: Boolean): Any {
    if (isLoading) CircularProgressIndicator(Modifier.size(16.dp), color = Color(0xFF00E5FF), strokeWidth = 2.dp)
    return Unit
}

/** The clock (epoch seconds) as text. */
@Composable
@JvmName("timestampLabel")
fun timestampLabel(epochSeconds: Long?, modifier: Modifier = Modifier, color: Color = Color(0xFFE2E8F0), background: Color = Color.Transparent) {
    Text(epochSeconds?.let { clockFormat.format(Instant.ofEpochSecond(it)) }.orEmpty(), modifier.background(background), color, fontSize = 12.sp)
}

private val clockFormat = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.systemDefault())

/** The clock as a badge (over the fullscreen tile). */
@Composable
@JvmName("timestampBadge")
fun timestampBadge(epochSeconds: Long?, modifier: Modifier = Modifier, color: Color = Color.White, background: Color = Color(0xFFEF4444)) =
    timestampLabel(epochSeconds, modifier.clip(RoundedCornerShape(4.dp)).padding(horizontal = 4.dp), color, background)

/** The clock as a chip (the bottom bar). */
@Composable
@JvmName("timestampChip")
fun timestampChip(epochSeconds: Long?, modifier: Modifier = Modifier, color: Color = Color(0xFF00E5FF), background: Color = Color(0xFF1E293B)) =
    timestampLabel(epochSeconds, modifier.clip(RoundedCornerShape(12.dp)).padding(horizontal = 6.dp), color, background)

/**
 * The tiles of the layout: two side by side ("2x1"), three ("3x1") or two rows of two ("2x2").
 * A tile's highlights go to [onHighlights], its fullscreen toggle to [onFullscreen].
 */
@Composable
fun MultiViewGrid(uiState: MultiViewUiState, navigator: MatchNavigator, onHighlights: (MultiViewTile) -> Unit, onFullscreen: (MultiViewTile) -> Unit) {
    // Per slot: focus, click, mute, clear, audio, picker (-1: no action of that group); the quad
    // view (all four slots over the screen) takes the other group.
    val ids = if (uiState.isQuadFullscreen) quadActions else gridActions
    val slotTile: @Composable (Int, Modifier) -> Unit = { slot, modifier ->
        val tile = (uiState.tiles as List<MultiViewTile>)[slot]
        val act = { n: Int -> ids[slot][n] }
        fun action(n: Int): () -> Any? = when {
            act(n) < 0 -> ({ navigator.openTilePicker(slot) })
            slot == 3 && n == 5 -> ScreenEventAction(navigator, 0) as () -> Any?
            uiState.isQuadFullscreen -> PlayerActionRunnable(navigator, act(n)) as () -> Any?
            else -> TileAction(navigator, act(n)) as () -> Any?
        }
        // ListItemCallback passes tile 1, 2, 3 for ids 0, 1, 2 and tile 0 otherwise.
        val listId = (slot + 3) % 4
        MultiViewTilePlayer(
            tile, action(0), action(1), action(2), action(3), action(4), action(5),
            ListItemCallback(onHighlights, uiState, listId) as () -> Any?, ListItemCallback(onFullscreen, uiState, listId) as () -> Any?, modifier
        )
    }
    val gap = Arrangement.spacedBy(8.dp)
    when (uiState.selectedLayout) {
        "2x2" -> Column(Modifier.fillMaxSize(), verticalArrangement = gap) {
            Row(Modifier.weight(1f), horizontalArrangement = gap) { slotTile(0, Modifier.weight(1f).fillMaxHeight()); slotTile(1, Modifier.weight(1f).fillMaxHeight()) }
            Row(Modifier.weight(1f), horizontalArrangement = gap) { slotTile(2, Modifier.weight(1f).fillMaxHeight()); slotTile(3, Modifier.weight(1f).fillMaxHeight()) }
        }
        else -> Row(Modifier.fillMaxSize(), horizontalArrangement = gap) {
            (0 until if (uiState.selectedLayout == "3x1") 3 else 2).forEach { slotTile(it, Modifier.weight(1f).fillMaxHeight()) }
        }
    }
}

private val gridActions = arrayOf(intArrayOf(0, 1, 2, 3, 4, 5), intArrayOf(13, 14, 15, 16, 17, 18), intArrayOf(19, 20, 21, 22, 23, 24), intArrayOf(25, 26, 27, 28, 29, 0))
private val quadActions = arrayOf(intArrayOf(17, 18, 19, 20, 21, -1), intArrayOf(23, 24, 25, 26, 27, 28), intArrayOf(3, 5, 6, 7, 8, 9), intArrayOf(10, 11, 12, 13, 14, 15))

/**
 * The stream picker and layout panel: sport chips, the target slot, and the games (a column
 * when expanded, a row when not). A game is chosen for the slot with [onMatchPicked] (its stream
 * selection opens), added as it is with [onQuickAdd].
 */
@Composable
fun StreamPickerAndLayoutPanel(
    uiState: MultiViewUiState,
    matches: List<MatchInfo>,
    onSportFilterSelected: (String) -> Unit,
    onMatchPicked: (MatchInfo) -> Unit,
    onQuickAdd: (MatchInfo) -> Unit,
    onFocusSlot: (Int) -> Unit
) {
    val expanded = remember { mutableStateOf(true) }
    val selectedSlot = remember { mutableStateOf(uiState.focusedSlotIndex) }
    val current = rememberUpdatedState(uiState)
    // The target slot follows the focused tile, within the slots shown.
    LaunchedEffect(uiState.focusedSlotIndex, uiState.activeTileCount) { ClampIndexSetter(current, selectedSlot, 0).invoke() }
    val shown = matches.filter { matchesSport(it, uiState.selectedSportFilter) }
    val pick: (MatchInfo) -> Unit = { onFocusSlot(selectedSlot.value); onMatchPicked(it) }
    Column(
        Modifier.fillMaxWidth().background(Color(0xFF0F172A)).padding(12.dp).testTag("stream_picker"),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            val item = StreamPickerAndLayoutPanelItem1(pickerSports, uiState, onSportFilterSelected)
            items(pickerSports.size) { item.invoke(this, it) }
        }
        // Variant 0 (streamPickerContent) unfolded, 1 (streamPickerOverlay) folded.
        (MultiViewSlotContent(shown, pick, uiState.selectedSportFilter, selectedSlot, if (isExpanded(expanded)) 0 else 1) as @Composable ColumnScope.() -> Unit)(this)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            (0 until uiState.activeTileCount).forEach { slot ->
                // Variants 2, 3, 0, 1 focus slots 0, 1, 2, 3 and fold or unfold the list.
                MultiViewOptionButton("Slot ${slot + 1} ${if (isExpanded(expanded)) "▴" else "▾"}", false,
                    ToggleSelectionAction(LocalMatchNavigator.current!!, expanded, (slot + 2) % 4) as () -> Any?)
            }
        }
    }
}

/** The expanded picker: the target slot, then the games as a column. */
@Composable
fun streamPickerContent(matches: List<MatchInfo>, onPick: (MatchInfo) -> Unit, filter: String, selectedSlot: MutableState<Int>, scope: ColumnScope): Any {
    // A card's Add (or a long press) puts the game as it is in the first empty slot.
    val navigator = LocalMatchNavigator.current!!
    val onQuickAdd: (MatchInfo) -> Unit = { navigator.addToDock(it, it.mainUrl) }
    val state = LocalMatchNavigator.current!!.state.collectAsState().value
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        captionText("Slot")
        (0 until state.activeTileCount).forEach { slot ->
            Surface(
                onClick = IntStateSetter(slot, selectedSlot, 0) as () -> Unit, shape = RoundedCornerShape(12.dp),
                color = if (selectedSlot.value == slot) Color(0xFF0284C7) else Color(0xFF1E293B),
                content = SlotOverlayContent(slot, state, 0) as @Composable () -> Unit
            )
        }
    }
    if (matches.isEmpty()) captionText("No $filter games right now")
    LazyColumn(with(scope) { Modifier.weight(1f, false) }, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        val item = StreamPickerAndLayoutPanelItem5(matches, onPick, onQuickAdd, onQuickAdd)
        items(matches.size, key = { matches[it].id }) { item.invoke(this, it) }
    }
    return Unit
}

/** The folded picker: the games as a row. */
@Composable
fun streamPickerOverlay(matches: List<MatchInfo>, onPick: (MatchInfo) -> Unit, filter: String, selectedSlot: MutableState<Int>, scope: ColumnScope): Any {
    val navigator = LocalMatchNavigator.current!!
    val onQuickAdd: (MatchInfo) -> Unit = { navigator.addToDock(it, it.mainUrl) }
    Box(with(scope) { Modifier.align(Alignment.Start) }) {
        (SlotOverlayContent(selectedSlot.value, navigator.state.collectAsState().value, 1) as @Composable () -> Unit)()
    }
    if (matches.isEmpty()) captionText("No $filter games right now")
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        val item = StreamPickerAndLayoutPanelItem6(matches, onPick, onQuickAdd, onQuickAdd)
        items(matches.size, key = { matches[it].id }) { item.invoke(this, it) }
    }
    return Unit
}

/** A slot chip: its number and what it plays. */
@Composable
fun slotTileContent(slot: Int, uiState: MultiViewUiState): Any {
    Row(Modifier.padding(horizontal = 10.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("${slot + 1}", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 12.sp)
        val tile = (uiState.tiles as List<MultiViewTile>)[slot]
        Text(" " + (tile.title ?: "empty"), color = Color(0xFFCBD5E1), fontSize = 11.sp, maxLines = 1)
    }
    return Unit
}

/** The target slot as a caption. */
@Composable
fun slotTileLabel(slot: Int, uiState: MultiViewUiState): Any =
    captionText("Adding to slot ${slot + 1}: ${(uiState.tiles as List<MultiViewTile>)[slot].title ?: "empty"}")

/**
 * A game in the picker: its card chooses it for the slot ([onChoose]); its quick add puts it in
 * the first empty slot ([onFirst]).
 */
@Composable
fun StreamSlotCard(match: MatchInfo, onChoose: () -> Any?, onFirst: (MatchInfo) -> Unit, onSecond: () -> Any?) {
    MatchTile(match, onChoose, {
        matchTitle(match)
        matchSubtitle(match)
        MultiViewOptionButton("Add", false) { onFirst(match) }
    }, onSecond)
}

/**
 * A game as a card: [content] (its title and teams) with its status and details; a click calls
 * [onClick], a long press [onSecondary].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MatchTile(match: MatchInfo, onClick: () -> Any?, content: @Composable () -> Unit, onSecondary: () -> Any?) {
    Surface(shape = RoundedCornerShape(10.dp), color = Color(0xFF111827), border = BorderStroke(1.dp, Color(0xFF1E293B)), modifier = Modifier.width(280.dp)) {
        Column(
            Modifier.combinedClickable(onLongClick = { onSecondary() }) { onClick() }.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                CachedTeamLogo(match.awayLogoUrl, Modifier.size(24.dp).clip(CircleShape))
                CachedTeamLogo(match.homeLogoUrl, Modifier.size(24.dp).clip(CircleShape))
                matchStatus(match)
            }
            content()
            matchDetails(match)
        }
    }
}

@Composable
fun matchTitle(match: MatchInfo): Any {
    Text(match.title, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 13.sp, maxLines = 1)
    return Unit
}

@Composable
fun matchSubtitle(match: MatchInfo): Any {
    Text(listOfNotNull(match.detail, "${match.streams.size} feeds").joinToString(" · "), color = Color(0xFFCBD5E1), fontSize = 11.sp, maxLines = 1)
    return Unit
}

@Composable
fun matchStatus(match: MatchInfo): Any {
    if (match.isLive) showLivePulsingBadge() else captionText(match.detail.orEmpty())
    return Unit
}

@Composable
fun matchDetails(match: MatchInfo): Any {
    captionText(listOfNotNull(match.sport.uppercase(), match.network, match.venue).joinToString(" · "))
    return Unit
}

/** A feed of a game as a row: [label]; a click plays the game's [streamType] feed ([onStream]). */
@Composable
fun matchStreamRow(match: MatchInfo, onStream: (MatchInfo, String) -> Any?, onExpand: () -> Any?, label: String, streamType: String): Any {
    Row(
        Modifier.clip(RoundedCornerShape(6.dp)).background(Color(0xFF0284C7)).clickable { onStream(match, streamType) }.padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) { Text(label, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold) }
    return Unit
}

/** The game's card in the stream selection: a click unfolds its feeds ([onExpand]). */
@Composable
fun matchStreamCard(match: MatchInfo, onStream: (MatchInfo, String) -> Any?, onExpand: () -> Any?, label: String, streamType: String): Any {
    MatchTile(match, onExpand, { matchTitle(match); captionText(label) }, onExpand)
    return Unit
}

/**
 * A game in the stream selection: its card; unfolded, its HOME / AWAY / MAIN feeds, each resolved
 * and played in the slot by [onChoose] with the feed's type.
 */
@Composable
fun StreamCardComposable(match: MatchInfo, onChoose: (String) -> Unit, onExpand: () -> Any?, onHighlights: () -> Any?) {
    val play: (MatchInfo, String) -> Any? = { _, type -> onChoose(type) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        matchStreamCard(match, play, onExpand, "${match.streams.size} feeds", "MAIN")
        val sides = listOfNotNull(
            ("HOME" to match.homeTeam).takeIf { match.homeUrl != null || match.homeStreamId != null || match.streams.any { it.feed == "HOME" } },
            ("AWAY" to match.awayTeam).takeIf { match.awayUrl != null || match.awayStreamId != null || match.streams.any { it.feed == "AWAY" } }
        ) + ("MAIN" to "Main feed")
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            sides.forEach { (type, name) -> matchStreamRow(match, play, onExpand, "$type · ${name.orEmpty()}", type) }
            if (match.highlightsCount > 0) MultiViewOptionButton("Highlights", false, onHighlights)
        }
    }
}

/** A site's tab: its name. */
@Composable
fun SportsTileContent(selected: Boolean, site: SportsSite) {
    LabelTextComposable(selected, site.name, 1)()
}

/** A site's channel: its logo (a plain disc without one), name and id, and a LIVE badge. */
@Composable
fun StreamCardContent(channel: SiteChannel) {
    Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        if (channel.logoUrl.isNullOrBlank()) {
            Box(Modifier.size(28.dp).clip(CircleShape).background(Color(0xFF334155)), contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.LiveTv, null, tint = Color(0xFF94A3B8), modifier = Modifier.size(16.dp))
            }
        } else {
            CachedTeamLogo(channel.logoUrl, Modifier.size(28.dp).clip(CircleShape))
        }
        Column(Modifier.weight(1f)) {
            Text(channel.channelName, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 13.sp)
            Text(channel.channelId, color = Color(0xFF94A3B8), fontSize = 11.sp)
        }
        Surface(shape = RoundedCornerShape(4.dp), color = Color(0xFFEF4444)) {
            Text("LIVE", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
        }
    }
}

/** Whether the panel behind [state] is unfolded. */
fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

/**
 * The stream selection of [slot] as a centred panel over the grid (the grid is not in quad
 * view): [MultiViewStreamSelectionModal] with the games not yet in a tile ([inTiles]) first and
 * the [expanded] one unfolded.
 */
@Composable
fun primaryOverlay(
    title: String, onHighlights: (MatchInfo) -> Unit, isLoading: Boolean, showFilters: Boolean, matches: List<MatchInfo>,
    matchResolver: Function3<*, *, *, *>, selectedSiteId: String, selectedFilter: String, sites: List<SportsSite>,
    channelResolver: Function3<*, *, *, *>, onSiteSelected: (String) -> Unit, onFilterSelected: (String) -> Unit, slot: Int,
    onClose: () -> Unit, onDismiss: () -> Unit, channels: List<SiteChannel>, onExpand: (MatchInfo) -> Unit, inTiles: List<MatchInfo>,
    expanded: MutableState<MatchInfo?>
): Any {
    Box(Modifier.fillMaxWidth(0.92f).fillMaxHeight(0.92f).clip(RoundedCornerShape(16.dp))) {
        MultiViewStreamSelectionModal(
            slot, matches.sortedBy { it in inTiles }, expanded.value?.id, sites, channels, showFilters && !isLoading, selectedSiteId, selectedFilter,
            onSiteSelected, onClose, onFilterSelected, matchResolver, onExpand, channelResolver, onHighlights, onDismiss
        )
        Box(Modifier.align(Alignment.BottomEnd).padding(12.dp)) { captionText(title) }
    }
    return Unit
}

/** The stream selection of [slot] over the whole screen (the grid is in quad view). */
@Composable
fun secondaryOverlay(
    title: String, onHighlights: (MatchInfo) -> Unit, isLoading: Boolean, showFilters: Boolean, matches: List<MatchInfo>,
    matchResolver: Function3<*, *, *, *>, selectedSiteId: String, selectedFilter: String, sites: List<SportsSite>,
    channelResolver: Function3<*, *, *, *>, onSiteSelected: (String) -> Unit, onFilterSelected: (String) -> Unit, slot: Int,
    onClose: () -> Unit, onDismiss: () -> Unit, channels: List<SiteChannel>, onExpand: (MatchInfo) -> Unit, inTiles: List<MatchInfo>,
    expanded: MutableState<MatchInfo?>
): Any {
    Box(Modifier.fillMaxSize()) {
        MultiViewStreamSelectionModal(
            slot, matches.sortedBy { it in inTiles }, expanded.value?.id, sites, channels, showFilters && !isLoading, selectedSiteId, selectedFilter,
            onSiteSelected, onClose, onFilterSelected, matchResolver, onExpand, channelResolver, onHighlights, onDismiss
        )
        Box(Modifier.align(Alignment.BottomEnd).padding(12.dp)) { captionText(title) }
    }
    return Unit
}

/**
 * The stream selection of [slot]: the sites as tabs and the selected site's [channels], the sport
 * filters, and the [matches] of the filter; the game [openMatchId] offers its feeds. A channel is
 * played in the slot through [channelResolver] (channel, site id, site name), a feed through
 * [matchResolver] (game, feed type, no URL); both resolve through the sites' view model.
 */
@Composable
fun MultiViewStreamSelectionModal(
    slot: Int,
    matches: List<MatchInfo>,
    openMatchId: String?,
    sites: List<SportsSite>,
    channels: List<SiteChannel>,
    showFilters: Boolean,
    selectedSiteId: String,
    selectedFilter: String,
    onSiteSelected: (String) -> Unit,
    onClose: () -> Unit,
    onFilterSelected: (String) -> Unit,
    matchResolver: Function3<*, *, *, *>,
    onExpand: (MatchInfo) -> Unit,
    channelResolver: Function3<*, *, *, *>,
    onHighlights: (MatchInfo) -> Unit,
    onDismiss: () -> Unit
) {
    val site = sites.firstOrNull { it.id == selectedSiteId }
    val filters = listOf("All") + matches.map { it.sport.uppercase() }.distinct()
    val shown = matches.filter { matchesSport(it, selectedFilter) }
    Column(
        Modifier.fillMaxSize().background(Color(0xFF0B0F19)).padding(16.dp).testTag("stream_selection"),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            headerText("Slot ${slot + 1}")
            Spacer(Modifier.weight(1f))
            MultiViewOptionButton("Back", false, onDismiss)
            Spacer(Modifier.width(6.dp))
            MultiViewOptionButton("Close", false, onClose)
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            val item = MultiViewStreamSelectionModalItem1(sites, selectedSiteId) { chosen -> StringValueRunnable(onSiteSelected, chosen, 0).invoke() }
            items(sites.size, key = { sites[it].id }) { item.invoke(this, it) }
        }
        if (showFilters) LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            val item = MultiViewStreamSelectionModalItem2(filters, selectedFilter, onFilterSelected)
            items(filters.size) { item.invoke(this, it) }
        }
        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                item { captionText(site?.name?.let { "$it channels" } ?: "Channels") }
                val item = MultiViewStreamSelectionModalItem8(channels, channelResolver, site?.id ?: selectedSiteId, site?.name ?: selectedSiteId)
                items(channels.size, key = { channels[it].channelId }) { item.invoke(this, it) }
            }
            LazyColumn(Modifier.weight(1.4f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item { captionText(if (shown.isEmpty()) "No games" else "Games") }
                val item = MultiViewStreamSelectionModalItem10(shown, matchResolver, onExpand, onHighlights)
                items(shown.size, key = { shown[it].id }) { index ->
                    val match = shown[index]
                    if (match.id == openMatchId) item.invoke(this, index)
                    else matchStreamCard(match, { _, _ -> }, { onExpand(match) }, "${match.streams.size} feeds", "MAIN")
                }
            }
        }
    }
}

/** Over a tile that waits: a spinner while its feed loads, a note when it has no playable feed. */
@Composable
fun tileStatusOverlay(isWaiting: Boolean, tile: MultiViewTile): Any {
    if (isWaiting) {
        if (tileFeeds(tile).isEmpty()) renderStatusText("No playable stream") else CircularProgressIndicator(Modifier.size(28.dp), color = Color(0xFF00E5FF))
    }
    return Unit
}
