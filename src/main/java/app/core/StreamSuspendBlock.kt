/*
 * Bundles several unrelated coroutine bodies into one suspend function object whose integer kind
 * picks the body to run. Each constructor packs its arguments into five untyped slots, and invoke
 * sends the call to a private method that casts those slots back to the types that kind needs. The
 * bodies cover press-gesture detection, image decoding through an interceptor chain, a delayed
 * channel switch, an editor cursor scroll, running a Recomposer, tooltip and lifecycle-bound
 * collection, and an input-method session. No state is shared between kinds; each instance only
 * reads the slots it was built with.
 */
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
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * The meaning of scope and the four argument slots depends entirely on kind, and the casts are
 * unchecked, so building an instance with the wrong slot types fails only later, with a
 * ClassCastException when invoke runs.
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
     * The argument order is reshuffled here: host goes to firstArg, holder to secondArg, onSession
     * to thirdArg and handler to fourthArg, which is the layout attachView reads.
     */
    constructor(
        host: ComposeHost,
        onSession: ((PlatformInputSession) -> Unit)?,
        holder: InputSessionHolder,
        handler: InputRequestHandler
    ) : this(13, null, host, holder, onSession, handler)

    /**
     * The caller supplies kind; scope and firstArg stay null, and the three values fill secondArg
     * through fourthArg.
     */
    constructor(first: Any?, second: Serializable?, third: Any?, kind: Int) :
        this(kind, null, null, first, second, third)

    /**
     * This is the only constructor that fills scope, which decodeFrames, showChannelSwitcher,
     * collectOverlay, layoutCursor and accessibilityWatch read.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, first, second, third, fourth, fifth)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, first, second, third, fourth)

    /**
     * The steps list lands in thirdArg, where appendAll reads it.
     */
    constructor(steps: List<*>, applied: ArrayList<*>) : this(6, null, null, null, steps, applied)

    constructor(
        pointerScope: PointerScope,
        onPress: suspend (Any?, Any?) -> Unit,
        onTap: (Any?) -> Any?,
        pressScope: PressScope
    ) : this(0, null, pointerScope, onPress, onTap, pressScope)

    /**
     * Any kind not listed, for example 1 or 3, falls through to decodeFrames. The invoke argument
     * is used only by kinds 0, 6, 9, 11 and 13.
     */
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        0 -> detectPress(value as CoroutineScope)
        2 -> showChannelSwitcher()
        6 -> appendAll(value)
        7 -> collectOverlay()
        8 -> layoutCursor()
        9 -> runRecomposer(value as CoroutineScope)
        10 -> accessibilityWatch()
        11 -> collectWithLifecycle(value as ProduceStateScope<*>)
        13 -> attachView(value as CoroutineScope)
        else -> decodeFrames()
    }

    private suspend fun detectPress(parentScope: CoroutineScope): Any? {
        // The block captures the caller's scope so gesture handling can launch work in it;
        // detectPress returns Unit only once awaitGestures returns.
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
        // The chain starts at interceptor index 0 with the request as both its initial and current
        // request; the last flag is true only when fourthArg holds a non-null Bitmap.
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

    private suspend fun showChannelSwitcher(): Any? {
        val context = scope as Context
        val channels = firstArg as List<*>
        // The current index is read once, at call time, and must be a Number; a value of 3.0
        // becomes index 3.
        val currentIndex = ((thirdArg as State<*>).value as Number).toInt()
        if (channels.isNotEmpty()) {
            // The prefetch is launched in AppScope.scope rather than as a child of this call, so
            // cancelling this coroutine does not cancel it.
            AppScope.scope.launch(block = ChannelPrefetchBlock(channels, currentIndex, context, null))
        }
        // The selected channel is written only after 120 ms; if the coroutine is cancelled during
        // the delay, the selection is never set.
        delay(120L)
        (fourthArg as MutableState<Any?>).value = secondArg as Channel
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
            // Collection runs until cancellation or failure, and the finally block ends the input
            // session in either case.
            snapshotFlow(StateReader(20, firstArg as State<*>)).collect(
                SessionCollector(fieldState, secondArg as InputService, thirdArg as FieldSettings, fourthArg as ImeSettings, 1)
            )
        } finally {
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
        // Picks the character box for the cursor: with text length 5, offset 2 uses box 2 and
        // offset 5 uses box 4, the last character; only offset 0 on empty text reaches the
        // fallback.
        val rect = if (offset < layout.input.text.value.length) {
            layout.cursorRect(offset)
        } else if (offset != 0) {
            layout.cursorRect(offset - 1)
        } else {
            // Empty text: a one pixel wide box as tall as the default line.
            val height = (TextSizing.defaultTextSize(delegate.style, delegate.density, delegate.fontResolver) and 0xffffffffL)
                .toInt()
                .toFloat()
            Bounds(0.0f, 0.0f, 1.0f, height)
        }
        (requester as ScrollRequesterImpl).requestScroll(rect)
        return Unit
    }

    private suspend fun runRecomposer(parentScope: CoroutineScope): Any? {
        val recomposer = secondArg as Recomposer
        val callingJob = parentScope.coroutineContext.job
        // Under the lock, a closed, shutting-down or already-running recomposer is rejected before
        // this job claims runnerJob, so two runners can never be active at once.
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
        // The apply observer is registered before the compositions are invalidated, so snapshot
        // changes made from then on reach the recomposer.
        val observerHandle = Snapshot.registerApplyObserver(SnapshotChangeObserver(25, recomposer))
        val info = recomposer.recomposerInfo
        // Register this recomposer among the running ones.
        while (true) {
            // This is a compare-and-set retry loop: it stops when add returns the same set because
            // info is already present, or when the swap succeeds against an unchanged value.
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
            for (i in compositions.indices) {
                // Every known composition is invalidated so that it recomposes under this new
                // runner.
                compositions[i].invalidateAll()
            }
            // This suspends until the recomposer block finishes or is cancelled; the finally block
            // then undoes the setup in reverse.
            coroutineScope(TaskLambda(thirdArg as RecomposerBlock, fourthArg as FrameClock, null, 17))
        } finally {
            observerHandle.dispose()
            synchronized(recomposer.stateLock) {
                // runnerJob is cleared only while it is still this call's job, so a runner that
                // took over is left in place.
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
        // When accessibility is enabled the tooltip is shown immediately, before tracking starts.
        if ((scope as AccessibilityManager).isEnabled) {
            tooltip.show()
        }
        TooltipEffects.track(tooltip, thirdArg as MutableState<*>, fourthArg as MutableState<*>)
        return Unit
    }

    private suspend fun collectWithLifecycle(produceScope: ProduceStateScope<*>): Any? {
        // repeatOnLifecycle starts this block each time the lifecycle reaches the given state and
        // cancels it when the lifecycle drops below that state.
        val block = TaskLambda(thirdArg as CoroutineContext, fourthArg as Flow<*>, produceScope, null, 25)
        (firstArg as Lifecycle).repeatOnLifecycle(secondArg as Lifecycle.State, block)
        return Unit
    }

    /**
     * The return type is Nothing because startInputMethod never completes normally; the function
     * leaves only by cancellation or an exception.
     */
    private suspend fun attachView(parentScope: CoroutineScope): Nothing {
        val holder = secondArg as InputSessionHolder
        val host = firstArg as ComposeHost
        val imeController = ImeController(host.hostView())
        val session = PlatformInputSession(host.hostView(), InputCallbacks(fourthArg as InputRequestHandler), imeController)
        if (TextInputFlags.enabled) {
            // The update task is launched as a child of parentScope, so it ends together with the
            // input session.
            parentScope.launch(block = ImeUpdateTask(holder, imeController, null, 6))
        }
        (thirdArg as ((PlatformInputSession) -> Unit)?)?.invoke(session)
        holder.activeSession = session
        // The input method runs until cancelled; the session is released whenever it ends.
        return try {
            host.startInputMethod(session)
        } finally {
            holder.activeSession = null
        }
    }
}
