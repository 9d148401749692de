package com.zalvatia.focustv.ui.screens

import android.Manifest
import android.app.Activity
import android.app.PictureInPictureParams
import android.widget.Toast
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.chat.GameFinderClient
import app.player.ChannelListFilter
import app.sports.GameFinderViewModel
import app.sports.SportsSite
import app.sports.SportsSitesUiState
import app.sports3.SiteChannel
import app.sports3.SiteMatch
import app.sports2.LiveSportsViewModel
import app.sports3.SiteStreamKey
import app.ui.multiview.StringConsumer
import com.zalvatia.focustv.FocusTvApplication
import com.zalvatia.focustv.ui.components.NativeGameFinderContent
import com.zalvatia.focustv.ui.multiview.MultiViewScreen
import app.ui.multiview.MatchNavigator
import app.ui.multiview.toMatchInfo
import kotlinx.coroutines.flow.first
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.guide.GuideState
import app.player.ChannelActionHandler
import app.player.LoadFeedCoroutine
import app.player.Offer
import app.player.ResetStreamStateAction
import app.sports.MainViewModel
import app.sports.PlayerUiState
import com.zalvatia.focustv.chat.ChatUiState
import com.zalvatia.focustv.core.design.components.ShimmerBox
import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.ui.components.AnimatedFocusTVBackground
import com.zalvatia.focustv.ui.components.LoginButton
import com.zalvatia.focustv.ui.components.PaymentSubscriptionDialog
import com.zalvatia.focustv.ui.components.SlideOutChatPanel
import com.zalvatia.focustv.ui.components.badgeCountContent
import com.zalvatia.focustv.ui.components.SignupDialog
import com.zalvatia.focustv.ui.components.StartupLoadingScreen
import dashboard.PaymentUiState
import dashboard.PaymentViewModel
import handlers.ContextCallback
import handlers.RegisterCallback
import kotlinx.coroutines.launch

/** The app's main screen: it collects the view models' states and shows them. */
@Composable
fun MainScreen(viewModel: MainViewModel, epgRepository: EpgRepository) {
    val state by viewModel.uiState.collectAsState()
    val chatState by viewModel.chatViewModel.uiState.collectAsState()
    val guideState by viewModel.guideStateFlow.collectAsState()
    val paymentState by viewModel.paymentViewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    val permissionLauncher: ManagedActivityResultLauncher<String, Boolean> =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    val isTv = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    @Suppress("UNCHECKED_CAST")
    MainScreen(
        state, viewModel, Manifest.permission.POST_NOTIFICATIONS, chatState, epgRepository, guideState, paymentState,
        viewModel.paymentViewModel, permissionLauncher as ActivityResultLauncher<Any?>, context, isTv
    )
}

/**
 * The main screen for one [state]: the startup loading screen until the first channels arrive,
 * then the packages and the channel grid; the login screen and the sign-up dialog over them.
 * [permission] is what [launcher] asks for.
 */
