package com.zalvatia.focustv.ui.screens

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.drm.LicenseCallback
import app.drm.LicenseRepository
import app.playback.PlaybackState
import app.player.ChannelSelectHandler
import app.player.ChatBackHandler
import app.player.IntFactory
import app.player.ListIndexInvoker
import app.player.ChannelTileClick
import app.player.PlayPauseAction
import app.player.PlaybackStopCoroutine
import app.player.PlayerCloseAction
import app.player.SwipeGestureHandler
import app.player.TrackSubtitleCoroutine
import app.player.VideoKeyHandler
import app.sports.ViewModelFactory
import app.sports.VideoPlayerViewModel
import app.sports.loadStreamInfo
import app.stream.auth.DirectvAuthRepository
import app.ui.multiview.MatchNavigator
import app.update2.DecoderMode
import com.zalvatia.focustv.FocusTvApplication
import com.zalvatia.focustv.chat.ChatViewModel
import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.feature.stream.data.remote.DirectvApiService
import com.zalvatia.focustv.payment.data.model.UserTier
import com.zalvatia.focustv.ui.components.PlayerControlsOverlay
import guide.GuideChannel
import guide.GuideSchedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import playback.RenderersFactory
import store.TokenDataStore
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The live player for a panel channel. The channel at [channelIndex] plays through
 * VideoPlayerViewModel's access check and fallback chain; a candidate that fails in the player
 * moves the chain on. Keys go through VideoKeyHandler, a vertical swipe changes channel, the menu
 * (long centre press or the menu key) offers the channel grid, layouts and the guide. Leaving the
 * screen, or [isLoading] turning true, stops playback and the realtime session.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerScreen(
    channels: List<Channel>,
    channelIndex: Int,
    isListMode: Boolean,
    onChannelChanged: ((Channel) -> Unit)?,
    onBack: () -> Unit,
    selectedCode: String?,
    onChannelCodeChanged: (String) -> Unit,
    epgRepository: EpgRepository?,
    lockedCodes: Set<String>,
    isLoading: Boolean,
    onLoadingChanged: ((Boolean) -> Unit)?,
    isMuted: Boolean,
    chatViewModel: ChatViewModel?,
    index: Int,
    onGuide: (() -> Unit)?,
    items: List<Channel>,
    onSearch: (() -> Unit)?,
    codes: List<String>,
    title: String?,
    onItemSelected: (Int) -> Unit,
    onChat: () -> Unit,
    isFullscreen: Boolean,
    onFullscreenToggled: (Boolean) -> Unit,
    decoderMode: DecoderMode,
    onRetry: () -> Unit,
    userTier: UserTier?,
    retryCount: Int?,
    trackIndex: Int,
    isLive: Boolean,
    onOverlayVisibleChanged: (Boolean) -> Unit,
    onSettings: () -> Unit,
    onDecoderToggle: () -> Unit,
    onQuality: () -> Unit,
    onMuteToggle: () -> Unit,
    onFavorite: () -> Unit,
    onSubtitlesToggled: (Boolean) -> Unit,
    onMultiView: () -> Unit,
    onTrackIndexSelected: (Int) -> Unit,
    onPictureInPicture: () -> Unit,
    onCodeSelected: (String) -> Unit,
    matchNavigator: MatchNavigator? = null,
) {
    val context = LocalContext.current
    // The application must be FocusTvApplication, or this cast throws.
    val container = (context.applicationContext as FocusTvApplication).appContainer
    // Scoped to the ViewModelStoreOwner, not to this composable.
    val viewModel: VideoPlayerViewModel = viewModel(factory = ViewModelFactory(container))
    val scope = rememberCoroutineScope()

    // Null when channelIndex is out of range; then nothing loads and the player stays empty.
    val selectedChannel = remember { mutableStateOf(channels.getOrNull(channelIndex)) }
    val channelSource = remember(calculation = IntFactory(channelIndex, 0) as () -> MutableIntState)
    val loadingState = rememberUpdatedState(isLoading) as MutableState<Boolean>
    val overlayVisible = remember { mutableStateOf(false) }
    val aspectMode = remember { mutableStateOf(0) }
    val channelListVisible = remember { mutableStateOf(false) }
    val aspectRatio = remember { mutableStateOf("2x1") }
    val focusState = remember { mutableIntStateOf(0) }
    val lastKeyDownTime = remember { mutableStateOf(0L) }
    val longPressTriggered = remember { mutableStateOf(false) }
    val selectedCodeState = remember { mutableStateOf(selectedCode) }
    val subtitleState = remember { mutableStateOf(false) }
    val controlsVisible = remember { mutableStateOf(true) }
    val isBuffering = remember { mutableStateOf(true) }
    val isPlaying = remember { mutableStateOf(false) }
    val resizeMode = remember { mutableIntStateOf(AspectRatioFrameLayout.RESIZE_MODE_FIT) }
    // Bumping it reruns the load effect below.
    val retryKey = remember { mutableLongStateOf(0L) }
    // Slot n of the channel grid shows channels[indexMap[n]].
    val indexMap = remember { mutableStateListOf(0, 1, 2, 3) }
    val focusRequester = remember { FocusRequester() }

    // An index outside channels still moves channelSource but keeps the channel already showing.
    LaunchedEffect(channelIndex) {
        channelSource.intValue = channelIndex
        channels.getOrNull(channelIndex)?.let { selectedChannel.value = it }
    }

    // Keyed on decoderMode: a new mode builds a new player, and DisposableEffect(player) releases
    // the old one.
    val player = remember(decoderMode) {
        ExoPlayer.Builder(context).setRenderersFactory(RenderersFactory.create(context, decoderMode)).build()
    }
    val playbackState by viewModel.playbackState.collectAsState()
    val channel = selectedChannel.value

    // The chain runs again for each channel and each retry; a player error moves it on.
    LaunchedEffect(channel, retryKey.longValue) {
        if (channel != null) {
            viewModel.playbackState.value = PlaybackState.Loading
            viewModel.streamLoadJob = launch { viewModel.loadStreamInfo(channel, null) }
        }
    }
    // A new player (another decoder mode) takes up the current source too.
    LaunchedEffect(playbackState, player) {
        when (val state = playbackState) {
            is PlaybackState.Source -> {
                playSource(player, state, context)
                viewModel.currentStream = player.currentMediaItem?.localConfiguration?.uri?.toString()
                viewModel.streams = viewModel.candidateList
                viewModel.streamIndex = viewModel.candidateIndex
                viewModel.isStreaming = true
            }
            is PlaybackState.Error -> player.stop()
            PlaybackState.Loading -> Unit
        }
    }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                isBuffering.value = state == Player.STATE_BUFFERING
            }

            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }

            // An error with no channel selected is ignored. Otherwise the chain moves to its next
            // candidate on the screen's scope, which ends when the screen leaves.
            override fun onPlayerError(error: PlaybackException) {
                val current = selectedChannel.value ?: return
                scope.launch { viewModel.advance(current) }
            }
        }
        player.addListener(listener)
        // The listener is removed before release, so a released player cannot write into this
        // screen's state.
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    // The view model outlives the screen: the next one starts from Loading, not this source.
    DisposableEffect(Unit) { onDispose { viewModel.resetSession(); viewModel.playbackState.value = PlaybackState.Loading } }
    BackHandler(onBack = onBack)
    LaunchedEffect(isLoading, block = PlaybackStopCoroutine(onLoadingChanged, viewModel, channels, loadingState, selectedChannel, overlayVisible, channelSource, null).asEffect())
    LaunchedEffect(subtitleState.value, player, block = TrackSubtitleCoroutine(player, subtitleState, null).asEffect())
    // Mute sets the volume to 0 and leaves the stream playing.
    LaunchedEffect(isMuted, player) { player.volume = if (isMuted) 0f else 1f }
    // Closing the grid goes back to the chosen channel (channelSource), whatever the menu showed in it.
    val gridOpened = remember { mutableStateOf(false) }
    // gridOpened still holds channelListVisible from the previous run. The restore therefore fires
    // only when the grid goes from open to closed, never on the first run.
    LaunchedEffect(channelListVisible.value) {
        if (!channelListVisible.value && isVlcReady(gridOpened)) {
            // Nothing changes when the index is out of range or that channel is already selected.
            channels.getOrNull(channelSource.intValue)?.takeIf { it != selectedChannel.value }?.let { selectedChannel.value = it }
        }
        gridOpened.value = channelListVisible.value
    }
    // Key events reach onKeyEvent only with focus; both layouts attach focusRequester and
    // focusable.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    val keyHandler = VideoKeyHandler(
        onGuide, channels, onChannelCodeChanged, isListMode, items, index, lockedCodes, onItemSelected, indexMap,
        onOverlayVisibleChanged, channel, codes, onCodeSelected, player, onSearch, onFullscreenToggled, isFullscreen,
        { on: Boolean -> subtitleState.value = on; onSubtitlesToggled(on) }, subtitleState.value, trackIndex, onTrackIndexSelected,
        overlayVisible, aspectMode, channelListVisible, aspectRatio, selectedChannel, focusState, lastKeyDownTime,
        longPressTriggered, selectedCodeState
    )
    val selectChannel = ChannelSelectHandler(
        channels, lockedCodes, onChannelChanged, context, onChannelChanged, channelSource, channelSource,
        remember { mutableStateOf(false) }, channelListVisible, overlayVisible
    )

    // A phone held upright gets the video above the station, channel and programme lists.
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
        MobilePortraitContent(
            Modifier.onKeyEvent { keyHandler.invoke(it) as Boolean }.focusRequester(focusRequester).focusable(),
            channels, channel, epgRepository, codes, selectedCode, onCodeSelected, chatViewModel, onBack,
            {
                PlayerVideo(player, resizeMode)
                // Retry both notifies the host and bumps retryKey, so the chain reruns even for
                // the same channel.
                PlaybackStatus(isBuffering.value, playbackState) { onRetry(); retryKey.longValue++ }
            }
        ) { index -> selectChannel.invoke(index) }
        // The portrait layout returns here. The menu, the channel grid, the controls overlay and
        // the swipe gesture therefore exist only in the landscape Box.
        return
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onKeyEvent { keyHandler.invoke(it) as Boolean }
            .focusRequester(focusRequester)
            .focusable()
            .pointerInput(items, index, SwipeGestureHandler(isListMode, { show: Boolean -> controlsVisible.value = show }, items, index, lockedCodes, onItemSelected, 0))
    ) {
        PlayerVideo(player, resizeMode)
        PlayerScreenContent(
            channel, channels, channelSource.intValue, channel?.code in lockedCodes, aspectMode.value, items, lockedCodes,
            isMuted, chatViewModel,
            { entry: Int -> ChannelTileClick(entry, onGuide, selectedChannel.value ?: channel, onChannelCodeChanged, aspectMode, channelListVisible, overlayVisible, aspectRatio).invoke() },
            onBack, { onFullscreenToggled(!isFullscreen) }, onSettings,
            { if (items.isNotEmpty()) onItemSelected(nextUnvisitedItem(items, index, -1, lockedCodes)) },
            { if (items.isNotEmpty()) onItemSelected(nextUnvisitedItem(items, index, 1, lockedCodes)) },
            onMultiView, codes, title ?: (playbackState as? PlaybackState.Source)?.streamLabel,
            { picked: Channel -> selectChannel.invoke(channels.indexOf(picked)) },
            overlayVisible.value,
            { onRetry(); retryKey.longValue++ },
            { overlayVisible.value = false }
        )
        // Drawn after PlayerScreenContent, whose Chat button would cover the grid's Exit row.
        if (channelListVisible.value) {
            // A slot maps through indexMap to a channel index before that channel is selected.
            ChannelGrid(channels, indexMap, aspectRatio.value, focusState, { channelListVisible.value = false }) { slot ->
                PlayerCloseAction(slot, { _: Boolean -> selectChannel.invoke(indexMap[slot]) }, focusState, 0).invoke()
            }
        }
        // Drawn after the grid, so the spinner and the error message stay on top of it.
        PlaybackStatus(isBuffering.value, playbackState) { onRetry(); retryKey.longValue++ }
        // The controls are hidden while the menu is open.
        if (channel != null && !overlayVisible.value) {
                    PlayerControlsOverlay(
                        channel, isPlaying.value, controlsVisible.value, isFullscreen, isMuted, onBack, onSettings,
                        onDecoderToggle, onQuality, 0, onMuteToggle, onChat, onFavorite,
                        { if (items.isNotEmpty()) onItemSelected(nextUnvisitedItem(items, index, -1, lockedCodes)) },
                        { if (items.isNotEmpty()) onItemSelected(nextUnvisitedItem(items, index, 1, lockedCodes)) },
                        onMultiView, false, Modifier.align(Alignment.BottomCenter),
                        { PlayPauseAction(player, isPlaying, 0).invoke() },
                        { onFullscreenToggled(!isFullscreen) },
                        { resizeMode.intValue = nextAspectMode(resizeMode.intValue) },
                        decoderMode, onPictureInPicture
                    )
        }
    }
}

