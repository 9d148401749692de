package subscription

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import socket.SocketCloser
import socket.SocketEvents

/**
 * A player's realtime channel subscriptions. socket is the panel's realtime socket once one is
 * open; subscribe and unsubscribe ask it for a channel's updates, and do nothing while none is.
 */
class SubscriptionUseCase(val okHttpClient: OkHttpClient) {
    @JvmField
    var socket: WebSocket? = null

    fun subscribe(channelId: String) {
        // send only queues the frame. Nothing is sent while socket is null.
        socket?.send("{\"type\":\"subscribe\",\"channelId\":\"$channelId\"}")
    }

    fun unsubscribe(sessionId: String) {
        socket?.send("{\"type\":\"unsubscribe\",\"sessionId\":\"$sessionId\"}")
    }

    /**
     * Opens the realtime socket (closing the one before) and emits its text frames until it closes.
     * The base address is the system property focustv.realtime.url, else https://api.example, with
     * its http scheme switched to ws; a blank token connects without one.
     */
    fun startFlow(token: String?): Flow<String> = callbackFlow {
        // Keeps one socket at a time: the old one is closed before the new one is opened.
        socket?.close(1000, "reconnect")
        socket = null
        // replaceFirst changes only the leading scheme: https becomes wss and http becomes ws.
        val baseUrl = (System.getProperty("focustv.realtime.url") ?: "https://api.example").replaceFirst("http", "ws")
        val url = if (!token.isNullOrBlank()) "$baseUrl/ws?token=$token" else "$baseUrl/ws"
        val webSocket = okHttpClient.newWebSocket(Request.Builder().url(url).build(), SocketEvents(this))
        socket = webSocket
        // The flow stays open until its collector cancels; SocketCloser then closes the socket.
        awaitClose(SocketCloser(webSocket))
    }

    fun sendKeepAlive(token: String?) {
        // A null token is sent as an empty string.
        socket?.send("{\"type\":\"keepalive\",\"token\":\"${token.orEmpty()}\"}")
    }
}
