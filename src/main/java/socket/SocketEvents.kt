package socket

import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** Feeds the realtime socket's text frames into the flow; the flow ends when the socket closes or fails. */
class SocketEvents(private val scope: ProducerScope<String>) : WebSocketListener() {
    override fun onMessage(webSocket: WebSocket, text: String) {
        // trySend never blocks the socket's thread. If the channel is closed or full, the frame is
        // dropped.
        scope.trySend(text)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // Closing without a cause ends the flow normally. onFailure does the same, so collectors
        // see no exception.
        scope.channel.close()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.w("PanelRealtime", "Realtime socket failed", t)
        scope.channel.close()
    }
}

/** Closes the socket when the flow's collector goes away. */
class SocketCloser(private val webSocket: WebSocket) : () -> Unit {
    override fun invoke() {
        // 1000 is WebSocket's normal-closure code.
        webSocket.close(1000, "done")
    }
}
