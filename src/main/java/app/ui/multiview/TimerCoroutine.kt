package app.ui.multiview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Coroutine bodies that keep a state in step with the clock; [variant] selects the body that runs.
 */
class TimerCoroutine(val variant: Int, val state: MutableState<Any?>) {

    /**
     * The loops never end by themselves; they stop only when the calling coroutine is cancelled at
     * a delay.
     */
    suspend fun run() {
        when (variant) {
            // Whole seconds since the epoch, refreshed once a second
            0 -> {
                while (true) {
                    // Long division truncates, e.g. 1 700 000 000 999 ms gives 1 700 000 000.
                    state.value = System.currentTimeMillis() / 1000
                    delay(1000L)
                }
            }
            // Clears a set flag after a pause
            1 -> {
                // state.value must hold a Boolean here; null or any other type makes the cast
                // throw.
                if (state.value as Boolean) {
                    delay(5000L)
                    state.value = false
                }
            }
            // Same as variant 1: clears a set flag after five seconds.
            2 -> {
                if (state.value as Boolean) {
                    delay(5000L)
                    state.value = false
                }
            }
            // Clears a set flag after three seconds.
            3 -> {
                if (state.value as Boolean) {
                    delay(3000L)
                    state.value = false
                }
            }
            // Seconds since the epoch as a float, refreshed about every frame
            4 -> {
                while (true) {
                    state.value = System.currentTimeMillis() / 1000.0f
                    // 16 ms gives roughly 60 updates per second.
                    delay(16L)
                }
            }
            5 -> {
                while (true) {
                    state.value = System.currentTimeMillis() / 1000.0f
                    delay(16L)
                }
            }
            6 -> {
                while (true) {
                    state.value = System.currentTimeMillis() / 1000.0f
                    delay(16L)
                }
            }
            7 -> {
                while (true) {
                    state.value = System.currentTimeMillis() / 1000.0f
                    delay(16L)
                }
            }
            8 -> {
                while (true) {
                    state.value = System.currentTimeMillis() / 1000.0f
                    delay(16L)
                }
            }
            else -> {
                while (true) {
                    state.value = System.currentTimeMillis() / 1000.0f
                    delay(16L)
                }
            }
        }
    }
}
