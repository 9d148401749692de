/*
 * Runs the stored runner once, passing the repository and the position of the stored pointer
 * change.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope

class TimedRequestJob(
    private val runner: suspend (MatchRepository, Offset) -> Unit,
    private val source: MatchRepository,
    private val config: PointerInputChange,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope given to invoke is not passed on to the runner.
        runner(source, config.position)
    }
}
