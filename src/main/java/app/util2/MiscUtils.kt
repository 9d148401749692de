/*
 * Top-level helpers that do not depend on one another: a pointer wait, log helpers, single-element
 * coroutine context operators, text-field slicing around the selection, word matching, code
 * normalization, lazy builders, slot-writer seeking, an undispatched coroutine completion step,
 * byte xor and concatenation, and selection mapping. logDebug and logError both build their tag
 * through logTag. xor delegates to xorUnrestricted after checking lengths. transformSelection
 * returns two Ints packed into one Long, mostly through NotificationStore.collapse.
 */
package app.util2

import android.os.Build
import android.util.Log
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import layout.Layoutable
import store.NotificationStore
import textinput.CollapseSide
import textinput.OffsetMapping
import textinput.TransformKind

/**
 * Declares only the abstract position setter, so each subclass decides how a Layoutable is placed
 * at x, y.
 */
abstract class MiscUtils {

    abstract fun setPosition(target: Layoutable, x: Float, y: Float)

}

/**
 * Suspends across Main-pass events until one arrives with the secondary button pressed and every
 * change in it newly down; it then returns that event's first change, otherwise it keeps waiting.
 */
public suspend fun AwaitPointerEventScope.collectFirstResult(): PointerInputChange {
    var r = awaitPointerEvent(PointerEventPass.Main)
    while (true) {
        if (r.buttons.isSecondaryPressed) {
            var allDown = true
            var i = 0
            val size = r.changes.size
            // A single change that did not just go down rejects the whole event.
            while (i < size) {
                if (!r.changes[i].changedToDown()) {
                    allDown = false
                    break
                }
                i++
            }
            if (allDown) {
                return r.changes[0]
            }
        }
        r = awaitPointerEvent(PointerEventPass.Main)
    }
}
/**
 * toIndex equal to size passes, since it is an exclusive end.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
/**
 * line is a format pattern with one argument; String.format only runs when the tag is loggable at
 * DEBUG.
 */
fun logDebug(context: String, line: String, arg: Any?) {
    val tag = context.logTag()
    if (android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) {
        android.util.Log.d(tag, String.format(line, arg))
    }
}
/**
 * Logs msg with the exception's stack trace only when the tag is loggable at ERROR.
 */
fun logError(context: String, msg: String, err: Exception) {
    val tag = context.logTag()
    if (android.util.Log.isLoggable(tag, android.util.Log.ERROR)) {
        android.util.Log.e(tag, msg, err)
    }
}
/**
 * Treats the element as a one-element context: it is returned only for its own key, null for any
 * other.
 */
public operator fun CoroutineContext.Element.get(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (this.key == key) this else null
}
/**
 * Uses selection.min and selection.max, so a reversed selection still gives the text in forward
 * order.
 */
public fun TextFieldValue.getSelectedText(): AnnotatedString {
    return annotatedString.subSequence(selection.min, selection.max)
}

/**
 * Prefixes the tag with "TRuntime."; below API 26 the result is cut to 23 characters.
 */
internal fun String.logTag(): String {
    return when {
        // "TRuntime." takes 9 characters, so on these versions only the first 14 characters of the
        // receiver survive.
        Build.VERSION.SDK_INT < 26 -> "TRuntime.$this".let {
            if(it.length > 23) it.substring(0, 23) else it
        }
        else -> "TRuntime.$this"
    }
}
fun TextFieldValue.takeTextAfter(maxLength: Int): AnnotatedString {
    val end = selection.max
    val sum = end + maxLength
    // on Int overflow the text length is used as the limit
    val limit = if (((maxLength xor sum) and (end xor sum)) < 0) annotatedString.text.length else sum
    // Example: selection max 5, maxLength 10, text length 8 gives limit 15, cut to 8, so
    // characters 5 to 8 are returned.
    return annotatedString.subSequence(end, min(limit, annotatedString.text.length))
}
fun TextFieldValue.takeTextBefore(maxLength: Int): AnnotatedString {
    val start = selection.min
    val difference = start - maxLength
    // on Int overflow the start of the text is used
    val from = if (((start xor difference) and (maxLength xor start)) < 0) 0 else difference
    // Example: selection min 3, maxLength 10 gives -7, raised to 0, so characters 0 to 3 are
    // returned.
    return annotatedString.subSequence(max(0, from), selection.min)
}
/**
 * Blank input on either side gives false. Equality or containment, ignoring case, gives true.
 * Otherwise the result is true only if a whitespace-separated word of three or more characters
 * appears in both. Example: "the big dog" and "a dog barks" share "dog". Punctuation stays
 * attached, so "dog," does not match "dog".
 */