/**
 * What shows over the video: the playing source (or [title]), the chat button with its unread
 * badge and the menu over the channel ([showOverlay]), whose four entries go to [onMenuEntry].
 */
@Composable
fun PlayerScreenContent(
    channel: Channel?,
    channels: List<Channel>,
    currentIndex: Int,
    isLocked: Boolean,
    selectedEntry: Int,
    items: List<Channel>,
    lockedCodes: Set<String>,
    muted: Boolean,
    chatViewModel: ChatViewModel?,
    onMenuEntry: (Int) -> Unit,
    onBack: () -> Unit,
    onFullscreen: () -> Unit,
    onSettings: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onMultiView: () -> Unit,
    codes: List<String>,
    title: String?,
    onChannelPicked: (Channel) -> Unit,
    showOverlay: Boolean,
    onRetry: () -> Unit,
    onClose: () -> Unit = {},
) {
    Box(Modifier.fillMaxSize()) {
        if (title != null) {
            Text(title, color = Color(0xFFCBD5E1), fontSize = 12.sp,
                modifier = Modifier.align(Alignment.TopEnd).padding(12.dp).background(Color(0x99000000)).padding(6.dp))
        }
        // With no chat model the unread count is zero and the chat button is not drawn.
        val unread = chatViewModel?.uiState?.collectAsState()?.value?.unreadCount ?: 0
        if (chatViewModel != null) {
            Text(if (unread > 0) "Chat ($unread)" else "Chat", color = Color.White,
                modifier = Modifier.align(Alignment.TopStart).padding(12.dp).clickable { chatViewModel.togglePanel() }
                    .background(Color(0xFF1E293B), RoundedCornerShape(6.dp)).padding(8.dp))
        }
        if (showOverlay && channel != null) {
            Column(
                Modifier.align(Alignment.CenterEnd).width(240.dp).background(Color(0xEE0F172A)).padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(channel.title, color = Color.White, fontSize = 16.sp)
                dividerBoxContent()
                // Entry numbers are positions in this list, and onMenuEntry and selectedEntry
                // compare against them. Reordering the labels changes what each number does.
                listOf("Watch", "Channel grid", "TV Guide", "Close").forEachIndexed { entry, label ->
                    Row(Modifier.fillMaxWidth().clickable { onMenuEntry(entry) }.padding(6.dp), verticalAlignment = Alignment.CenterVertically) {
                        if (entry == 2) tvGuideIconContent()
                        Text(label, color = if (entry == selectedEntry) Color(0xFF06B6D4) else Color(0xFFCBD5E1))
                    }
                }
            }
        }
    }
}

