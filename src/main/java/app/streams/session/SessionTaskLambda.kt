/*
 * Kind 0 runs owner.f, kind 1 runs owner.e on owner.v's current value, and any other kind runs
 * owner.s.
 */
package app.streams.session

class SessionTaskLambda(private val owner: MainViewModel, private val kind: Int) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> owner.f()
            1 -> owner.e(owner.v.value)
            else -> owner.s()
        }
    }
}