public fun sharesSignificantWord(a: String, b: String): Boolean {
    if (a.isBlank()) return false
    if (b.isBlank()) return false

    val aLower = a.lowercase(Locale.ROOT)
    val bLower = b.lowercase(Locale.ROOT)

    // Containment below would also catch equality; this only returns earlier.
    if (aLower == bLower) return true
    if (aLower.contains(bLower)) return true
    if (bLower.contains(aLower)) return true

    val aWords = aLower.split(Regex("\\s+")).filter { it.length >= 3 }
    val bWords = bLower.split(Regex("\\s+")).filter { it.length >= 3 }

    return aWords.any { it in bWords }
}

/**
 * The SYNCHRONIZED branch uses the default lazy, which is the synchronized mode.
 */
fun <T> createLazy(
    mode: LazyThreadSafetyMode,
    initializer: () -> T
): Lazy<T> = when (mode) {
    LazyThreadSafetyMode.SYNCHRONIZED -> lazy(initializer)
    LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
    LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
}
/**
 * Removing the element's own key leaves an empty context; any other key leaves the element
 * unchanged.
 */
public fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
    return if (this.key == key) EmptyCoroutineContext else this
}

/**
 * Input is trimmed and uppercased before matching. Aliases map to one code, and unknown input
 * comes back in that normalized form. Example: " yankees " gives "NYY", "CWS" gives "CHW", and
 * "xyz" gives "XYZ".
 */
internal fun normalizeTeamCode(value: String): String {
    val normalized = value.trim().uppercase(Locale.ROOT)
    return when (normalized) {
        "BAL", "ORIOLES" -> "BAL"
        "TB", "TBR" -> "TB"
        "NYY", "YANKEES", "YANKEE" -> "NYY"
        "BOS", "RED SOX" -> "BOS"
        "TOR", "BLUE JAYS" -> "TOR"
        "DET", "TIGERS" -> "DET"
        "CLE", "GUARDIANS" -> "CLE"
        "MIN", "TWINS" -> "MIN"
        "KC", "KCR" -> "KC"
        "CWS", "CHW" -> "CHW"
        "HOU", "ASTROS" -> "HOU"
        "OAK", "ATHLETICS", "A'S" -> "OAK"
        "LAA", "ANGELS", "ANGEL" -> "LAA"
        "SEA", "MARINERS" -> "SEA"
        "TEX", "RANGERS" -> "TEX"
        "NYM", "METS", "MET" -> "NYM"
        "PHI", "PHILLIES" -> "PHI"
        "MIA", "MARLINS" -> "MIA"
        "MIL", "BREWERS" -> "MIL"
        "CHC", "CUBS" -> "CHC"
        "STL", "CARDINALS" -> "STL"
        "CIN", "REDS" -> "CIN"
        "PIT", "PIRATES" -> "PIT"
        "LAD", "DODGERS", "DODGER" -> "LAD"
        "SD", "SDP" -> "SD"
        "SF", "SFG" -> "SF"
        "COL", "ROCKIES" -> "COL"
        "AZ", "ARI", "AZD" -> "ARI"
        "WAS", "WSH" -> "WSH"
        else -> normalized
    }
}

/**
 * Same result as createLazy with SYNCHRONIZED.
 */
fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
/**
 * An empty context returns this unchanged. Otherwise each element of context is added onto this
 * through the standard plus, so an element with the same key replaces this one.
 */
public operator fun CoroutineContext.Element.plus(context: CoroutineContext): CoroutineContext =
    if (context === EmptyCoroutineContext) this
    else context.fold<CoroutineContext>(this) { acc, element -> acc + element }
/**
 * Closes groups outward until the writer's parent group strictly contains targetOffset, or until
 * both the parent and the target are 0.
 */
fun seekToOffset(cursor: SlotWriter, listener: Applier<*>, targetOffset: Int) {
    while (true) {
        val offset = cursor.parent
        if ((targetOffset > offset) && targetOffset < cursor.currentGroupEnd || offset == 0 && targetOffset == 0) {
            break;
        }

        // Each step skips to the end of the current group. If the parent being closed is a node,
        // the applier moves up before endGroup, because endGroup changes cursor.parent.
        cursor.skipToGroupEnd()
        if (cursor.isNode(cursor.parent)) {
            listener.up()
        }
        cursor.endGroup()
    }
}
/**
 * Runs block at once in the caller. A thrown exception becomes a CompletedExceptionally state
 * instead of escaping directly. A suspension passes straight through; otherwise the result
 * completes selfScope once. Waiting children are reported as suspended, an exceptional state
 * rethrows its cause, and any other state is unboxed.
 */