/**
 * The player on a phone held upright: the video on top, then the station row ([stations], the
 * host's channel codes: a tap tunes that code, as list mode's left and right keys step through
 * them), the channel list (a tap goes through the screen's picker, so a paid channel meets the
 * same access check) and the current channel's programmes from the last guide load. Back closes
 * the chat panel while it is open (ChatBackHandler), else it leaves the player.
 */
@Composable
private fun MobilePortraitContent(
    modifier: Modifier,
    channels: List<Channel>,
    channel: Channel?,
    epgRepository: EpgRepository?,
    stations: List<String>,
    selectedStation: String?,
    onStationClick: (String) -> Unit,
    chatViewModel: ChatViewModel?,
    onBack: () -> Unit,
    video: @Composable BoxScope.() -> Unit,
    onChannelClick: (Int) -> Unit,
) {
    val context = LocalContext.current
    // With no repository the guide is an empty map, so every programme list is empty.
    val guide by (epgRepository?.epgPrograms ?: MutableStateFlow(emptyMap())).collectAsState()
    val schedules = remember(guide) { guide.map { (code, programs) -> GuideSchedule(GuideChannel(code, null, code, null, null, null, null, false, 1), programs) } }
    val favorites = channels.filterTo(HashSet()) { it.isFavorite }
    // Passed to the rows as the current time; it moves on only when this recomposes.
    val now = System.currentTimeMillis()
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    // Registered after the screen's BackHandler, so while enabled it comes first.
    val chatOpen = chatViewModel?.uiState?.collectAsState()?.value?.isPanelOpen == true
    val chatBack = remember(chatViewModel) { ChatBackHandler(true, chatViewModel, onBack, mutableStateOf(false), mutableStateOf(false), mutableStateOf(false)) }
    // Runs after each committed composition, so the callback is enabled only while the chat panel
    // is open.
    SideEffect { chatBack.isEnabled = chatOpen }
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // If the dispatcher or the handler changes, the old callback is removed and the new one added.
    DisposableEffect(backDispatcher, chatBack) {
        backDispatcher?.addCallback(chatBack)
        onDispose { chatBack.remove() }
    }
    @Suppress("UNCHECKED_CAST")
    fun contentType(mode: Int, list: List<*>) = ListIndexInvoker(mode, list) as (Int) -> Any?
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        Column(modifier.fillMaxSize().background(Color.Black)) {
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f), content = video)
            LazyRow(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(stations.size, contentType = contentType(3, stations)) { MobilePortraitStationItem(stations, selectedStation.orEmpty(), onStationClick)(this, it) }
            }
            // Without a current channel, only the video and the station row show.
            if (channel != null) {
                LazyColumn(Modifier.weight(1f).padding(horizontal = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Keys pair code and position, such as "abc_0" and "abc_3", so channels
                    // sharing a code do not repeat a key.
                    items(channels.size, key = { "${channels[it].code}_$it" }, contentType = contentType(4, channels)) {
                        MobilePortraitChannelItem(channels, channel, favorites, schedules, onChannelClick, now, context)(this, it)
                    }
                }
                // Only the current channel's programmes; with no matching schedule the list is
                // empty.
                val programs = scheduleFor(schedules, channel)?.programs.orEmpty()
                LazyColumn(Modifier.weight(1f).padding(8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    items(programs.size, contentType = contentType(5, programs)) { MobilePortraitProgramItem(programs, timeFormat, now)(this, it) }
                }
            }
        }
    }
}

