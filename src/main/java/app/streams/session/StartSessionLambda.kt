/*
 * Kind 0 hands client and a c1.t0_2 built from session-bound b_2 and o0.u_2 pieces to a0.n_2.n;
 * any other kind calls MainViewModel.b directly.
 */
package app.streams.session

import re.y_2

class StartSessionLambda(
    private val session: MainViewModel,
    private val client: x2.v_2,
    private val autoStart: Boolean,
    private val kind: Int
) {
    suspend operator fun invoke(scope: y_2) {
        when (kind) {
            0 -> a0.n_2.n(client, c1.t0_2(bb.c_2(session, autoStart), o0.u_2(session, 6), null, 4))
            else -> MainViewModel.b(session, client, autoStart)
        }
    }
}