@Composable
fun MainScreen(
    state: PlayerUiState,
    viewModel: MainViewModel,
    permission: String,
    chatState: ChatUiState,
    epgRepository: EpgRepository,
    guideState: GuideState,
    paymentState: PaymentUiState,
    paymentViewModel: PaymentViewModel,
    launcher: ActivityResultLauncher<Any?>,
    context: Context,
    isTv: Boolean
) {
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize()) {
        AnimatedFocusTVBackground()
        if (state.channels.isEmpty() && (state.isLoading || state.loadFailed)) {
            StartupLoadingScreen(
                isError = state.loadFailed,
                message = state.errorMessage ?: "Loading channels",
                onRetry = { viewModel.retryLoad() }
            )
        } else {
            Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                val search: @Composable (Modifier) -> Unit = { modifier ->
                    OutlinedTextField(
                        value = state.searchQuery,
                        onValueChange = { viewModel.onSearchQueryChange(it) },
                        modifier = modifier.testTag("channel_search"),
                        placeholder = { Text("Search channels") },
                        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                        trailingIcon = {
                            if (state.searchQuery.isNotEmpty()) {
                                TextButton(onClick = ResetStreamStateAction(viewModel, 1) as () -> Unit) { Text("Clear") }
                            }
                        },
                        singleLine = true
                    )
                }
                val actions = @Composable {
                    IconButton(onClick = { viewModel.toggleChatPanel() }, modifier = Modifier.testTag("open_chat")) {
                        Icon(Icons.Filled.SupportAgent, contentDescription = "Live support", tint = Color(0xFF06B6D4))
                    }
                    if (chatState.unreadCount > 0) badgeCountContent(chatState.unreadCount)
                    MainScreenButtons(viewModel)
                }
                // A narrow screen (a phone held upright) gives the buttons and the search field lines of their own.
                val narrow = !isTv && LocalConfiguration.current.screenWidthDp < 600
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text("FocusTV", color = Color.White, fontSize = 24.sp)
                    if (narrow) Spacer(Modifier.weight(1f)) else search(Modifier.weight(1f))
                    if (!narrow) actions()
                    if (!state.authorized) {
                        TextButton(onClick = { viewModel.uiState.value = viewModel.uiState.value.copy(showSignupDialog = true) }) {
                            Text("Sign Up", color = Color(0xFF06B6D4))
                        }
                        LoginButton(onClick = { viewModel.showLogin() })
                    }
                }
                if (narrow) {
                    Row(verticalAlignment = Alignment.CenterVertically) { actions() }
                    search(Modifier.fillMaxWidth())
                }
                val filters = listOf("All", "Free", "Favorites") + state.packages.map { it.name }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(sportsPanels) { name ->
                        FilterChip(
                            selected = state.filter == name,
                            onClick = { viewModel.uiState.value = viewModel.uiState.value.copy(filter = if (state.filter == name) "All" else name) },
                            label = { Text(name) },
                            colors = FilterChipDefaults.filterChipColors(
                                labelColor = Color(0xFFCBD5E1),
                                selectedContainerColor = Color(0xFF6366F1),
                                selectedLabelColor = Color.White
                            )
                        )
                    }
                    items(filters) { name ->
                        val pkg = state.packages.firstOrNull { it.name == name }
                        val locked = pkg != null && !pkg.accessible && !pkg.isFree
                        FilterChip(
                            selected = state.selectedCategory == name,
                            onClick = {
                                if (locked && !state.authorized) {
                                    // Signing in reopens this package afterwards.
                                    viewModel.setSelectedPackage(name)
                                    viewModel.showLogin()
                                } else if (locked) {
                                    viewModel.selectPackage(name)
                                } else {
                                    viewModel.uiState.value = viewModel.uiState.value.copy(filter = "All")
                                    scope.launch { epgRepository.setCategory(name) }
                                }
                            },
                            label = { Text(name) },
                            leadingIcon = if (locked) ({ Icon(Icons.Filled.Lock, contentDescription = "Locked", Modifier.size(16.dp)) }) else null,
                            colors = FilterChipDefaults.filterChipColors(
                                labelColor = Color(0xFFCBD5E1),
                                selectedContainerColor = Color(0xFF06B6D4),
                                selectedLabelColor = Color.Black
                            )
                        )
                    }
                }
                if (state.filter in sportsPanels) {
                    SportsPanel(state.filter, state, viewModel)
                } else if (state.channels.isEmpty()) {
                    Text(
                        if (state.isLoading) "Loading channels" else "No channels here",
                        color = Color(0xFF94A3B8),
                        modifier = Modifier.padding(top = 24.dp)
                    )
                }
                val onChannel = ChannelActionHandler(viewModel, state, 3)
                if (state.filter !in sportsPanels) LazyVerticalGrid(GridCells.Fixed(if (isTv) 4 else if (narrow) 1 else 3), horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    itemsIndexed(state.channels, key = { _, channel -> channel.code }) { index, channel ->
                        val locked = state.packages.any { it.name == channel.packageName && !it.accessible && !it.isFree }
                        ChannelCard(
                            channel = channel,
                            selected = channel.code == state.selectedChannelCode,
                            locked = locked,
                            onClick = { onChannel(index) },
                            onFavorite = { scope.launch { epgRepository.toggleFavorite(channel.code) } }
                        )
                    }
                }
            }
        }
        if (state.isLoading && state.channels.isNotEmpty()) {
            ShimmerBox(Modifier.align(Alignment.TopCenter).fillMaxWidth().height(3.dp))
        }
        if (state.loginError) {
            @Suppress("UNCHECKED_CAST")
            LoginScreen(
                onBack = { viewModel.dismissLogin() },
                onDismiss = { viewModel.dismissLogin() },
                // The sign-in runs in the view model's scope; the screen waits for it.
                onLogin = { request -> viewModel.viewModelScope.launch { viewModel.login(request) }.join() },
                onSignup = LoadFeedCoroutine(viewModel, state, context, null) as suspend (String, String) -> Unit
            )
            state.errorMessage?.let {
                Text(
                    it,
                    color = Color(0xFFF87171),
                    modifier = Modifier.align(Alignment.BottomCenter).padding(32.dp).testTag("login_error")
                )
            }
        }
        val selected = state.selectedChannel
        if (selected != null) {
            PlayerHost(selected, state, viewModel, epgRepository)
        } else if (state.streamReady && state.selectedStream != null) {
            @Suppress("UNCHECKED_CAST")
            DirectStreamScreen(state.selectedStream, state.streams, onBack = ResetStreamStateAction(viewModel, 0) as () -> Unit)
        }
        // Multi-view over the rest (player, sports panels); Exit or Back goes back to them.
        if (viewModel.multiViewOpen.collectAsState().value) {
            MultiViewScreen(viewModel<MatchNavigator>(factory = MatchNavigator.Factory), viewModel.sportsViewModel) { viewModel.multiViewOpen.value = false }
        }
        if (state.packageOpen) {
            PaymentSubscriptionDialog(
                paymentViewModel,
                // A push or the notification centre names no package: a tier unlocks all of FocusTV.
                state.pendingPackage ?: "FocusTV",
                onDismiss = { viewModel.closePackage() },
                onRefreshStatus = { viewModel.refreshSubscriptionStatus() },
                onManage = { viewModel.openSubscriptionManagement() }
            )
        }
        val uriHandler = LocalUriHandler.current
        // Opened once, so that Manage opens the same portal page again.
        LaunchedEffect(state.subscriptionManageUrl) {
            state.subscriptionManageUrl?.let { uriHandler.openUri(it); viewModel.uiState.value = viewModel.uiState.value.copy(subscriptionManageUrl = null) }
        }
        if (state.showSignupDialog) {
            val signupLoading = remember { mutableStateOf(false) }
            SignupDialog(
                onSignup = { username, email, password ->
                    signupLoading.value = true
                    viewModel.register(username, email, password, { signupLoading.value = false; RegisterCallback(state, viewModel, 0)() },
                        { signupLoading.value = false; ContextCallback(context, 0)(it) })
                },
                onDismiss = { viewModel.uiState.value = viewModel.uiState.value.copy(showSignupDialog = false) },
                loading = signupLoading
            )
        }
        MainScreenDialogs(state, viewModel, epgRepository, guideState, isTv)
        // The support chat slides in over everything else.
        SlideOutChatPanel(viewModel.chatViewModel, onClose = { viewModel.toggleChatPanel() })
    }
}