/** The video: ExoPlayer's PlayerView without its own controls or buffering wheel. */
@OptIn(UnstableApi::class)
@Composable
private fun PlayerVideo(player: ExoPlayer, resizeMode: MutableIntState) {
    // update runs on recomposition, so a new player or resize mode reaches the existing view.
    AndroidView(
        factory = { viewContext ->
            PlayerView(viewContext).apply {
                // The overlays supply the controls and PlaybackStatus draws the wheel, so the
                // view's own are turned off.
                useController = false
                // Keeps the last frame on screen when the player is reset, as on a stop or a new
                // source.
                setKeepContentOnPlayerReset(true)
                setShutterBackgroundColor(0)
                setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
            }
        },
        update = { view ->
            view.player = player
            view.resizeMode = resizeMode.intValue
        },
        modifier = Modifier.fillMaxSize()
    )
}

/** The buffering wheel, or a failed chain's message with Retry. */
@Composable
private fun BoxScope.PlaybackStatus(buffering: Boolean, playbackState: PlaybackState, onRetry: () -> Unit) {
    // The wheel gives way to the error message so it never covers Retry.
    PlayerBufferingIndicator(buffering && playbackState !is PlaybackState.Error)
    (playbackState as? PlaybackState.Error)?.let { error ->
        Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(error.message, color = Color.White, fontSize = 16.sp)
            Button(onClick = onRetry, modifier = Modifier.padding(top = 12.dp)) { Text("Retry") }
        }
    }
}

