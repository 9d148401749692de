/*
 * Holds the main screen's state for a TV app. It keeps one PlayerUiState in uiState, and every UI
 * action replaces it with a changed copy; a separate GuideState holds the program guide. The init
 * blocks restore the saved decoder mode, load notifications, follow the sports sites' state and
 * start StartupFlow. Login, retries and refreshes go through loadChannels, which fetches packages
 * and channels from the panel in parallel and falls back to the channel repository's cache, and
 * then through loadGuide. loadGuide builds rows from the panel's guide, matched against known
 * channels, or from the Directv repository when the panel fails. Longer tasks are handed to
 * MainViewModelCoroutine, PanelFetchCoroutine, StartupFlow and DeviceSessionAction, each of which
 * is given this view model.
 */
package app.sports

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.update2.DecoderMode
import guide.GuideChannel as EpgChannel
import guide.GuideProgram as EpgProgram
import guide.GuideSchedule as EpgRow
import app.core.PanelSignupAction
import app.guide.GuideState
import app.util.normalizePrograms
import com.zalvatia.focustv.FocusTvApplication
import com.zalvatia.focustv.chat.ChatViewModel
import com.zalvatia.focustv.data.LocalRepository
import com.zalvatia.focustv.data.local.TokenManager
import com.zalvatia.focustv.data.model.TvPackage
import com.zalvatia.focustv.data.repository.ChatRepository
import dashboard.PaymentViewModel
import notifications.NotificationHelper
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.LoginRequest
import com.zalvatia.focustv.data.model.PanelGuideChannel
import com.zalvatia.focustv.data.model.StreamSource
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Needs the application to be a FocusTvApplication, since init casts it to reach the app
 * container; any other Application class throws before the view model exists.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MainViewModel(application: Application) : AndroidViewModel(application) {

    private var collectJob        : Job? = null

    /**
     * Channel source shared by loadChannels and onVoiceCommand: loadChannels writes panel channels
     * into it or makes it load its cache, and onVoiceCommand reads its channels flow.
     */
    internal val channelRepository : com.zalvatia.focustv.data.EpgRepository
    lateinit var repository       : LocalRepository
    /**
     * Panel access; its tokenStore holds the token that loadChannels and loadGuide send, and login
     * saves a new token there.
     */
    internal val panelApi          : app.panel.PanelRepository
    /**
     * Second guide source, which loadGuide uses only when the panel guide throws or returns no
     * channels.
     */
    private val directvGuide      : app.stream.auth.DirectvAuthRepository
    /**
     * Keeps the user token and the panel credentials; init reads the token to set loggingIn, and
     * login writes the email and password after a successful sign-in.
     */
    private val tokenManager      : TokenManager
    val chatViewModel             : ChatViewModel
    val sportsViewModel           : SportsSitesViewModel
    val paymentViewModel          : PaymentViewModel

    /**
     * The casts assume the container's values hold these exact types; a mismatch throws
     * ClassCastException and the view model can't be built. ChatViewModel and SportsSitesViewModel
     * are constructed directly here, so each MainViewModel has its own instances.
     */
    init {
        val appContainer = (application as FocusTvApplication).appContainer
        application.getSharedPreferences("seed_prefs", Context.MODE_PRIVATE)
        channelRepository = appContainer.getMediaRepository()
        repository        = appContainer.localRepository.value as LocalRepository
        panelApi          = appContainer.getSessionRepository()
        directvGuide      = appContainer.directvRepository.value as app.stream.auth.DirectvAuthRepository
        tokenManager      = appContainer.getTokenManager()
        chatViewModel     = ChatViewModel(appContainer.chatRepository.value as ChatRepository)
        sportsViewModel   = SportsSitesViewModel()
        paymentViewModel  = appContainer.paymentViewModel.value as PaymentViewModel
    }

    val context: Context get() = getApplication()

    /**
     * True once a user token exists: init sets it from the stored token, and login sets it after a
     * successful sign-in.
     */
    internal val loggingIn         = MutableStateFlow(false)
    internal val isRetrying        = MutableStateFlow(false)
    internal var refreshJob       : Job? = null
    internal val loadedChannels    = MutableStateFlow(emptyList<TvPackage>())
    val purchasedPackages         = MutableStateFlow(emptySet<String>())
    /**
     * Starts empty, with a zero window and not loading. Being private, it is changed only by
     * loadGuide, and every path through loadGuide ends with isLoading false.
     */
    private val guideState        = MutableStateFlow(GuideState(emptyList(), 0L, 0L, "all", false))
    val guideStateFlow            = guideState.asStateFlow()
    /**
     * Panel guide channels keyed by external id (or id). Each successful panel guide load rebuilds
     * the map, and the Directv fallback empties it.
     */
    private val guideChannels     = MutableStateFlow(emptyMap<String, Channel>())
    @JvmField
    val uiState                   = MutableStateFlow(PlayerUiState())
    val uiStateFlow               = uiState.asStateFlow()

    init {
        // Shared, replayed stream of the selected channel code; started lazily on first subscriber
        uiState
            .map { it.selectedChannelCode }
            .distinctUntilChanged()
            .transformLatest { code -> emit(code) }
            .onStart { emit(null) }
            .catch { emit(null) }
            .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)
    }

    private val isRefreshing      = MutableStateFlow(false)

    init {
        MutableStateFlow<String?>(null)

        // Reads the same preferences file and key that toggleDecoder writes, so the last chosen
        // decoder survives a restart.
        val savedMode = application.getSharedPreferences("focustv_decoder_prefs", Context.MODE_PRIVATE)
            .getString("decoder_mode", "HARDWARE")
        // A missing or unknown saved name falls back to HARDWARE: valueOf throws
        // IllegalArgumentException for a name that isn't a DecoderMode constant, and the catch
        // handles it.
        val resolvedMode = try {
            DecoderMode.valueOf(savedMode ?: "HARDWARE")
        } catch (_: Exception) {
            DecoderMode.HARDWARE
        }
        uiState.value = uiState.value.copy(decoderMode = resolvedMode)

        // Fills notifications and unreadCount before any screen reads them.
        loadNotificationCount()

        viewModelScope.launch {
            // The notification list is reloaded on every sites update.
            sportsViewModel.getUiState().onEach { loadNotificationCount() }.collect()
        }
        // A null or blank stored token counts as logged out.
        viewModelScope.launch { loggingIn.value = !tokenManager.getUserToken().isNullOrBlank() }
        // Each launch runs on its own in viewModelScope, so these start without waiting on one
        // another and are cancelled when the view model is cleared.
        viewModelScope.launch { StartupFlow(this@MainViewModel).start() }
        viewModelScope.launch(block = MainViewModelCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    val windowSize                = mutableStateOf(0 to 0)

    /**
     * On failure it stores loginError and the message, then returns before any credential is
     * saved. On success it stores the panel credentials and copies the user token into the panel's
     * token store. Then it loads channels and the guide in turn, clears the error and closes the
     * package panel. If loadChannels throws, the exception leaves login and none of the later
     * state changes happen.
     */
    suspend fun login(request: LoginRequest) {
        try {
            repository.login(request)
        } catch (e: Exception) {
            Log.w("MainViewModel", "Login failed", e)
            uiState.value = uiState.value.copy(loginError = true, errorMessage = e.message ?: "Login failed")
            return
        }

        tokenManager.setPanelUsername(request.email)
        tokenManager.setPanelPassword(request.password)

        val newToken = tokenManager.getUserToken()
        // A blank token is not saved, so the store keeps whatever it held before.
        if (!newToken.isNullOrBlank()) panelApi.tokenStore.saveToken(newToken)

        loggingIn.value = true
        loadChannels()
        loadGuide()

        uiState.value = uiState.value.copy(loginError = false, packageOpen = false, errorMessage = null)

        // A package chosen before signing in is cleared here and passed to selectPackage, which
        // sets it again and reopens the package panel that the copy above closed.
        val pendingPackage = uiState.value.pendingPackage
        if (pendingPackage != null) {
            uiState.value = uiState.value.copy(pendingPackage = null)
            selectPackage(pendingPackage)
        }
    }

    /**
     * Fetches the package map and the channel list on Dispatchers.IO at the same time and awaits
     * both, so the wait is that of the slower fetch. A non-empty channel list goes to
     * channelRepository with each channel's package corrected from the map. Otherwise the
     * repository loads its cache, and loadCached returning false throws IOException, which
     * loadInitialChannels counts as a failed attempt.
     */
    suspend fun loadChannels() {
        // Without a stored token the panel answers as for a guest: free packages only.
        val token = panelApi.tokenStore.getToken().orEmpty()
        // Both casts act on PanelFetchCoroutine's untyped results; a value of another type throws
        // ClassCastException, which surfaces at await.
        val packagesJob = viewModelScope.async(Dispatchers.IO) { PanelFetchCoroutine(1, this@MainViewModel, token).fetchPanelPackages() as Map<*, *> }
        val channelsJob = viewModelScope.async(Dispatchers.IO) { PanelFetchCoroutine(0, this@MainViewModel, token).fetchPanelChannels() as Pair<List<Channel>, Boolean>? }
        val packages = packagesJob.await()
        val result = channelsJob.await()

        if (result != null && result.first.isNotEmpty()) {
            val channels = if (packages.isNotEmpty()) {
                result.first.map { channel ->
                    val packageName = packages[channel.panelChannelId ?: channel.code] as String? ?: channel.packageName
                    if (packageName != channel.packageName) channel.copy(packageName = packageName) else channel
                }
            } else {
                result.first
            }
            channelRepository.setChannels(channels)
            // result.second is passed on unchanged as the loaded-from-panel flag.
            channelRepository.setLoadedFromPanel(result.second)
            channelRepository.refresh()
            return
        }

        val loaded = withContext(Dispatchers.IO) { channelRepository.loadCached() }
        if (!loaded) throw IOException("Failed to load channels from panel")
        channelRepository.refresh()
    }

    fun updateStreams(url: String, backups: List<String>) {
        // The sites hand over playable URLs (local proxy URLs among them), which are used as they are
        fun resolve(candidate: String): String = candidate

        val primary = resolve(url)
        // Alternates drop blanks, the primary itself and duplicates, and keep their first order.
        // Example: url a with backups b, empty, a, b gives selectedStream a and streams [b].
        val alternates = backups
            .map { resolve(it) }
            .filter { it.isNotBlank() && it != primary }
            .distinct()

        // Fullscreen and zap mode move together: if either was on, both end up on, and if both
        // were off, both stay off.
        val keepFullscreen = uiState.value.fullscreen || uiState.value.isZapMode
        uiState.value = uiState.value.copy(
            fullscreen = keepFullscreen,
            isZapMode = keepFullscreen,
            streamReady = true,
            selectedStream = primary,
            streams = alternates
        )
    }

    /**
     * Calls loadChannels up to retries times. After each failed attempt except the last, it waits
     * and then multiplies the wait by 1.5. With the defaults the waits are 1000 ms and then 1500
     * ms, and no wait follows the third failure. retrying is true only while attempt 2 or later
     * runs. With retries of 0 or less, the loop never runs and uiState is left untouched.
     */
    suspend fun loadInitialChannels(retries: Int = 3, baseDelayMs: Long = 1000L) {
        var attempt = 0
        var delayMs = baseDelayMs
        while (attempt < retries) {
            val currentAttempt = attempt + 1
            uiState.value = uiState.value.copy(isLoading = true, errorMessage = null, retrying = currentAttempt > 1)
            try {
                loadChannels()
                uiState.value = uiState.value.copy(isLoading = false, errorMessage = null, retrying = false, loadFailed = false)
                // The guide loads in its own coroutine, so a successful call returns without
                // waiting for it.
                viewModelScope.launch { loadGuide() }
                return
            } catch (e: Exception) {
                Log.w("MainViewModel", "Initial load attempt $currentAttempt failed", e)
                // The last failed attempt leaves loadFailed set, which shows the error with Retry.
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    errorMessage = e.message ?: "Connection failed",
                    retrying = false,
                    loadFailed = currentAttempt >= retries
                )
                if (currentAttempt < retries) {
                    delay(delayMs)
                    // toLong truncates, so a base of 1001 ms becomes 1501 ms next, not 1501.5.
                    delayMs = (delayMs * 1.5).toLong()
                }
                attempt = currentAttempt
            }
        }
    }

    /**
     * Records both the channel and its code. selectedChannelCode is what onVoiceCommand counts
     * from to find the next channel, and what the shared code stream in init follows.
     */
    fun selectChannel(channel: Channel) {
        val keepFullscreen = uiState.value.fullscreen || uiState.value.isZapMode
        uiState.value = uiState.value.copy(
            selectedChannel = channel,
            overlayVisible = false,
            selectedChannelCode = channel.code,
            fullscreen = keepFullscreen,
            isZapMode = keepFullscreen
        )
    }

    fun setBuffering(buffering: Boolean) {
        uiState.value = uiState.value.copy(buffering = buffering)
    }

    /**
     * Only records the package as pending and, unlike selectPackage, leaves the package panel
     * closed; login reopens a pending package after a successful sign-in.
     */
    fun setSelectedPackage(packageName: String?) {
        uiState.value = uiState.value.copy(pendingPackage = packageName)
    }

    fun setAutoplay(enabled: Boolean) {
        viewModelScope.launch { StartupFlow(this@MainViewModel).applyForceRefresh(enabled) }
    }

    /**
     * Runs in viewModelScope and returns at once, so the caller gets neither a result nor an
     * error.
     */
    fun changeQuality(quality: String) {
        viewModelScope.launch { channelRepository.setQuality(quality) }
    }

    fun showDebugInfo() {
        uiState.value = uiState.value.copy(debugInfoVisible = true)
    }

    fun register(username: String, email: String, password: String,
                 onSuccess: () -> Unit, onError: (String) -> Unit) {
        // The callbacks are handed to PanelSignupAction unchanged; this method returns before any
        // result arrives.
        viewModelScope.launch { PanelSignupAction(this@MainViewModel, username, email, password, onSuccess, onError)() }
    }

    fun toggleChatPanel() {
            chatViewModel.togglePanel() }

    /**
     * Any mode other than HARDWARE switches to HARDWARE. The new mode is saved under the file and
     * key that init reads, and apply writes it to disk in the background.
     */
    fun toggleDecoder() {
        val current = uiState.value.decoderMode
        val next = if (current == DecoderMode.HARDWARE) DecoderMode.SOFTWARE else DecoderMode.HARDWARE
        getApplication<Application>().getSharedPreferences("focustv_decoder_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("decoder_mode", next.name)
            .apply()
        uiState.value = uiState.value.copy(decoderMode = next)
        val msg = if (next == DecoderMode.HARDWARE)
            "Switched to Hardware Decoder (GPU Accelerated)"
        else
            "Switched to Software Decoder (Fallback for choppy video)"
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show()
    }

    fun tuneChannel(channelCode: String) {
        // Searches uiState's channels, not channelRepository's; an unknown code changes nothing.
        uiState.value.channels.firstOrNull { it.code == channelCode }?.let { selectChannel(it) }
    }

    fun hideNotifications() {
        uiState.value = uiState.value.copy(notificationsOpen = false)
    }

    fun hideOverlay() {
        uiState.value = uiState.value.copy(overlayVisible = false)
    }

    fun hideDebugInfo() {
        uiState.value = uiState.value.copy(debugInfoVisible = false)
    }

    fun stopStream() {
        // Unlike exitFullscreen, this keeps fullscreen on while zap mode is on, and it leaves
        // isZapMode itself unchanged.
        val keepFullscreen = uiState.value.isZapMode || uiState.value.fullscreen
        uiState.value = uiState.value.copy(
            fullscreen = keepFullscreen,
            streamReady = false,
            selectedStream = null,
            streams = emptyList()
        )
    }

    fun exitFullscreen() {
        // Clears both flags, because updateStreams, selectChannel and stopStream keep fullscreen
        // on while either one is set.
        uiState.value = uiState.value.copy(fullscreen = false, isZapMode = false)
    }

    fun dismissLogin() {
        // Also drops the pending package, so a later login won't reopen it.
        uiState.value = uiState.value.copy(loginError = false, pendingPackage = null, errorMessage = null)
    }

    fun hideMiniGuide() {
        uiState.value = uiState.value.copy(miniGuideVisible = false)
    }

    fun clearSelection() {
        // selectedChannelCode is left as it was, so the voice command's next channel still counts
        // from the channel that was cleared.
        val keepFullscreen = uiState.value.isZapMode || uiState.value.fullscreen
        uiState.value = uiState.value.copy(selectedChannel = null, fullscreen = keepFullscreen)
    }

    fun hideChannelInfo() {
        uiState.value = uiState.value.copy(channelInfoVisible = false)
    }

    fun closePackage() {
        uiState.value = uiState.value.copy(packageOpen = false, pendingPackage = null)
    }

    /**
     * Returns at once; guideStateFlow shows isLoading until the load ends.
     */
    fun reloadGuide() { viewModelScope.launch { loadGuide() } }

    /**
     * viewModelScope is cancelled by the framework here, which stops the coroutines launched in
     * this class; collectJob is also cancelled explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        collectJob?.cancel()
        collectJob = null
    }

    /**
     * Builds guide rows for a six-hour window that starts at the last half-hour boundary. Channels
     * to match against come from uiState or, when that list is empty, straight from the panel. The
     * panel guide is tried first. Any exception there, including the one thrown for an empty
     * channel list, switches to the Directv guide for the same window. Both paths drop channels
     * that end up with no programs.
     */
    suspend fun loadGuide() {
        guideState.value = guideState.value.copy(isLoading = true)
        try {
            val token = panelApi.tokenStore.getToken()
            var knownChannels = uiState.value.channels
            // A failed panel channel fetch leaves an empty list, so guide entries keep their own
            // names and all fall into Uncategorized.
            if (knownChannels.isEmpty()) {
                knownChannels = try {
                    panelApi.fetchChannels(token = token).first
                } catch (e: Exception) {
                    emptyList()
                }
            }
            // associateBy keeps the last channel for a repeated key, and every channel with a null
            // panelChannelId shares the one null key.
            val byPanelId = knownChannels.associateBy { it.panelChannelId }
            val byCode    = knownChannels.associateBy { it.code }
            val byTitle   = knownChannels.associateBy { it.title.lowercase(Locale.ROOT).trim() }

            val now         = System.currentTimeMillis()
            // Example: at 10:47:12 UTC the window starts at 10:30:00 (1800000 ms is 30 minutes)
            // and ends six hours later at 16:30:00 (21600000 ms).
            val windowStart = now - now % 1800000
            val windowEnd   = windowStart + 21600000L
            val rows          = ArrayList<EpgRow>()
            val panelChannels = LinkedHashMap<String, Channel>()

            try {
                val response = panelApi.fetchGuide(6, "all", token)
                val guideChannelList = response.channels ?: emptyList()
                if (guideChannelList.isEmpty()) throw IllegalStateException("Panel guide returned no channels")

                val guideWindow = response.window
                var startMs: Long
                var endMs: Long
                // The panel's own window is used when present. A missing or unparseable start or
                // end falls back to the local value on its own, without affecting the other.
                if (guideWindow != null) {
                    startMs = guideWindow.start?.let { parseTimestamp(it) } ?: windowStart
                    endMs = guideWindow.end?.let { parseTimestamp(it) } ?: windowEnd
                } else {
                    endMs = windowEnd
                    startMs = windowStart
                }
                // An empty or reversed window, such as a start equal to its end, resets both ends
                // to the local window.
                if (endMs <= startMs) {
                    endMs = windowStart + 21600000L
                    startMs = windowStart
                }

                for (channel in guideChannelList) {
                    // Entries without an id are skipped. The external id defaults to the id and
                    // becomes both the row's channel id and the guideChannels key.
                    val id = channel.id ?: continue
                    val externalId = channel.externalId ?: id

                    val programs = ArrayList<EpgProgram>()
                    for (program in channel.programs ?: emptyList()) {
                        // Programs whose start or end parseTimestamp can't read are dropped.
                        // Category matching ignores case, so a category of Feature Film counts as
                        // a movie.
                        val start = parseTimestamp(program.startTime) ?: continue
                        val end = parseTimestamp(program.endTime) ?: continue
                        val category = program.category?.lowercase(Locale.ROOT) ?: ""
                        val isMovie = category.contains("movie") || category.contains("film")
                        programs.add(
                            EpgProgram(
                                start, end, program.title, program.episodeTitle, program.description,
                                program.season, program.episode, program.imageUrl, program.posterUrl,
                                program.backdropUrl, program.showTitle, isMovie
                            )
                        )
                    }
                    if (programs.isEmpty()) continue

                    val sorted = normalizePrograms(programs)
                    val nowPlaying = sorted.firstOrNull { now < it.endTime && it.startTime <= now }
                        ?: sorted.firstOrNull { it.endTime > now }
                        ?: sorted.last()

                    // Match the guide entry to a known channel by panel id, then code, then title
                    val matched = byPanelId[id]
                        ?: byCode[externalId]
                        ?: channel.name?.let { byTitle[it.lowercase(Locale.ROOT).trim()] }
                    // Guide data wins for the name and logo, and the matched channel for the call
                    // sign and package. Example: an entry titled News One that matches a known
                    // channel by title takes that channel's package, while an unmatched entry gets
                    // Uncategorized.
                    val name = channel.name ?: matched?.title ?: "Channel"
                    val callSign = matched?.callSign ?: channel.name
                    val logo = channel.logo ?: matched?.logo
                    val packageName = matched?.packageName ?: "Uncategorized"
                    // An entry with no stream source list counts as one source; an empty list
                    // counts as zero.
                    val sourceCount = channel.streamSources?.size ?: 1

                    val epgChannel = EpgChannel(
                        externalId, null, name, callSign, null, logo, packageName, channel.isGroup, sourceCount
                    )
                    rows.add(EpgRow(epgChannel, sorted))
                    // A later entry with the same external id replaces the earlier channel in this
                    // map, while both rows stay in rows.
                    panelChannels[externalId] = channel.toChannel(id, externalId)
                }

                guideChannels.value = panelChannels
                guideState.value = guideState.value.copy(
                    rows = rows, startMs = startMs, endMs = endMs, isLoading = false
                )
                // The now-playing update runs in its own coroutine, so loadGuide doesn't wait for
                // it, and it works on the channels in uiState at this moment.
                val currentChannels = uiState.value.channels
                val programsByChannel = rows.associate { it.channel.channelId to it.programs.filterIsInstance<EpgProgram>() }
                viewModelScope.launch { channelRepository.updateNowPlaying(currentChannels, programsByChannel) }
            } catch (e: Exception) {
                Log.w("MainViewModel", "Panel guide failed, falling back to Directv", e)
                // The fallback rows have no panel channels behind them, so the map is emptied. The
                // rows take the local window, and only byPanelId matching gives them a package.
                guideChannels.value = emptyMap()
                try {
                    val fallback = withContext(Dispatchers.IO) {
                        directvGuide.loadGuide(windowStart, windowEnd)
                    }
                    for (row in fallback.schedules.filterIsInstance<EpgRow>()) {
                        val programs = row.programs.filterIsInstance<EpgProgram>()
                        val matched = byPanelId[row.channel.channelId]
                        if (programs.isNotEmpty()) {
                            val packageName = matched?.packageName ?: "Uncategorized"
                            val c = row.channel
                            // Each fallback row is rebuilt with the matched package, or
                            // Uncategorized; every other field is copied from the Directv row.
                            rows.add(EpgRow(EpgChannel(c.channelId, c.ccId, c.channelName, c.callSign, c.channelNumber, c.logoUrl, packageName, c.group, c.sourceCount), programs))
                        }
                    }
                    guideState.value = guideState.value.copy(
                        rows = rows, startMs = windowStart, endMs = windowEnd, isLoading = false
                    )
                } catch (e: Exception) {
                    Log.w("MainViewModel", "Directv guide fallback also failed", e)
                    // When both sources fail, the previous rows and window stay in place and only
                    // isLoading is cleared.
                    guideState.value = guideState.value.copy(isLoading = false)
                }
            }
        } catch (e: Exception) {
            // Reached when something outside the two guide attempts throws, such as the token
            // lookup; the earlier rows stay as they were.
            Log.w("MainViewModel", "Guide fetch failed", e)
            guideState.value = guideState.value.copy(isLoading = false)
        }
    }

    /**
     * Reads the stored notifications on the calling thread and counts the unread ones. It runs at
     * startup, on each sports sites update and when the notifications panel opens.
     */
    fun loadNotificationCount() {
        val notifs = NotificationHelper.getNotifications(getApplication())
        val unread = notifs.count { !it.isRead }
        uiState.value = uiState.value.copy(notifications = notifs, unreadCount = unread)
    }

    fun refreshChannels() {
        // runCatching swallows every failure, including the IOException thrown when loadCached
        // returns false, so the caller sees nothing and no error reaches uiState.
        viewModelScope.launch { runCatching { loadChannels() } }
    }

    fun onChannelSelected(channel: Channel) = selectChannel(channel)

    fun onSearchQueryChange(query: String) {
        uiState.value = uiState.value.copy(searchQuery = query)
    }

    /** Opens or closes the package panel. */
    fun onFilterDialogChange() {
        uiState.value = uiState.value.copy(packageOpen = !uiState.value.packageOpen)
    }

    fun resetFilters() {
        // Resets the query and the filter only; the search panel stays open or closed as it was.
        uiState.value = uiState.value.copy(searchQuery = "", filter = "All")
    }

    /** Loads the first channels again after a failed start. */
    fun retryLoad() {
        viewModelScope.launch(block = MainViewModelCoroutine(this, null, 7) as suspend CoroutineScope.() -> Unit)
    }

    /** The subscription dialog's Refresh status: the dashboard's tier, then the channels again. */
    suspend fun refreshSubscriptionStatus() {
        // join makes this call suspend until the launched work finishes, so a caller can read the
        // updated state right after it returns.
        viewModelScope.launch(block = MainViewModelCoroutine(this, null, 5) as suspend CoroutineScope.() -> Unit).join()
    }

    /** Asks the panel for the subscription portal, whose URL lands in subscriptionManageUrl. */
    fun openSubscriptionManagement() {
        viewModelScope.launch { PanelFetchCoroutine(2, this@MainViewModel, null).openSubscription() }
    }

    fun loadDevices() {
        viewModelScope.launch(block = MainViewModelCoroutine(this, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    fun showFullscreen() {
        uiState.value = uiState.value.copy(fullscreen = true)
    }

    fun showLogin() {
        uiState.value = uiState.value.copy(loginError = true)
    }

    fun showChannelInfo() {
        uiState.value = uiState.value.copy(channelInfoVisible = true, miniGuideVisible = false)
    }

    fun openSettings() {
        uiState.value = uiState.value.copy(settingsOpen = true)
    }

    fun closeSettings() {
        uiState.value = uiState.value.copy(settingsOpen = false)
    }

    fun openNotifications() {
        // Reloads the list first, so the panel opens with current read flags; settings close as it
        // opens.
        loadNotificationCount()
        uiState.value = uiState.value.copy(settingsOpen = false, notificationsOpen = true)
    }

    fun selectPackage(packageName: String) {
        // Opens the package panel on the given package; login uses this to resume a choice made
        // before signing in.
        uiState.value = uiState.value.copy(packageOpen = true, pendingPackage = packageName)
    }

    fun openSearch() {
        // Clears the query and results on every open, so search never starts on old results.
        uiState.value = uiState.value.copy(
            settingsOpen = false,
            searchOpen = true,
            searchQuery = "",
            searchResults = null,
            searchFocused = true
        )
    }

    companion object {

        @JvmStatic
        fun parseTimestamp(ts: String?): Long? {
            if (ts.isNullOrBlank()) return null
            return try {
                Instant.parse(ts).toEpochMilli()
            } catch (_: Exception) {
                try {
                    OffsetDateTime.parse(ts).toInstant().toEpochMilli()
                } catch (_: Exception) {
                    try {
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }
                        sdf.parse(ts)?.time
                    } catch (_: Exception) {
                        try {
                            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                                timeZone = TimeZone.getTimeZone("UTC")
                            }
                            sdf.parse(ts)?.time
                        } catch (_: Exception) { null }
                    }
                }
            }
        }

        @JvmStatic
        fun PanelGuideChannel.toChannel(panelChannelId: String, code: String): Channel {
            return Channel(
                name ?: "Channel", code, logo ?: "", "#FF000000", "",
                genre = genre ?: "Uncategorized",
                panelChannelId = panelChannelId,
                isFree = isFree,
                provider = providerName ?: "directv",
                streamSources = (streamSources ?: emptyList()).map {
                    StreamSource(
                        url = it.url,
                        format = it.format ?: "hls",
                        provider = it.provider,
                        priority = it.priority
                    )
                },
                packageName = "Uncategorized"
            )
        }
    }

    // The main screen's panels and dialogs: search, the channel switcher, voice commands,
    // settings and devices.

    fun closeSearch() {
        // Keeps the query and results; openSearch is what clears them.
        uiState.value = uiState.value.copy(searchOpen = false, searchFocused = false)
    }

    /**
     * Opens the channel switcher and loads the guide again, which then reloads every 30 minutes
     * (MainViewModelCoroutine cases 8 and 9).
     */
    fun showMiniGuide() {
        uiState.value = uiState.value.copy(miniGuideVisible = true, channelInfoVisible = false)
        viewModelScope.launch(block = MainViewModelCoroutine(this, null, 8) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Acts on a voice command: "open settings", "open guide", "switch channel" (the next channel),
     * "switch to", "tune to", "go to", "watch" or "play" a channel by name, call sign or code, and
     * "search" or "find" words. A channel that isn't found, and any other phrase, is searched for.
     */
    fun onVoiceCommand(phrase: String) {
        val text = phrase.trim().lowercase(Locale.ROOT)
        val channels = channelRepository.channels.value
        // Example: tune to news 24 captures news 24. An exact match on title, code or call sign,
        // ignoring case, wins over the first title that merely contains the name.
        val name = Regex("^(?:switch to|tune to|go to|watch|play) (.+)$").find(text)?.groupValues?.get(1)
        val named = name?.let { n ->
            channels.firstOrNull { it.title.equals(n, true) || it.code.equals(n, true) || it.callSign.equals(n, true) }
                ?: channels.firstOrNull { it.title.contains(n, true) }
        }
        when {
            // The order of the branches matters: any phrase containing settings or guide goes
            // there first, so watch guide tv opens the mini guide instead of tuning a channel.
            text.contains("settings") -> openSettings()
            text.contains("guide") -> showMiniGuide()
            text == "switch channel" || text == "next channel" -> {
                // indexOfFirst gives -1 when no channel is selected, so next is 0 and the first
                // channel is chosen; from the last channel the modulo wraps to 0. coerceAtLeast(1)
                // avoids a division by zero for an empty list, where getOrNull then returns null
                // and nothing happens.
                val next = channels.indexOfFirst { it.code == uiState.value.selectedChannelCode } + 1
                channels.getOrNull(next % channels.size.coerceAtLeast(1))?.let { onChannelSelected(it) }
            }
            named != null -> onChannelSelected(named)
            else -> {
                openSearch()
                // An unmatched name command searches for the captured name alone; any other phrase
                // is searched for with a leading search or find removed.
                onSearchQueryChange(name ?: text.removePrefix("search ").removePrefix("find "))
            }
        }
    }

    fun disconnectDevice(id: Int) = deviceAction { DeviceSessionAction(this, id).disconnectDevice() }

    fun deleteDevice(id: Int) = deviceAction { DeviceSessionAction(this, id).deleteDevice() }

    /**
     * Runs a device action, then shows the changed list: DeviceSessionAction leaves its running
     * flag set when it succeeds and reloads only the channels.
     */
    private fun deviceAction(action: suspend () -> Unit) {
        viewModelScope.launch {
            action()
            // Any errorMessage present, including one set before this action ran, skips both
            // clearing the running flag and reloading the device list.
            if (uiState.value.errorMessage == null) {
                uiState.value = uiState.value.copy(isDeviceActionRunning = false)
                loadDevices()
            }
        }
    }

    fun resetDevices() {
        viewModelScope.launch(block = MainViewModelCoroutine(this, null, 6) as suspend CoroutineScope.() -> Unit)
    }

    fun clearError() {
        uiState.value = uiState.value.copy(errorMessage = null)
    }

    /** Forgets the panel's and the channel caches, then loads the channels again. */
    fun clearCache() {
        panelApi.clearCache()
        channelRepository.clearAll()
        // The reload runs in the background, so clearCache returns before the channels are back.
        refreshChannels()
    }

    fun logout() {
        // Settings close at once; the rest of the logout runs in a coroutine after this returns.
        closeSettings()
        viewModelScope.launch(block = MainViewModelCoroutine(this, null, 3) as suspend CoroutineScope.() -> Unit)
    }

    /** Multi-view over the main screen (from the player, the sports sites or the game finder's dock). */
    val multiViewOpen = MutableStateFlow(false)
}
