/*
 * Runs one suspend action chosen by caseId, using the enabled flag with a different meaning in
 * each branch. Case 0 reads the player's state, may pass a value built from the current position
 * through player.c, and hands a result to the playback settings. Case 1 syncs a drag state flag.
 * Case 2 calls a delayed a(). Case 3 shows a flag briefly. The default branch expands a sheet or
 * calls c(). Each branch returns Unit.
 */
package app.compose

import app.compose.n2_2
import app.ui2.dl
import app.ui2.t9_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UiStateCoroutine(
    private val caseId: Int,
    private val target: Any?,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> {
                val player = target as n2_2
                var low: o3.g_2? = null
                // When this test fails, low stays null, and the playback settings below receive
                // nothing.
                if (!o3.p0_2.d(player.n().b) && player.f !is t3.s_2) {
                    low = p1.m0_2.i(player.n())
                    if (enabled) {
                        val currentPosition = o3.p0_2.f(player.n().b)
                        // The current position is passed as both arguments to o3.f0_2.b.
                        val forward = n2_2.e(
                            player.n().a,
                            o3.f0_2.b(currentPosition, currentPosition),
                        )
                        player.c.invoke(forward)
                        player.q(o0.e1.None)
                    }
                }
                val result2 = low
                if (result2 != null) {
                    val playbackSettings = player.h
                    if (playbackSettings != null) {
                        (playbackSettings as e3.h_2).a(d0.c_2.a(result2))
                    }
                }
                Unit
            }
            1 -> {
                val dragState = target as d1.s_2
                // Writing only on a mismatch keeps repeated runs with the same flag from calling
                // ac.r_2.e again.
                if (enabled != dragState.g.getValue() as Boolean) {
                    ac.r_2.e(dragState, enabled)
                }
                Unit
            }
            2 -> {
                val state = target as i2.x_2
                // When disabled, the action returns at once without the 100 ms delay.
                if (!enabled) return Unit
                delay(100L)
                state.a()
                Unit
            }
            3 -> {
                val reported = target as o1.z0_2
                // When enabled, the flag is cleared at once; otherwise it stays true for 3200 ms.
                // If the coroutine is cancelled during that delay, the flag is left true.
                if (enabled) {
                    reported.setValue(false)
                    return Unit
                }
                reported.setValue(true)
                delay(3200L)
                reported.setValue(false)
                Unit
            }
            else -> {
                val sheet = target as t9_2
                // The flag picks the target: enabled expands the sheet to dl.Expanded, and
                // disabled calls sheet.c().
                if (enabled) {
                    t9_2.a(sheet, dl.Expanded)
                } else {
                    sheet.c()
                }
                Unit
            }
        }
    }
}