/** The channel grid (the player's own multi-view): two slots ("2x1") or four ("2x2"), the focused one outlined. */
@Composable
private fun ChannelGrid(channels: List<Channel>, indexMap: List<Int>, layout: String, focus: MutableIntState, onExit: () -> Unit, onSlot: (Int) -> Unit) {
    // "2x1" gives one row and any other layout two. slot = row * 2 + column, so row 1, column 0 is
    // slot 2. indexMap needs at least four entries for the two-row layout.
    Column(Modifier.fillMaxSize().background(Color(0xCC000000)).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(Modifier.clickable(onClick = onExit)) { exitMultiViewRowContent() }
        (0 until if (layout == "2x1") 1 else 2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                (0..1).forEach { column ->
                    val slot = row * 2 + column
                    // An index past the end of channels shows a dash.
                    Text(channels.getOrNull(indexMap[slot])?.title ?: "—", color = Color.White,
                        modifier = Modifier.width(200.dp)
                            .border(2.dp, if (focus.intValue == slot) Color(0xFF06B6D4) else Color(0xFF334155))
                            .clickable { onSlot(slot) }.padding(16.dp))
                }
            }
        }
    }
}

@Composable
fun PlayerBufferingIndicator(visible: Boolean) {
    if (visible) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color(0xFF06B6D4)) }
    }
}