/** The main screen's sports panels, shown in place of the channel grid by their chips. */
private val sportsPanels = listOf("Sports", "Sites", "Game Finder")

/**
 * A sports panel: live scores and sites (NativeGameFinderContent), the sites screen, or the Sling
 * game finder. A stream goes to the direct-stream player; an offer or a named channel to the
 * channel player.
 */
@Composable
private fun SportsPanel(panel: String, state: PlayerUiState, viewModel: MainViewModel) {
    val context = LocalContext.current
    val application = context.applicationContext as FocusTvApplication
    val liveSports: LiveSportsViewModel = viewModel(factory = viewModelFactory { initializer { LiveSportsViewModel(application) } })
    val gameFinder: GameFinderViewModel = viewModel(factory = viewModelFactory {
        initializer { GameFinderViewModel(application.appContainer.gameFinderRepository.value as GameFinderClient) }
    })
    val sites = viewModel.sportsViewModel
    // MultiLambda case 0: a site channel plays through its site's playable URL.
    val onSiteChannel: (String) -> Unit = { id ->
        val url = sites.getPlayableUrl(id)
        if (url != null) viewModel.updateStreams(url, emptyList())
        else Toast.makeText(context, "This site has no playable stream source yet", Toast.LENGTH_LONG).show()
    }
    @Suppress("UNCHECKED_CAST")
    val onOffer = ChannelActionHandler(viewModel, state, 1) as (Offer) -> Unit
    val close = { viewModel.uiState.value = viewModel.uiState.value.copy(filter = "All") }
    val navigator = viewModel<MatchNavigator>(factory = MatchNavigator.Factory)
    val openMultiView = { viewModel.multiViewOpen.value = true }
    when (panel) {
        "Sports" -> NativeGameFinderContent(
            liveSports, sites, gameFinder,
            onPlay = { viewModel.updateStreams(it, emptyList()) },
            onSiteChannel = onSiteChannel,
            onChannelSearch = { name ->
                state.channels.firstOrNull { it.title.equals(name, true) || it.callSign.equals(name, true) }?.let { viewModel.onChannelSelected(it) }
            },
            onOfferSelected = onOffer,
            matchNavigator = navigator,
            onOpenMultiView = openMultiView
        )
        "Sites" -> {
            val sitesState by sites.getUiState().collectAsState()
            val site = sitesState as SportsSitesUiState
            @Suppress("UNCHECKED_CAST")
            SportsSitesScreen(
                site.sites as List<SportsSite>, site.selectedSiteId.orEmpty(), site.channels as List<SiteChannel>,
                site.matches as List<SiteMatch>, site.isLoading, site.error,
                onSiteSelected = StringConsumer(sites, 0) as (String) -> Unit,
                onChannelSelected = onSiteChannel,
                onMatchSelected = { match -> (match.streams.firstOrNull() as SiteStreamKey?)?.let { onSiteChannel(it.resolutionQuery) } },
                onRefresh = { sites.refresh() },
                onBack = close,
                onMultiView = { match ->
                    val feed = match.streams.firstOrNull() as SiteStreamKey?
                    navigator.addToDock(match.toMatchInfo(), feed?.let { sites.resolvePlayableUrl(it.siteId, it.resolutionQuery) })
                    openMultiView()
                }
            )
        }
        else -> GameFinderScreen(gameFinder, onOfferSelected = onOffer, onBack = close)
    }
}

