/*
 * Runs one of several coroutine bodies picked by an integer variant: forwarding a value to a flow
 * collector, writing cache events, waiting a frame and then collecting text or state changes,
 * blinking a cursor, acting on a context menu item, starting a text input session, collecting a
 * snapshot flow, or loading an image for a painter. Each branch casts the two constructor values
 * to the types it expects, so a variant number paired with the wrong objects fails with a
 * ClassCastException when run is called. The input to run is used only by variants 0, 12, 13 and
 * the image branch. Any variant without its own branch, including 3 to 5, runs the image branch.
 */
package sling.matches

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt
import androidx.lifecycle.j0_2
import app.coroutine.SuspendBlock
import app.pagination.ItemChangedEvent
import app.pagination.MatchCache
import app.pagination.RefreshEvent
import callbacks.FrameCallback
import app.sports.DispatchingCollector
import app.sports.GameFinderCollector
import frames.FrameClocks
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import layout.ContentScaleModes
import loader.DefaultImageFetcher
import loader.ImageFetcher
import menu.ContextMenuItem
import nodes.CompositionLocals
import painter.ErrorState
import painter.ImagePainter
import painter.PainterTarget
import painter.SuccessState
import platform.InputSessionScope
import platform.PlatformConfiguration
import readers.StateSnapshotReader
import app.realtime.PanelRealtimeHandler
import requests.FetchError
import requests.FetchResult
import requests.FetchSuccess
import requests.ImageFetchRequest
import sizing.PrecisionMode
import sizing.ScaleMode
import app.streams.session.MatchState
import text.CursorBlink
import text.CursorPositionHolder
import text.NodeAction
import text.NodeCallback
import text.StateObserver
import text.TextFieldController
import text.TextFieldNode
import text.TextInputNode
import text.TextInputSessions
import text.TextStateHolder
import util.FrameAction

// Runs one of several suspend bodies, chosen by [variant]; [savedValue] and [captured] hold its inputs.
class SlingCoroutineTask {
    private val variant: Int
    private var savedValue: Any?
    private val captured: Any?

    constructor(variant: Int, value: Any?, extra: Any?) {
        this.variant = variant
        savedValue = value
        captured = extra
    }

    /**
     * With this constructor savedValue is null, which variant 9 reads as having no earlier job to
     * stop; variants that cast savedValue to a non-null type need the three-argument form.
     */
    constructor(variant: Int, extra: Any?) : this(variant, null, extra)