/**
 * The step from a resolved source to ExoPlayer: the HLS manifest (else the DASH one) with its MIME
 * type set, since the local proxy's /manifest paths name none. A DirecTV source that carries a
 * content reference and play token gets Widevine with the DirecTV licence callback.
 */
@OptIn(UnstableApi::class)
fun playSource(player: ExoPlayer, source: PlaybackState.Source, context: Context) {
    val auth = source.auth
    // HLS is preferred, then the m3u8 URL, then DASH. With none of them, the player is left
    // untouched and keeps what it had.
    val url = auth.hlsManifestUrl ?: auth.m3u8Url ?: auth.dashManifestUrl ?: return
    // The DASH MIME type is used only when DASH is the one URL present.
    val item = MediaItem.Builder().setUri(url)
        .setMimeType(if (url == auth.dashManifestUrl && auth.hlsManifestUrl == null && auth.m3u8Url == null) MimeTypes.APPLICATION_MPD else MimeTypes.APPLICATION_M3U8)
    val contentId = source.dataVersion
    val playToken = source.hlsToken
    // Widevine is used only when both dataVersion and hlsToken are present; otherwise the item
    // plays without DRM.
    if (contentId != null && playToken != null) {
        val container = (context.applicationContext as FocusTvApplication).appContainer
        // A new licence repository is built for each source.
        val license = LicenseRepository(
            container.tokenDataStore.value as TokenDataStore,
            container.directvApi.value as DirectvApiService,
            (container.directvRepository.value as DirectvAuthRepository).deviceId
        )
        item.setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).build())
        // The provider hands out this one session manager for every item the factory builds.
        val drm = DefaultDrmSessionManager.Builder().build(LicenseCallback(license, contentId, playToken))
        player.setMediaSource(DefaultMediaSourceFactory(context).setDrmSessionManagerProvider { drm }.createMediaSource(item.build()))
    } else {
        player.setMediaItem(item.build())
    }
    // prepare comes first, and playWhenReady then starts playback as soon as enough is buffered.
    player.prepare()
    player.playWhenReady = true
}

