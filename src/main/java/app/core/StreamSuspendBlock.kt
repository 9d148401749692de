package app.core

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.text.endInputSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.drm.LicenseRepository
import app.editing.EditorValue
import app.editing.ImeSettings
import app.editing.InputService
import app.editing.OffsetMapper
import app.fields.FieldSettings
import app.fields.StateReader
import app.flags.TextInputFlags
import app.games.GameInfo
import app.geometry.Bounds
import app.hints.TooltipEffects
import app.image.ImageLoaderImpl
import app.image.LoadEventListener
import app.image.intercept.InterceptorChain
import app.image.request.LoadRequest
import app.image.size.TargetSize
import app.input.ImeController
import app.input.InputCallbacks
import app.input.InputRequestHandler
import app.input.InputSessionHolder
import app.input.PlatformInputSession
import app.layout.TextRanges
import media.dto.LicenseRequestDto
import app.platform.ComposeHost
import app.platform.FrameClock
import app.pointer.PointerScope
import app.runtime.RecomposerBlock
import app.runtime.RecomposerEntry
import app.scopes.AppScope
import app.scroll.ScrollRequester
import app.scroll.ScrollRequesterImpl
import app.sessions.ImeUpdateTask
import app.sports3.SiteChannel
import app.sling.SlingGameFinderApi
import app.sling.SlingLeague
import app.sports.OfferProvider
import app.sports.SiteLoadBlock
import app.sports.SportsSite
import app.sports.SportsSitesViewModel
import app.streams.StreamRepository
import app.switcher.ChannelPrefetchBlock
import app.tasks.TaskLambda
import app.text.FieldState
import app.text.LayoutResultHolder
import app.text.TextSizing
import app.tooltip.TooltipState
import app.widgets.SessionCollector
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.feature.stream.domain.model.DrmException
import com.zalvatia.focustv.feature.stream.domain.model.IdentityCookieExpiredException
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * One suspend block type shared by many call sites. kind picks the branch, and each branch casts
 * the slots to its own types, so a constructor call whose kind and argument order don't match
 * fails with ClassCastException only when invoked.
 */