    suspend fun run(input: Any?): Any? = when (variant) {
        0 -> {
            (captured as FlowCollector<Any?>).emit(input)
            Unit
        }
        1 -> {
            (savedValue as MatchCache).write(captured as ItemChangedEvent)
            Unit
        }
        2 -> {
            (savedValue as MatchCache).write(captured as RefreshEvent)
            Unit
        }
        6 -> {
            // Suspends until a frame from the frame clock found in the current coroutine context,
            // so collecting starts only after that frame.
            FrameClocks.clockOf(coroutineContext).withFrame(FrameCallback(FrameAction(18), 1))
            val changes = (savedValue as TextFieldController).changes()
            // A null changes flow means there is nothing to follow, and the body returns Unit at
            // once.
            if (changes == null) {
                Unit
            } else {
                // Collecting suspends here until the flow completes or the coroutine is cancelled.
                changes.collect(GameFinderCollector(14, captured as CursorPositionHolder))
            }
        }
        7 -> {
            (savedValue as TextStateHolder).observe(StateObserver(captured as PanelRealtimeHandler))
        }
        8 -> {
            FrameClocks.clockOf(coroutineContext).withFrame(FrameCallback(FrameAction(18), 1))
            (savedValue as MutableStateFlow<Any?>).collect(GameFinderCollector(15, captured as PanelRealtimeHandler))
        }
        9 -> {
            val cursor = captured as CursorBlink
            val alpha = cursor.alpha
            // The earlier blink job is cancelled and joined before anything else, so its finally
            // block sets alpha to 0 before this run sets it to 1 and two loops never write alpha
            // together.
            val previous = savedValue as Job?
            if (previous != null) {
                previous.cancel(null)
                previous.join()
            }
            // Toggles the cursor alpha every 500 ms; it is hidden again once the blinking stops.
            try {
                alpha.set(1.0f)
                // With blinking off, the cursor stays fully visible until cancellation, which then
                // runs the finally block.
                if (!cursor.blinkEnabled) {
                    awaitCancellation()
                }
                // One cycle lasts 1000 ms: for example alpha is 1 at 0 ms, 0 at 500 ms and 1 again
                // at 1000 ms.
                delay(500L)
                while (true) {
                    alpha.set(0.0f)
                    delay(500L)
                    alpha.set(1.0f)
                    delay(500L)
                }
            } finally {
                alpha.set(0.0f)
            }
        }
        10 -> {
            PlatformTextInputModifierNodeKt.a(savedValue as TextInputNode, captured as j0_2)
        }
        11 -> {
            val node = captured as TextFieldNode
            // Only menu items 17 to 19 trigger a selection action.
            when ((savedValue as ContextMenuItem).ordinal) {
                17 -> node.selectionActions.copy(false)
                18 -> node.selectionActions.paste()
                19 -> node.selectionActions.cut()
            }
            Unit
        }
        12 -> {
            val node = captured as TextFieldNode
            val scope = input as InputSessionScope
            val textState = node.textState
            val layoutHolder = node.layoutHolder
            // IME options come from the node's keyboard options together with its single-line
            // flag.
            val imeOptions = node.keyboardOptions.toImeOptions(node.singleLine)
            val onImeAction = node::onImeActionPerformed
            val onEdit = NodeCallback(node, 12)
            val requests = node.inputRequests
            val configuration = CompositionLocals.currentValueOf(node, CompositionLocalsKt.s) as PlatformConfiguration
            val onFocus = NodeAction(node, 8)
            // The session gets the node's text state, layout, IME options, callbacks and input
            // requests, and its result becomes the result of run.
            TextInputSessions.start(scope, textState, layoutHolder, imeOptions, onImeAction, onEdit, requests, configuration, onFocus)
        }
        13 -> {
            val MONE = captured as MatchState
            val sc = input as CoroutineScope
            // The snapshot flow emits again whenever state read by the reader changes, so this
            // collection lasts until the scope is cancelled.
            snapshotFlow(StateSnapshotReader(2, MONE)).collect(DispatchingCollector(MONE, 14, sc))
            Unit
        }
        else -> {
            val painter = captured as ImagePainter
            val request = input as ImageFetchRequest
            val loader = painter.imageLoader.value as ImageFetcher
            val builder = request.newBuilder()
            builder.target = PainterTarget(painter)
            builder.resetResolvedValues()
            val defined = request.defined
            // The painter sizes the request only when the request sets no size resolver of its
            // own; an explicit one is kept.
            if (defined.sizeResolver == null) {
                builder.sizeResolver = PainterTarget(painter)
                builder.resetResolvedValues()
            }
            if (defined.scale == null) {
                val contentScale = painter.contentScale
                // For example, Fit and Inside map to FIT, while every other content scale maps to
                // FILL.
                builder.scale = if (contentScale == ContentScaleModes.Fit || contentScale == ContentScaleModes.Inside) ScaleMode.FIT else ScaleMode.FILL
            }
            // Only an explicit EXACT precision survives; any other value becomes INEXACT.
            if (defined.precision != PrecisionMode.EXACT) {
                builder.precision = PrecisionMode.INEXACT
            }
            val updated = builder.build()
            // The fetch runs in a child coroutine scope, so run suspends until it returns a
            // result.
            val result = coroutineScope(SuspendBlock(updated, loader as DefaultImageFetcher, null, 29)) as FetchResult
            // A success becomes a SuccessState with the drawable converted to a painter; an error
            // becomes an ErrorState whose painter is null when the error has no drawable.
            when (result) {
                is FetchSuccess -> SuccessState(painter.toPainter(result.drawable), result)
                is FetchError -> ErrorState(result.drawable?.let { painter.toPainter(it) }, result)
            }
        }
    }
}
