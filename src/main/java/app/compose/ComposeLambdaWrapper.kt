/*
 * Wraps a three-argument callback whose behaviour is fixed by caseIndex at construction. The
 * stored arg1 and arg2 are captured up front, and c later combines them with its three call-time
 * arguments. Most cases forward all five values to a composable or library function, while cases 8
 * and 11 do drawing and text-span work inline. Every value is cast according to the chosen case,
 * so an index paired with values of the wrong types throws ClassCastException only when c runs.
 */
package app.compose

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.SearchBarKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.multiview.MatchNavigator
import app.ui.multiview.MultiViewUiState
import app.player.PlaybackState
import app.sports3.SiteChannel
import com.zalvatia.focustv.ui.components.notificationCenterDialog
import com.zalvatia.focustv.ui.components.startupLoadingScreen
import com.zalvatia.focustv.ui.multiview.multiViewScreen
import com.zalvatia.focustv.ui.screens.gameFinderScreen
import com.zalvatia.focustv.ui.screens.loginScreen
import com.zalvatia.focustv.ui.screens.showSportSubmenuItem
import com.zalvatia.focustv.ui.screens.siteChannelCardContent

class ComposeLambdaWrapper : fe.f_2 {
    /**
     * caseIndex picks the branch in c, and arg1 and arg2 are the values captured for that branch.
     */
    val caseIndex: Int
    val arg1: Any?
    val arg2: Any?

    constructor(caseIndex: Int, arg1: fe.c_2, arg2: Any?) {
        this.caseIndex = caseIndex
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Sets the same three fields as the first constructor, but takes arg2 first and accepts any
     * value for arg1 instead of only fe.c_2.
     */
    constructor(arg2: Any?, caseIndex: Int, arg1: Any?) {
        this.caseIndex = caseIndex
        this.arg2 = arg2
        this.arg1 = arg1
    }

    /**
     * Cases 0–7 and 10 pass arg2 then arg1 as the first two arguments, while case 9 and the else
     * branch pass arg1 first. Any caseIndex outside 0–11, including a negative one, reaches the
     * else branch.
     */
    override fun c(a: Any?, b: Any?, c: Any?): Any? {
        when (caseIndex) {
            0 -> return SelectionMagnifierKt.a(arg2 as fe.a_2, arg1 as fe.c_2, a as Modifier, b as Composer, c as Int)
            1 -> return notificationCenterDialog(arg2 as MutableState<*>, arg1 as List<*>, a as g0.d_2, b as Composer, c as Int)
            2 -> return startupLoadingScreen(arg2 as fe.a_2, arg1 as String, a as t.y_2, b as Composer, c as Int)
            3 -> return multiViewScreen(arg2 as MatchNavigator, arg1 as MultiViewUiState, a as t.y_2, b as Composer, c as Int)
            4 -> return gameFinderScreen(arg2 as PlaybackState, arg1 as fe.c_2, a as ColumnScope, b as Composer, c as Int)
            5 -> return loginScreen(arg2 as MutableState<*>, arg1 as MutableState<*>, a as e0.a3_2, b as Composer, c as Int)
            6 -> return siteChannelCardContent(arg2 as fe.a_2, arg1 as SiteChannel, a as ColumnScope, b as Composer, c as Int)
            7 -> return showSportSubmenuItem(arg2 as String, arg1 as fe.c_2, a as g0.d_2, b as Composer, c as Int)
            8 -> {
                // Adds a rounded rectangle covering the whole size, with an animated corner radius
                val density = arg2 as a4.c_2
                val animated = arg1 as u.b_2
                val drawScope = a as k2.n0_2
                val size = b as j2.e_2
                val bounds = ac.r_2.a(0L, size.a)
                // For example, an animated value of 0.25 passes 0.75 × SearchBarKt.b to k0, and a
                // value of 1 passes 0, so the radius shrinks as the animation advances.
                val handleSize = density.k0((1 - (animated.e() as Number).toFloat()) * SearchBarKt.b)
                // x and y of the corner radius packed into one long
                val corner = (handleSize.toRawBits().toLong() shl 32) or (handleSize.toRawBits().toLong() and 0xffffffffL)
                // The same packed value is used for all four corners, and the edges come from
                // bounds in the order a, b, c, d.
                k2.n0_2.a(drawScope, j2.d_2(bounds.a, bounds.b, bounds.c, bounds.d, corner, corner, corner, corner))
                return Unit
            }
            9 -> return TextFieldPressGestureFilterKt.a(arg1 as fe.c_2, arg2 as MutableInteractionSource, a as Modifier, b as Composer, c as Int)
            10 -> return IndicationKt.a(arg2 as Indication, arg1 as InteractionSource, a as Modifier, b as Composer, c as Int)
            11 -> {
                // Resolves the span's typeface and applies it to the given range
                val spannable = arg2 as Spannable
                val adapter = arg1 as ComposeLambdaAdapter
                val span = a as o3.g0_2
                val startIndex = b as Int
                val endIndex = c as Int
                val fontFamily = span.f
                // Null span fields fall back to s3.l.p for weight, 0 for style and 65535 for
                // synthesis before the loader is called.
                val weight = span.c ?: s3.l.p
                val style = span.d?.a ?: 0
                val synthesis = span.e?.a ?: 65535
                val captured = adapter.captured as w3.e_2
                val loader = captured.q as s3.f_2
                val resolved = loader.b(fontFamily, weight, style, synthesis)
                // A result of type s3.v_2 gives its Typeface directly. Any other result is wrapped
                // with the previous captured.v into an o3.k0_2, which then replaces captured.v so
                // later calls build on it, and that wrapper's p supplies the Typeface.
                val typeface = if (resolved is s3.v_2) resolved.m as Typeface else { val composite = o3.k0_2(resolved, captured.v); captured.v = composite; composite.p as Typeface }
                spannable.setSpan(r3.b_2(1, typeface), startIndex, endIndex, 33)
                return Unit
            }
            else -> return ContextMenuUiKt.b(arg1 as fe.c_2, arg2 as z.b_2, a as ColumnScope, b as Composer, c as Int)
        }
    }
}