@Suppress("UNCHECKED_CAST")
class StreamSuspendBlock private constructor(
    private val kind: Int,
    private val scope: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Slots are filled out of parameter order: host goes to firstArg, holder to secondArg,
     * onSession to thirdArg and handler to fourthArg, as attachView reads them.
     */
    constructor(
        host: ComposeHost,
        onSession: ((PlatformInputSession) -> Unit)?,
        holder: InputSessionHolder,
        handler: InputRequestHandler
    ) : this(13, null, host, holder, onSession, handler)

    /**
     * Leaves scope and firstArg null, so this form suits only kinds that read secondArg through
     * fourthArg.
     */
    constructor(first: Any?, second: Serializable?, third: Any?, kind: Int) :
        this(kind, null, null, first, second, third)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, first, second, third, fourth, fifth)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, first, second, third, fourth)

    constructor(steps: List<*>, applied: ArrayList<*>) : this(6, null, null, null, steps, applied)

    constructor(
        pointerScope: PointerScope,
        onPress: suspend (Any?, Any?) -> Unit,
        onTap: (Any?) -> Any?,
        pressScope: PressScope
    ) : this(0, null, pointerScope, onPress, onTap, pressScope)

    /**
     * Only kinds 0, 6, 9, 11, 12 and 13 use the invocation argument; every kind above 13 runs
     * decodeFrames.
     */
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        0 -> detectPress(value as CoroutineScope)
        1 -> loadSiteChannels()
        2 -> showChannelSwitcher()
        3 -> loadGameOffers()
        4 -> showStreamChoice()
        6 -> appendAll(value)
        7 -> collectOverlay()
        8 -> layoutCursor()
        9 -> runRecomposer(value as CoroutineScope)
        10 -> accessibilityWatch()
        11 -> collectWithLifecycle(value as ProduceStateScope<*>)
        12 -> fetchAllLeagues(value as CoroutineScope)
        13 -> attachView(value as CoroutineScope)
        else -> decodeFrames()
    }

    private suspend fun detectPress(parentScope: CoroutineScope): Any? {
        val block = PressGestureBlock(
            parentScope,
            secondArg as suspend (Any?, Any?) -> Unit,
            thirdArg as (Any?) -> Any?,
            fourthArg as PressScope,
            null
        )
        GestureDetection.awaitGestures(firstArg as PointerScope, block)
        return Unit
    }

    private suspend fun decodeFrames(): Any? {
        val request = scope as LoadRequest
        // The chain starts at interceptor index 0; the last flag is true only when a bitmap was
        // passed.
        val chain = InterceptorChain(
            request,
            (firstArg as ImageLoaderImpl).interceptors,
            0,
            request,
            secondArg as TargetSize,
            thirdArg as LoadEventListener,
            (fourthArg as Bitmap?) != null
        )
        return chain.proceed(request)
    }

    private suspend fun loadSiteChannels(): Any? {
        val viewModel = secondArg as SportsSitesViewModel
        val siteId = thirdArg as String
        val site = fourthArg as SportsSite
        val flow = viewModel.uiState
        // The timeout catch must stay before the CancellationException catch. A timeout is itself
        // a CancellationException and would otherwise be logged as a plain cancel with no error
        // shown.
        try {
            val channels = withTimeout(30000L, SiteLoadBlock(site, null, 2)) as List<SiteChannel>
            // Matches are optional: any failure here falls back to an empty list.
            val matches = runCatching {
                withTimeout(15000L, SiteLoadBlock(site, null, 3)) as List<*>
            }.getOrDefault(emptyList<Any?>())
            // An empty result keeps whatever list is already cached for the site rather than
            // clearing it.
            if (channels.isNotEmpty()) {
                viewModel.channelsBySite[siteId] = channels
            }
            if (matches.isNotEmpty()) {
                viewModel.matchesBySite[siteId] = matches
            }
            val sample = channels.firstOrNull()
            val sampleKey = if (sample != null) "${sample.channelId}|${sample.channelName}" else "NONE"
            Log.d("FocuTV-Sites", "loadChannels OK site=${site.id} channelCount=${channels.size} matchCount=${matches.size} sample=$sampleKey")
            Log.d("SportsSitesVM", "[selectSite] siteId=$siteId loaded channels=${channels.size} matches=${matches.size}")
            // A late result for a site that is no longer selected must not overwrite the current
            // selection's state.
            if (flow.value.selectedSiteId == siteId) {
                flow.value = flow.value.copy(channels = channels, matches = matches, isLoading = false)
            }
        } catch (e: TimeoutCancellationException) {
            Log.w("FocuTV-Sites", "loadChannels timed out for site=${site.id}")
            Log.w("SportsSitesVM", "[selectSite] siteId=$siteId TIMEOUT", e)
            // The error only appears when nothing is cached for this site, so cached channels stay
            // usable.
            if (flow.value.selectedSiteId == siteId && viewModel.channelsBySite[siteId] == null) {
                flow.value = flow.value.copy(
                    isLoading = false,
                    error = "Timed out loading channels \u2014 check network connection to the site"
                )
            }
        } catch (e: CancellationException) {
            Log.d("FocuTV-Sites", "loadChannels cancelled for site=${site.id}")
            Log.d("SportsSitesVM", "[selectSite] siteId=$siteId CANCELLED")
        } catch (e: Exception) {
            val failureMessage = e.localizedMessage ?: "Failed to load channels"
            Log.e("FocuTV-Sites", "loadChannels failed for site=${site.id}: $failureMessage", e)
            Log.e("SportsSitesVM", "[selectSite] siteId=$siteId FAILED: $failureMessage", e)
            if (flow.value.selectedSiteId == siteId && viewModel.channelsBySite[siteId] == null) {
                flow.value = flow.value.copy(isLoading = false, error = failureMessage)
            }
        }
        return Unit
    }

    private suspend fun showChannelSwitcher(): Any? {
        val context = scope as Context
        val channels = firstArg as List<*>
        val currentIndex = ((thirdArg as State<*>).value as Number).toInt()
        if (channels.isNotEmpty()) {
            // Prefetch runs in the app-wide scope, so it continues after this caller is cancelled
            // and runs alongside the 120 ms delay.
            AppScope.scope.launch(block = ChannelPrefetchBlock(channels, currentIndex, context, null))
        }
        delay(120L)
        (fourthArg as MutableState<Any?>).value = secondArg as Channel
        return Unit
    }

    private suspend fun loadGameOffers(): Any? {
        val loading = thirdArg as MutableState<Boolean>
        loading.value = true
        val results = fourthArg as MutableState<Any?>
        val game = secondArg as GameInfo
        results.value = (firstArg as StreamRepository).findStreams(game.eventPath, game.sport)
        loading.value = false
        return Unit
    }

    private suspend fun showStreamChoice(): Any? {
        val offers = fourthArg as MutableState<List<*>>
        val loading = thirdArg as MutableState<Boolean>
        val game = firstArg as GameInfo
        Log.d("GameFinderUI", "[StreamChoice] Opening stream choice modal for game=${game.id} sport=${game.sport} title=${game.title}")
        // Clearing first keeps the previous game's offers from showing while this one loads.
        loading.value = true
        offers.value = emptyList<Any?>()
        try {
            // With no provider the result is an empty list rather than an error.
            val list = (secondArg as OfferProvider?)?.getOffersForGame(
                game.sport,
                game.league,
                game.homeTeam,
                game.awayTeam,
                game.network,
                game.startTime
            )
            offers.value = list ?: emptyList<Any?>()
            Log.d("GameFinderUI", "[StreamChoice] getOffersForGame returned ${offers.value.size} offers")
        } catch (e: Exception) {
            Log.e("GameFinderUI", "[StreamChoice] getOffersForGame FAILED: ${e.message}", e)
            offers.value = emptyList<Any?>()
        } finally {
            // Runs on failure and cancellation too, so loading is always reset.
            loading.value = false
        }
        return Unit
    }

    private fun appendAll(initial: Any?): Any? {
        val steps = thirdArg as List<*>
        // The expected step type has no instances: an empty list yields the initial value, any element fails.
        for (step in steps) {
            if (step != null) {
                throw ClassCastException()
            }
            throw NullPointerException()
        }
        return initial
    }

    private suspend fun collectOverlay(): Any? {
        val fieldState = scope as FieldState
        try {
            snapshotFlow(StateReader(20, firstArg as State<*>)).collect(
                SessionCollector(fieldState, secondArg as InputService, thirdArg as FieldSettings, fourthArg as ImeSettings, 1)
            )
        } finally {
            // Ends the input session however collection stops, including cancellation.
            endInputSession(fieldState)
        }
        return Unit
    }

    private suspend fun layoutCursor(): Any? {
        val requester = scope as ScrollRequester
        val value = firstArg as EditorValue
        val delegate = (secondArg as FieldState).delegate
        val layout = (thirdArg as LayoutResultHolder).layout
        val offset = (fourthArg as OffsetMapper).toTransformed(TextRanges.end(value.selection))
        // Past the last character the rect of the preceding one is used; with text "ab" and offset
        // 2, that is the rect for offset 1.
        val rect = if (offset < layout.input.text.value.length) {
            layout.cursorRect(offset)
        } else if (offset != 0) {
            layout.cursorRect(offset - 1)
        } else {
            // Empty text: a one pixel wide box as tall as the default line.
            val height = (TextSizing.defaultTextSize(delegate.style, delegate.density, delegate.fontResolver) and 0xffffffffL)
                .toInt()
                .toFloat()
            // The height comes from the low 32 bits of the packed size.
            Bounds(0.0f, 0.0f, 1.0f, height)
        }
        (requester as ScrollRequesterImpl).requestScroll(rect)
        return Unit
    }

    private suspend fun runRecomposer(parentScope: CoroutineScope): Any? {
        val recomposer = secondArg as Recomposer
        val callingJob = parentScope.coroutineContext.job
        // Claiming the runner under stateLock makes a second concurrent run fail with "already
        // running" instead of both running.
        synchronized(recomposer.stateLock) {
            val closeCause = recomposer.closeCause
            if (closeCause != null) {
                throw closeCause
            }
            if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.runnerJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.runnerJob = callingJob
            recomposer.deriveStateLocked()
        }
        val observerHandle = Snapshot.registerApplyObserver(SnapshotChangeObserver(25, recomposer))
        val info = recomposer.recomposerInfo
        // Register this recomposer among the running ones.
        while (true) {
            // Retried when another thread replaced the set in between. An identical returned set
            // means this info is already registered.
            val current = Recomposer._runningRecomposers.value
            val updated = current.add(info)
            if (current === updated || Recomposer._runningRecomposers.compareAndSet(current, updated)) {
                break
            }
        }
        try {
            val compositions = synchronized(recomposer.stateLock) {
                recomposer.knownCompositionsLocked()
            }
            // Every known composition is invalidated so all of them recompose under this runner.
            for (i in compositions.indices) {
                compositions[i].invalidateAll()
            }
            coroutineScope(TaskLambda(thirdArg as RecomposerBlock, fourthArg as FrameClock, null, 17))
        } finally {
            observerHandle.dispose()
            synchronized(recomposer.stateLock) {
                // runnerJob is cleared only if it still holds this call's job.
                if (recomposer.runnerJob === callingJob) {
                    recomposer.runnerJob = null
                }
                recomposer.deriveStateLocked()
            }
            RecomposerEntry.removeRunning(info)
        }
        return Unit
    }

    private suspend fun accessibilityWatch(): Any? {
        val tooltip = firstArg as TooltipState
        // With accessibility enabled the tooltip is shown at once, before tracking starts.
        if ((scope as AccessibilityManager).isEnabled) {
            tooltip.show()
        }
        TooltipEffects.track(tooltip, thirdArg as MutableState<*>, fourthArg as MutableState<*>)
        return Unit
    }

    private suspend fun collectWithLifecycle(produceScope: ProduceStateScope<*>): Any? {
        // The block restarts each time the lifecycle reaches the given state and is cancelled when
        // it drops below it.
        val block = TaskLambda(thirdArg as CoroutineContext, fourthArg as Flow<*>, produceScope, null, 25)
        (firstArg as Lifecycle).repeatOnLifecycle(secondArg as Lifecycle.State, block)
        return Unit
    }

    private suspend fun fetchAllLeagues(parentScope: CoroutineScope): Any? {
        val leagues = firstArg as List<SlingLeague>
        val finderBaseUrl = thirdArg as String
        val slingGameFinderApi = fourthArg as SlingGameFinderApi
        // All leagues are requested at once. awaitAll throws on the first failure, and then
        // nothing is added to the result list.
        val deferreds = leagues.map { league ->
            parentScope.async(block = TaskLambda(finderBaseUrl, league, slingGameFinderApi, null, 27))
        }
        // Matches are appended in league order, not completion order.
        for (matches in deferreds.awaitAll()) {
            (secondArg as ArrayList<Any?>).addAll(matches as List<*>)
        }
        return Unit
    }

    /**
     * Returns Nothing: it only ends by exception or cancellation.
     */
    private suspend fun attachView(parentScope: CoroutineScope): Nothing {
        val holder = secondArg as InputSessionHolder
        val host = firstArg as ComposeHost
        val imeController = ImeController(host.hostView())
        val session = PlatformInputSession(host.hostView(), InputCallbacks(fourthArg as InputRequestHandler), imeController)
        if (TextInputFlags.enabled) {
            parentScope.launch(block = ImeUpdateTask(holder, imeController, null, 6))
        }
        (thirdArg as ((PlatformInputSession) -> Unit)?)?.invoke(session)
        // The onSession callback above sees the session before it is published in holder.
        holder.activeSession = session
        // The input method runs until cancelled; the session is released whenever it ends.
        return try {
            host.startInputMethod(session)
        } finally {
            holder.activeSession = null
        }
    }
}
