package panel

import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A stand-in for the panel's realtime socket (the real one can't be had here): OkHttp's
 * MockWebServer on 127.0.0.1 upgrades GET /ws to a WebSocket. A token, when given, must be one the
 * panel stand-in issued (else 401). On open it sends {"type":"ready"}; a subscribe is answered
 * {"type":"subscribed","sessionId":…}; a stop frees one of the user's paid connections. Every frame
 * received is kept in [frames]. Point the app at it with focustv.realtime.url = [url].
 */
class RealtimeStandIn(private val panel: PanelStandIn) : AutoCloseable {
    private val server = MockWebServer()
    val frames = CopyOnWriteArrayList<String>()
    val openSockets = CopyOnWriteArrayList<WebSocket>()
    val url: String get() = "http://127.0.0.1:${server.port}"

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val token = request.url.queryParameter("token")
                val user = token?.let { panel.userFor(it) ?: return MockResponse.Builder().code(401).build() }
                return MockResponse.Builder().webSocketUpgrade(object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        openSockets += webSocket
                        webSocket.send("{\"type\":\"ready\"}")
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        frames += text
                        val frame = JSONObject(text)
                        when (frame.optString("type")) {
                            "subscribe" -> webSocket.send("{\"type\":\"subscribed\",\"sessionId\":\"s${frames.size}\",\"channelId\":\"${frame.optString("channelId")}\"}")
                            "stop" -> if (user != null) panel.release(user)
                        }
                    }

                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        openSockets -= webSocket
                        webSocket.close(code, null)
                    }
                }).build()
            }
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
    }

    override fun close() = server.close()
}
