/*
 * Dispatches on the kind fixed at construction, casting the captured object and the four arguments
 * to the types each branch expects, so a kind paired with the wrong arguments fails with
 * ClassCastException. Kind 0 builds layout bounds from the packed size of the coordinates, keeps
 * the position inside them, maps it into the container and, only when that result is specified,
 * updates the captured manager in a fixed sequence. Kind 1 forwards everything to
 * LazyListIntervalContent.o. Every other kind resolves a typeface through the captured paragraph's
 * resolver.
 */
package app.compose

import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import app.compose.d0_2
import app.compose.p1_2
import app.compose.r1_2
import w1.d_2

class ComposeLambdaAdapter(
    private val kind: Int,
    private val captured: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Each branch returns a value: Unit for kind 0, whatever LazyListIntervalContent.o returns for
     * kind 1, and a Typeface for any other kind, such as 2 or -1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
            0 -> {
                val manager = captured as p1_2
                val inTouchMode = p1 as Boolean
                val coordinates = p2 as b3.y_2
                val rawPosition = p3 as Offset
                val adjustment = p4 as d0_2
                val size = coordinates.l()
                // The size packs width in the high 32 bits and height in the low 32 bits; for
                // example, 0x0000006400000032 gives a Rect from (0, 0) to (100, 50).
                val bounds = Rect(0.0f, 0.0f, (size shr 32).toInt().toFloat(), (size and 0xffffffffL).toInt().toFloat())
                // Keep the position inside the layout bounds before converting it.
                val position = if (!r1_2.i(rawPosition, bounds)) y0.z_2.j(rawPosition, bounds) else rawPosition
                val positionInContainer = manager.a(coordinates, position)
                // An unspecified result leaves the manager untouched, and Unit is still returned.
                if (positionInContainer.isSpecified) {
                    manager.k(inTouchMode)
                    manager.t = null
                    manager.n(positionInContainer, Offset.Unspecified, false, adjustment)
                    manager.h.a()
                    manager.x = false
                    manager.o()
                    manager.u = true
                }
                Unit
            }
            1 -> {
                LazyListIntervalContent.o(
                    captured as d_2,
                    p1 as g0.d_2,
                    p2 as Int,
                    p3 as o1.l,
                    p4 as Int,
                )
            }
            else -> {
                val paragraph = captured as w3.e_2
                val fontFamily = p1 as s3.e_2
                val fontWeight = p2 as s3.l
                val fontStyle = p3 as s3.j_2
                val fontSynthesis = p4 as s3.k
                val resolved = (paragraph.q as s3.f_2).b(fontFamily, fontWeight, fontStyle.a, fontSynthesis.a)
                val typeface: Typeface
                // A result that is not s3.v_2 is wrapped in a new o3.k0_2 together with the
                // previous paragraph.v, and the wrapper is stored back before its p is read as the
                // Typeface.
                if (resolved !is s3.v_2) {
                    val holder = o3.k0_2(resolved, paragraph.v)
                    paragraph.v = holder
                    typeface = holder.p as Typeface
                } else {
                    typeface = resolved.m as Typeface
                }
                typeface
            }
        }
}