/**
 * Cycles FIT, FILL, ZOOM and back to FIT; any other mode goes to FIT.
 */
private fun nextAspectMode(mode: Int) = when (mode) {
    AspectRatioFrameLayout.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_FILL
    AspectRatioFrameLayout.RESIZE_MODE_FILL -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
}

/**
 * Lets the effect objects above be passed as LaunchedEffect blocks.
 */
@Suppress("UNCHECKED_CAST")
private fun Any.asEffect() = this as suspend CoroutineScope.() -> Unit

/**
 * An exact code match against lockedCodes.
 */
fun isRestricted(channel: Channel, lockedCodes: Set<*>): Boolean = channel.code in lockedCodes

/** The next index from [index] in [direction], wrapping round and skipping locked channels. */
fun stepSelection(items: List<*>, index: Int, direction: Int, lockedCodes: Set<*>): Int {
    // At most size steps, and the last one lands back on index. With index 0, direction -1 and
    // five items, the order is 4, 3, 2, 1, 0. If every channel is locked, or the list is empty,
    // index comes back unchanged.
    for (step in 1..items.size) {
        val next = Math.floorMod(index + direction * step, items.size)
        val item = items[next]
        // Items that are not a Channel are never skipped.
        if (item !is Channel || !isRestricted(item, lockedCodes)) return next
    }
    return index
}

/**
 * Same result as stepSelection.
 */
fun nextUnvisitedItem(items: List<*>, index: Int, direction: Int, lockedCodes: Set<*>): Int =
    stepSelection(items, index, direction, lockedCodes)

fun isPanelVisible(state: MutableState<Boolean>): Boolean = state.value
fun setPanelVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
fun setSettingsVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
fun setInfoVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
fun isVlcReady(state: MutableState<Boolean>): Boolean = state.value
fun isChannelListVisible(state: MutableState<Boolean>): Boolean = state.value
fun isSubtitleOn(state: MutableState<Boolean>): Boolean = state.value
fun getAspectMode(state: MutableState<Int>): Int = state.value
fun setAspectMode(state: MutableState<Int>, mode: Int) { state.value = mode }
fun setFocusState(state: MutableIntState, slot: Int) { state.intValue = slot }
fun closePlayerContent(state: MutableIntState, slot: Int) { state.intValue = slot }

/** Whether [favorites] holds [channel], by code, as the rows tell the current channel. */
fun containsChannel(channel: Channel, favorites: Set<Channel>): Boolean = favorites.any { it.code == channel.code }

/** [channel]'s row of the guide: by channel id (the code, or the panel id), else by name. */
fun scheduleFor(schedules: List<GuideSchedule>, channel: Channel): GuideSchedule? =
    schedules.firstOrNull { it.channel.channelId == channel.code || it.channel.channelId == channel.panelChannelId }
        ?: schedules.firstOrNull { it.channel.channelName.equals(channel.title, ignoreCase = true) }