/**
 * The player over the main screen for the selected channel. Its channel list keeps the selected
 * channel (ChannelListFilter); the guide key shows the mini guide; leaving it stops playback and
 * clears the selection.
 */
@Composable
private fun PlayerHost(selected: Channel, state: PlayerUiState, viewModel: MainViewModel, epgRepository: EpgRepository) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    val channels by remember(state) { derivedStateOf(ChannelListFilter(state, 0) as () -> List<Channel>) }
    val index = channels.indexOfFirst { it.code == selected.code }
    var muted by remember { mutableStateOf(false) }
    // Leaving runs the player's stop (PlaybackStopCoroutine), which then clears the selection.
    var leaving by remember { mutableStateOf(false) }
    val locked = state.channels.filter { channel -> state.packages.any { it.name == channel.packageName && !it.accessible && !it.isFree } }
        .map { it.code }.toSet()
    VideoPlayerScreen(
        channels, index, false, { viewModel.onChannelSelected(it) }, { leaving = true }, selected.code, { viewModel.tuneChannel(it) },
        epgRepository, locked, leaving, { if (it) viewModel.clearSelection() }, muted, viewModel.chatViewModel,
        index, { viewModel.showMiniGuide() }, channels, { viewModel.openSearch() }, channels.map { it.code }, null, { i -> channels.getOrNull(i)?.let { viewModel.onChannelSelected(it) } },
        { viewModel.toggleChatPanel() },
        state.fullscreen, { if (it) viewModel.showFullscreen() else viewModel.exitFullscreen() }, state.decoderMode, {}, state.userTier, null, 0, true,
        { visible -> viewModel.uiState.value = viewModel.uiState.value.copy(overlayVisible = visible) },
        { viewModel.openSettings() }, { viewModel.toggleDecoder() }, { viewModel.openSettings() }, { muted = !muted },
        { scope.launch { epgRepository.toggleFavorite(selected.code) } }, {}, { viewModel.multiViewOpen.value = true }, {},
        {
            // Picture-in-picture follows the settings' is_pip_enabled preference.
            scope.launch {
                if (epgRepository.pipEnabled.first()) (context as? Activity)?.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            }
        },
        { viewModel.tuneChannel(it) },
        matchNavigator = viewModel<MatchNavigator>(factory = MatchNavigator.Factory)
    )
}

/** A channel tile: initials for the logo, the name and package, a favourite star and a lock. */
@Composable
private fun ChannelCard(channel: Channel, selected: Boolean, locked: Boolean, onClick: () -> Unit, onFavorite: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color(0xCC111827), RoundedCornerShape(12.dp))
            .border(2.dp, if (selected) Color(0xFF06B6D4) else Color(0xFF1F2937), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp)
            .testTag("channel_" + channel.code),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier.size(40.dp).background(Color(0xFF1E293B), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) { Text(channel.title.take(2).uppercase(), color = Color(0xFF06B6D4)) }
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(channel.title, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(channel.packageName, color = Color(0xFF94A3B8), fontSize = 12.sp, maxLines = 1)
        }
        if (locked) Icon(Icons.Filled.Lock, contentDescription = "Locked", tint = Color(0xFFF59E0B), modifier = Modifier.size(18.dp))
        IconButton(onClick = onFavorite, modifier = Modifier.testTag("favorite_" + channel.code)) {
            Icon(
                if (channel.isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder,
                contentDescription = if (channel.isFavorite) "Remove from favourites" else "Add to favourites",
                tint = if (channel.isFavorite) Color(0xFFFACC15) else Color(0xFF64748B)
            )
        }
    }
}

/**
 * The channel that plays a game-finder offer: a listed channel with the offer's channel id or call
 * sign, else one made from the offer; either way it carries the offer's qvt.
 */
fun findChannelForOffer(offer: Offer, channels: List<Channel>): Channel {
    val listed = channels.firstOrNull { it.code == offer.channelGuid }
        ?: channels.firstOrNull { it.callSign.equals(offer.channelCallSign, true) || it.title.equals(offer.channelCallSign, true) }
    val channel = listed ?: Channel(
        offer.channelCallSign ?: offer.title,
        offer.channelGuid ?: offer.title,
        offer.channelImage?.url.orEmpty(),
        "#FF000000",
        ""
    )
    return channel.copy(gameFinderQvt = offer.qvt)
}
