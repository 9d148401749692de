package app.sports4

import android.util.Log
import app.proxy.NamedThreadFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The local xyzstreams server, bound to 127.0.0.1 on a port the system picks. It serves the app's
 * SportsApi (sports/live and espn/highlights/{event_id} from [gameFeed]) and proxies stream
 * manifests and segments, fetched with the site's headers, for the player.
 */
class XyzStreamsManager private constructor(private val client: OkHttpClient, private val scope: CoroutineScope) {

    class State {
        /** NBA directory: team code -> stream URLs, as of the last refresh. */
        @Volatile
        var teams: Map<String, List<String>> = emptyMap()
    }

    val state = State()
    val resolver = StreamResolver(client)
    val gameFeed = GameFeed(client, resolver, SlingGameFinder(client))
    private val executor = Executors.newCachedThreadPool(NamedThreadFactory(2))
    private val token = UUID.randomUUID().toString()
    private var server: ServerSocket? = null
    @Volatile
    private var boundPort = -1

    /** Binds the server on first use and returns its port; -1 while it can't bind. */
    @Synchronized
    fun port(): Int {
        if (server == null) {
            try {
                val socket = ServerSocket(0, 64, InetAddress.getByName("127.0.0.1"))
                server = socket
                boundPort = socket.localPort
                Thread({ acceptLoop(socket) }, "xyzstreams-proxy").apply { isDaemon = true }.start()
                scope.launch(Dispatchers.IO) { refresh() }
            } catch (e: Exception) {
                Log.w(TAG, "bind failed: ${e.message}")
            }
        }
        return boundPort
    }

    /** Starts the server and brings the scraped channel maps and the team directory up to date. */
    suspend fun ensureStarted() {
        port()
        withContext(Dispatchers.IO) { refresh() }
    }

    private fun refresh() = synchronized(resolver) {
        StreamResolver.refresh(resolver)
        state.teams = synchronized(resolver.nbaStreams) { LinkedHashMap(resolver.nbaStreams) }
    }

    /** (sport, channel code) for each channel of the scraped sport and event pages. */
    fun liveEntries(): List<Pair<String, String>> = synchronized(resolver.sportStreams) {
        resolver.sportStreams.flatMap { (sport, channels) -> channels.keys.map { sport to it } }
    }

    /** ESPN logo of a team code in a league ESPN keeps team logos for, else null. */
    fun logoUrl(league: String, name: String): String? {
        val key = league.lowercase()
        if (key !in LOGO_LEAGUES || !TEAM_CODE.matches(name)) return null
        return "https://a.espncdn.com/i/teamlogos/$key/500/${name.lowercase()}.png"
    }

    /** Loopback URL that plays channel "sport:CODE" (or a bare code); null when no stream is known. */
    fun playableUrl(channelId: String): String? = resolver.getMasterUrl(channelId)?.let { getPlayableUrlForRawUrl(it) }

    fun getStreamUrl(id: String): String? = playableUrl(id)

    /** Loopback URL that plays rawUrl through the proxy; null for a blank URL or an unbound server. */
    fun getPlayableUrlForRawUrl(rawUrl: String): String? {
        if (rawUrl.isBlank()) return null
        val port = port()
        return if (port > 0) "http://127.0.0.1:$port/manifest?url=${URLEncoder.encode(rawUrl, "UTF-8")}&t=$token" else null
    }

    private fun acceptLoop(socket: ServerSocket) {
        while (!socket.isClosed) {
            val connection = try {
                socket.accept()
            } catch (e: Exception) {
                break
            }
            executor.execute { connection.use { handle(it) } }
        }
    }

    private fun handle(socket: Socket) {
        try {
            val reader = socket.getInputStream().bufferedReader()
            val target = reader.readLine()?.split(' ')?.getOrNull(1)
            while (!reader.readLine().isNullOrEmpty()) Unit
            if (target == null) return respond(socket, 400, TEXT, "Bad request".toByteArray())
            val path = target.substringBefore('?')
            val params = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
                .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
            when {
                path == "/sports/live" -> respond(socket, 200, JSON, gameFeed.liveSummary.toByteArray())
                path.startsWith(HIGHLIGHTS) -> respond(socket, 200, JSON,
                    gameFeed.fetchHighlights(decode(path.removePrefix(HIGHLIGHTS)), params["league"].orEmpty()).toByteArray())
                (path == "/manifest" || path == "/segment") && params["t"] == token -> proxy(socket, params["url"])
                else -> respond(socket, 404, TEXT, "Not found".toByteArray())
            }
        } catch (e: Exception) {
            Log.w(TAG, "request failed: ${e.message}")
            runCatching { respond(socket, 500, TEXT, (e.message ?: "error").toByteArray()) }
        }
    }

    /** Fetches url with the site's headers; playlists come back with every URI pointed at /segment. */
    private fun proxy(socket: Socket, url: String?) {
        if (url.isNullOrBlank()) return respond(socket, 400, TEXT, "Missing url parameter".toByteArray())
        val request = Request.Builder().url(url).apply { StreamConfig.HEADERS.forEach { (k, v) -> header(k, v) } }.build()
        val fetched = client.newCall(request).execute().use {
            if (it.isSuccessful) it.body.bytes() to (it.header("Content-Type") ?: "video/MP2T") else null
        } ?: return respond(socket, 502, TEXT, "Upstream fetch failed".toByteArray())
        val (bytes, type) = fetched
        if (String(bytes, 0, minOf(bytes.size, 256)).contains("#EXTM3U")) {
            respond(socket, 200, "application/vnd.apple.mpegurl", rewritePlaylist(url, String(bytes)).toByteArray())
        } else {
            respond(socket, 200, type, bytes)
        }
    }

    private fun rewritePlaylist(base: String, text: String): String = text.lines().joinToString("\n") { line ->
        when {
            line.isBlank() -> line
            line.startsWith("#") -> URI_ATTRIBUTE.replace(line) { "URI=\"${segmentPath(base, it.groupValues[1])}\"" }
            else -> segmentPath(base, line.trim())
        }
    }

    private fun segmentPath(base: String, ref: String): String {
        val absolute = runCatching { URI(base).resolve(ref).toString() }.getOrDefault(ref)
        return "/segment?url=" + URLEncoder.encode(absolute, "UTF-8") + "&t=" + token
    }

    private fun respond(socket: Socket, code: Int, type: String, body: ByteArray) {
        val out = socket.getOutputStream()
        val status = if (code == 200) "OK" else "Error"
        out.write(("HTTP/1.1 $code $status\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\n" +
            "Cache-Control: no-cache\r\nAccess-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n").toByteArray())
        out.write(body)
        out.flush()
    }

    private fun decode(value: String): String = URLDecoder.decode(value, "UTF-8")

    companion object {
        private const val TAG = "FocuTV-Xyz"
        private const val JSON = "application/json; charset=utf-8"
        private const val TEXT = "text/plain"
        private const val HIGHLIGHTS = "/espn/highlights/"
        private val LOGO_LEAGUES = setOf("nfl", "nba", "wnba", "mlb", "nhl")
        private val TEAM_CODE = Regex("[A-Za-z]{2,4}")
        private val URI_ATTRIBUTE = Regex("URI=\"([^\"]+)\"")

        @Volatile
        private var instance: XyzStreamsManager? = null

        /** One manager per process; the first caller's client and scope are kept. */
        fun getInstance(client: OkHttpClient, scope: CoroutineScope): XyzStreamsManager =
            instance ?: synchronized(this) {
                instance ?: XyzStreamsManager(client, scope).also { instance = it }
            }
    }
}
