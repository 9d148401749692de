/*
 * Runs one stream collection for a single candidate out of a total, reading the resolver's current
 * settings value once beforehand.
 */
package app.sports

import app.helper.StreamFlowHelper
import app.receiver.SourceReceiver
import lazy.StateSource
import app.state.StateSourceScope

class VideoCandidateCoroutine(
    private val candidateIndex: Int,
    private val candidateTotal: Int,
    private val resolver: StateSource,
    private val owner: SourceReceiver
) {
    suspend fun streamFlow(): Any? {
        val settingsStore = resolver.flow.value
        // Each call builds a fresh scope, and Unit is returned once collect returns.
        StreamFlowHelper.collect(StateSourceScope(owner, resolver, 0), candidateIndex, candidateTotal, 100, settingsStore.config)
        return Unit
    }
}
