/*
 * Turns one argument into a result or side effect chosen by the fixed integer kind, so one class
 * serves as many unrelated one-argument callbacks. The branches cover setting semantics
 * properties, rebuilding saved state from lists, building delete commands from a text selection,
 * expanding styled link spans, clipped and path drawing, and settings objects. Apart from kind, no
 * state is kept between calls. Any kind that no branch matches, including negative values, falls
 * through to the annotation check at the end.
 */
package app.compose2

import android.content.Context
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import app.animation.AnimatedValue
import app.animation.AnimationDefaults
import app.autofill.ContentKinds
import app.collections.ListExtensions
import app.compose.PreparedSelection
import app.core.Orientation
import app.drawing.Painter
import app.drawstate.DrawStateRestorer
import app.graphics.Color2
import app.graphics.ColorFactory
import app.graphics.GraphicsContext
import app.input.DeleteAroundCursorCommand
import app.input.InputState
import app.interaction.ClickableItem
import app.json.JsonSettings
import app.material.MaterialDimens
import app.material.ParentSemanticsHolder
import app.node.DrawContext
import app.node.NodeUtils
import app.node.TraversableNode
import app.player.ListAccessor
import app.richtext.LinkSpan
import app.richtext.MultiParagraphLayout
import app.richtext.PlainAnnotation
import app.richtext.SpanAnnotation
import app.richtext.SpanHolder
import app.richtext.TextRangeUtils
import app.richtext.TextStyleSpan
import app.semantics.SemanticsFlags
import app.semantics.SemanticsScope
import app.semantics.SemanticsSetters
import app.state.AnimatedHolder
import app.text.OrientedScrollState
import app.text.SettingsObserver
import app.text.TextOffsets
import app.transform.CanvasTransform
import app.util.CoroutineUtils
import com.zalvatia.focustv.feature.theme.ui.theme.DigitalGlossTheme
import kotlinx.serialization.KSerializer

/**
 * kind is read on every invoke and never changes, so a given instance always runs the same branch.
 */
class DispatchLambda(val kind: Int) : Function1<Any?, Any?> {

    // Always selects the path-drawing branch.
    constructor(theme: DigitalGlossTheme, f: Float) : this(4)

