package subscription

import okhttp3.OkHttpClient
import okhttp3.WebSocket

/**
 * A player's realtime channel subscriptions. socket is the panel's realtime socket once one is
 * open; subscribe and unsubscribe ask it for a channel's updates, and do nothing while none is.
 */
class SubscriptionUseCase(val okHttpClient: OkHttpClient) {
    @JvmField
    var socket: WebSocket? = null

    fun subscribe(channelId: String) {
        socket?.send("{\"type\":\"subscribe\",\"channelId\":\"$channelId\"}")
    }

    fun unsubscribe(sessionId: String) {
        socket?.send("{\"type\":\"unsubscribe\",\"sessionId\":\"$sessionId\"}")
    }
}
