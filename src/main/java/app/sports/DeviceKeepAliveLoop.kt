/*
 * Forwards each event from a device's session flow to the player view model, and separately sends
 * periodic keep-alives to the same device address.
 */
package app.sports

import kotlinx.coroutines.delay

class DeviceKeepAliveLoop(
    private val controller: VideoPlayerViewModel,
    private val deviceAddress: String
) {
    suspend fun observeSession() {
        // Suspends until the flow completes or the coroutine is cancelled, handling events in the
        // order they are emitted.
        controller.sessionManager.startFlow(deviceAddress).collect { event ->
            controller.onSessionEvent(event)
        }
    }

    // Pings the device every 30 seconds until cancelled.
    suspend fun keepAlive(): Nothing {
        while (true) {
            delay(30_000L)
            controller.sessionManager.sendKeepAlive(deviceAddress)
        }
    }
}