    /**
     * Each branch first casts p1 to the type it expects, so an argument of any other type fails
     * with ClassCastException before any side effect happens.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { SemanticsSetters.setRole(p1 as SemanticsScope, 8); Unit }
        // Restores from a saved list: index 0 must be an Int and index 1 a Float. The whole list
        // is also passed to ListAccessor.
        1 -> { val list = p1 as List<*>; PageState(list[0] as Int, list[1] as Float, ListAccessor(3, list)) }
        2 -> {
            val list = p1 as List<*>
            SavedPageState.saver
            SavedPageState(list[0] as Int, list[1] as Float, ListAccessor(4, list))
        }
        // singleItem takes the list's one element, which then serves as the element serializer for
        // the sparse-array serializer.
        3 -> { val list = p1 as List<*>; SparseArraySerializer(ListExtensions.singleItem(list) as KSerializer<Any?>) }
        4 -> {
            val painter = p1 as Painter
            val path = GraphicsContext.createPath()
            // packedSize holds two float bit patterns. The high 32 bits give the x scale and the
            // low 32 bits the y scale, and each point is a fraction of them; for example, 100 and
            // 200 put the start point at (65, 10).
            path.moveTo(Float.fromBits((painter.packedSize() shr 32).toInt()) * 0.65f, Float.fromBits((painter.packedSize() and 0xFFFFFFFFL).toInt()) * 0.05f)
            path.lineTo(Float.fromBits((painter.packedSize() shr 32).toInt()) * 0.35f, Float.fromBits((painter.packedSize() and 0xFFFFFFFFL).toInt()) * 0.55f)
            path.lineTo(Float.fromBits((painter.packedSize() shr 32).toInt()) * 0.55f, Float.fromBits((painter.packedSize() and 0xFFFFFFFFL).toInt()) * 0.55f)
            path.lineTo(Float.fromBits((painter.packedSize() shr 32).toInt()) * 0.25f, Float.fromBits((painter.packedSize() and 0xFFFFFFFFL).toInt()) * 0.95f)
            ColorFactory.fromLong(4287090426L)
            Color2.defaultMode
            throw NullPointerException()
        }
        5 -> { (p1 as JsonSettings).ignoreUnknownKeys = true; Unit }
        6 -> { p1 as androidx.lifecycle.p_2; Unit }
        7 -> { p1 as SemanticsScope; MaterialDimens.defaultSize; Unit }
        8 -> { (p1 as SemanticsScope).set(SemanticsFlags.heading, Unit); Unit }
        9 -> {
            // Turns off semantics on the node and invalidates it so the change takes effect.
            // Unlike the setter branches, this branch returns false rather than Unit.
            val holder = (p1 as TraversableNode) as ParentSemanticsHolder
            holder.semanticsEnabled = false
            NodeUtils.invalidateSemantics(holder)
            false
        }
        10 -> { (p1 as SemanticsScope).set(SemanticsFlags.invisibleToUser, Unit); Unit }
        11 -> {
            val scope = p1 as DrawContext
            PullToRefreshDefaults
            // The save here pairs with the restore in finally, which runs even if clipping or
            // drawContent throws, so the drawing state is never left clipped.
            val drawState = scope.drawState(); val size = drawState.U(); drawState.I().save()
            try { (drawState.n as CanvasTransform).clipRect(-3.4028235E38f, 0f, Float.MAX_VALUE, Float.MAX_VALUE, 1); scope.drawContent() }
            finally { DrawStateRestorer.restore(drawState, size) }
            Unit
        }
        // Wraps the starting float in an animated value that uses the float converter.
        12 -> { val value = p1 as Float; AnimatedHolder(AnimatedValue(value, AnimationDefaults.floatConverter, null, 12)) }
        13 -> { SemanticsSetters.setContentType(p1 as SemanticsScope, ContentKinds.defaultKind); Unit }
        14 -> { val context = p1 as Context; SettingsObserver(context.contentResolver) }
        15 -> { p1 as MultiParagraphLayout; BasicTextFieldKt.b; Unit }
        16 -> { p1 as Long }
        17 -> { p1 as MultiParagraphLayout; Unit }
        18 -> { p1 as InputState; Unit }
        19 -> {
            val state = p1 as PreparedSelection
            val text = state.value.text
            val range = state.range
            TextRangeUtils.zero
            // The low 32 bits of range are the cursor offset. Without a finder, or when the finder
            // reports no boundary, the target falls back to one code point back. For example, text
            // "abc" with cursor 3 and no finder gives offset 2 and command (1, 0). A cursor at 0
            // gives null.
            val end = (range and 0xFFFFFFFFL).toInt()
            val offset = if (end > 0) {
                val finder = TextOffsets.boundaryFinder()
                if (finder == null) {
                    if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                } else {
                    val boundary = finder.precedingBoundary(text, end - 1)
                    if (boundary < 0) {
                        if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                    } else boundary
                }
            } else -1
            if (offset != -1) DeleteAroundCursorCommand((state.range and 0xFFFFFFFFL).toInt() - offset, 0) else null
        }
        20 -> {
            val state = p1 as PreparedSelection
            val text = state.value.text
            val range = state.range
            TextRangeUtils.zero
            // followingOffset returns -1 when nothing follows the cursor, and that yields null.
            // Otherwise the forward distance becomes the second argument; for example, cursor 2
            // and next offset 5 give (0, 3).
            val next = TextOffsets.followingOffset((range and 0xFFFFFFFFL).toInt(), text)
            if (next != -1) DeleteAroundCursorCommand(0, next - (state.range and 0xFFFFFFFFL).toInt()) else null
        }
        21 -> {
            val state = p1 as PreparedSelection
            // Cases 21 to 24 follow one pattern, and a null offset yields null. Targets before the
            // cursor put cursor minus target in the first argument, and targets after it put
            // target minus cursor in the second.
            val number = state.previousWordOffset()
            if (number != null) {
                val position = number.toInt(); val range = state.range; TextRangeUtils.zero
                DeleteAroundCursorCommand((range and 0xFFFFFFFFL).toInt() - position, 0)
            } else null
        }
        22 -> {
            val state = p1 as PreparedSelection
            val number = state.nextWordOffset()
            if (number != null) {
                val position = number.toInt(); val range = state.range; TextRangeUtils.zero
                DeleteAroundCursorCommand(0, position - (range and 0xFFFFFFFFL).toInt())
            } else null
        }
        23 -> {
            val state = p1 as PreparedSelection
            val number = state.lineStartOffset()
            if (number != null) {
                val position = number.toInt(); val range = state.range; TextRangeUtils.zero
                DeleteAroundCursorCommand((range and 0xFFFFFFFFL).toInt() - position, 0)
            } else null
        }
        24 -> {
            val state = p1 as PreparedSelection
            val number = state.lineEndOffset()
            if (number != null) {
                val position = number.toInt(); val range = state.range; TextRangeUtils.zero
                DeleteAroundCursorCommand(0, position - (range and 0xFFFFFFFFL).toInt())
            } else null
        }
        25 -> {
            val list = p1 as List<*>
            OrientedScrollState.saver
            // Index 1 set to true selects Vertical and false selects Horizontal. Index 0 must be a
            // Float, passed as the second constructor argument.
            val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
            OrientedScrollState(orientation, list[0] as Float)
        }
        26 -> { (p1 as SemanticsScope).set(SemanticsFlags.dialog, Unit); Unit }
        27 -> {
            val range = p1 as SpanHolder
            val item = range.item
            val styles = if (item is LinkSpan) item.styles() else null
            // Only a LinkSpan with at least one of its four styles set gets a second SpanHolder
            // over the same start and end. That holder uses style, or a default TextStyleSpan when
            // style is null. Every other span comes back as a one-element list.
            if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                val linkStyles = (range.item as LinkSpan).styles()
                val style = linkStyles?.style
                    ?: TextStyleSpan(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                CoroutineUtils.toList(arrayOf(range, SpanHolder(style, range.start, range.end)))
            } else {
                CoroutineUtils.toList(arrayOf(range))
            }
        }
        28 -> {
            (p1 as ClickableItem).action?.invoke()
            Unit
        }
        else -> {
            (p1 as SpanAnnotation) !is PlainAnnotation
        }
    }
}
