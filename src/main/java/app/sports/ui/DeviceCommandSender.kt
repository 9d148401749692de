package app.sports.ui

import subscription.SubscriptionUseCase

/** Sends the player's commands over the panel's realtime socket; nothing is sent while none is open. */
class DeviceCommandSender(private val client: SubscriptionUseCase) {
    fun send(command: String) {
        // With no open socket the command is dropped.
        client.socket?.send(command)
    }

    companion object {
        /** Tells the panel that this player stopped playing the channel. */
        @JvmStatic
        fun stop(client: SubscriptionUseCase?, channelId: String) {
            // channelId goes into the JSON unescaped; a null client or socket sends nothing.
            client?.socket?.send("{\"type\":\"stop\",\"channelId\":\"$channelId\"}")
        }
    }
}