internal fun <T> runUndispatchedBlock(
    selfScope: ScopeCoroutine<T>,
    scope: ScopeCoroutine<T>,
    block: (ScopeCoroutine<T>, ScopeCoroutine<T>) -> Any?
): Any? {
    val result = try {
        block(scope, selfScope)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return result
    val state = selfScope.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}
/**
 * All three remaining-counts are checked before any byte is read, so a failed call advances no
 * position. A successful call advances each buffer by count.
 */
public fun ByteBuffer.xorBuffers(x: ByteBuffer, y: ByteBuffer, count: Int) {
    if (count < 0 || x.remaining() < count || y.remaining() < count || this.remaining() < count) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
        )
    }
    for (i in 0 until count) {
        val xb = x.get()
        val yb = y.get()
        this.put((xb.toInt() xor yb.toInt()).toByte())
    }
}
fun xorUnrestricted(x: ByteArray, xOff: Int, yOff: Int, y: ByteArray, len: Int): ByteArray {
    // Written as size - len < off so that off + len is never computed. Example: size 8, len 3,
    // xOff 6 gives 5 < 6, which throws.
    if (len < 0 || x.size - len < xOff || y.size - len < yOff) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
        )
    }

    val result = ByteArray(len)

    for (i in 0 until len) {
        result[i] = (x[i + xOff].toInt() xor y[i + yOff].toInt()).toByte()
    }
    return result
}
/**
 * Returns a new array; neither input is modified.
 */
fun xor(x: ByteArray, y: ByteArray): ByteArray {
    if (x.size != y.size) {
        throw IllegalArgumentException("The lengths of x and y should match.")
    }
    return xorUnrestricted(x, 0, 0, y, x.size)
}
/**
 * Each size is checked against the room left before it is added, so the total never overflows Int.
 * No arguments give an empty array.
 */
@Throws(GeneralSecurityException::class)
fun concat2(vararg other: ByteArray): ByteArray {
    var resultSize = 0

    for (o in other) {
        if (resultSize > Int.MAX_VALUE - o.size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        resultSize += o.size
    }

    var result = ByteArray(resultSize)
    var copyIndex = 0

    // Copies the arrays back to back in argument order.
    for (s in other) {
        System.arraycopy(s, 0, result, copyIndex, s.size)
        copyIndex += s.size
    }
    return result
}
/**
 * The high 32 bits of the result carry the index; low bits of -1 appear in the absent and deletion
 * cases.
 */
fun transformSelection(sel: Int, otherEnd: Int, map: OffsetMapping): Long {
    // packs the index with -1 in the low half
    if (sel == -1) return (otherEnd.toLong() shl 32) or 0xffffffffL
    // isStart is true when sel lies after otherEnd.
    val isStart = sel > otherEnd
    // Without a mapping, sel is treated as a collapsed range on itself.
    val range = map.state?.value?.mapping?.mapRange(sel, false) ?: TextRange(sel, sel)
    val transformed = map.transform(range)
    // The kind comes from comparing collapsedness before and after transform. Example: a collapsed
    // range that maps to a non-empty range is an Insertion.
    val kind = when {
        range.collapsed && transformed.collapsed -> TransformKind.Untransformed
        !range.collapsed && !transformed.collapsed -> TransformKind.Replacement
        range.collapsed && !transformed.collapsed -> TransformKind.Insertion
        else -> TransformKind.Deletion
    }

    // branches follow the declaration order of TransformKind
    when (kind.ordinal) {
        0 -> {
            val resolvedStart = NotificationStore.collapse(
                sel, if (isStart) CollapseSide.Start else CollapseSide.End
            )
            return resolvedStart
        }
        // sel stays where it is only if it already sits on the matching edge of the transformed
        // range; otherwise it moves to the opposite edge.
        1 -> {
            if (isStart) {
                return if (sel == transformed.start) {
                    NotificationStore.collapse(sel, CollapseSide.Start)
                } else {
                    NotificationStore.collapse(transformed.end, CollapseSide.End)
                }
            } else {
                return if(sel == transformed.end) {
                    NotificationStore.collapse(sel, CollapseSide.End)
                } else {
                    NotificationStore.collapse(transformed.start, CollapseSide.Start)
                }
            }

        }
        // The start side snaps to the end of the inserted span and the other side to its start.
        2 -> {
            return if(isStart) {
                NotificationStore.collapse(transformed.end, CollapseSide.Start)
            } else {
                NotificationStore.collapse(transformed.start, CollapseSide.End)
            }
        }
        // Uses the same packing as the sel == -1 case, with sel in the high half.
        3 -> {
            return (sel.toLong() shl 32) or 0xffffffffL
        }
        else -> throw NoWhenBranchMatchedException()
    }

}
