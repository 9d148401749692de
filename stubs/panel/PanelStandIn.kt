package panel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.util.UUID
import java.util.concurrent.Executors

/**
 * A stand-in for the operator's panel server, which can't be had here. It is not the real
 * service: a small HTTP server on 127.0.0.1 (a free port) serving the paths that PanelApi,
 * ChatApiService and PaymentApiService call, and the app's update info and APK, from its own
 * data below. Login checks the password and issues a token that the other calls require (401 without it); the device calls change the
 * device list; subscriptions stay unpaid unless a test calls [markPaid]. Point the app at it with
 * the system property focustv.panel.url = [url]. Run on its own with `main` (prints the URL).
 */
class PanelStandIn : AutoCloseable {
    class User(val id: Int, val username: String, val email: String, val password: String, val admin: Boolean = false) {
        val devices = mutableListOf(Device(1, "Living room TV"), Device(2, "Phone"), Device(3, "Tablet"))
        var tierId: Int? = null
        /** Paid channels playing now, counted against the tier's maxConnections. */
        var streams = 0
    }
    class Device(val id: Int, val name: String)
    class Message(val id: Int, val userId: Int, val text: String, val fromAdmin: Boolean, var read: Boolean = false)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val pool = Executors.newCachedThreadPool()
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    val users = mutableListOf(
        User(1, "viewer", "viewer@example.com", "secret1"),
        User(2, "support", "support@example.com", "admin1", admin = true)
    )
    private val tokens = mutableMapOf<String, User>()
    private val messages = mutableListOf(Message(1, 1, "Welcome to FocusTV support!", fromAdmin = true))
    /** Requests served, by path (without the query). */
    val hits = mutableMapOf<String, Int>()
    /** While set, every request gets 503, as from a panel that is down. */
    @Volatile var down = false

    private val tiers = listOf(
        mapOf("tierId" to 1, "tierName" to "Basic", "description" to "Two screens", "maxConnections" to 2, "registeredDeviceLimit" to 3, "price" to 9.99),
        mapOf("tierId" to 2, "tierName" to "Premium", "description" to "Five screens", "maxConnections" to 5, "registeredDeviceLimit" to 8, "price" to 19.99)
    )
    // id, external id, name, genre, provider, free, package, programme titles
    private val channels = listOf(
        listOf("101", "news1", "News One", "News", "directv", true, "Basic", listOf("Morning News", "Weather Now", "World Report")),
        listOf("102", "sport1", "Sport One", "Sports", "directv", false, "Sports Plus", listOf("Match Day", "Highlights", "Post-Game")),
        listOf("103", "movie1", "Movie One", "Movies", "directv", false, "Cinema", listOf("Feature Film", "Classic Film")),
        listOf("201", "local1", "Local One", "Local", "sling", true, "Basic", listOf("City Hall Live"))
    )

    init {
        server.executor = pool
        server.createContext("/") { exchange ->
            try {
                val path = exchange.requestURI.path
                synchronized(this) { hits[path] = (hits[path] ?: 0) + 1 }
                if (down) return@createContext exchange.sendResponseHeaders(503, -1)
                if (path.startsWith("/streams/")) return@createContext serveStream(exchange, path)
                val (status, body) = synchronized(this) { route(exchange, path) }
                val bytes = if (body is ByteArray) body else gson.toJson(body).toByteArray()
                exchange.responseHeaders.add("Content-Type", if (body is ByteArray) "application/vnd.android.package-archive" else "application/json")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            } catch (e: Exception) {
                exchange.sendResponseHeaders(500, -1)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    /** The release that the update check finds (the app's own version unless a test raises it), and its APK's bytes. */
    var latestVersionCode = 1L
    val apk = ByteArray(200_000) { (it % 251).toByte() }

    /** The only way to pay: a test's own call gives the user this tier. */
    fun markPaid(email: String, tierId: Int) = synchronized(this) { users.first { it.email == email }.tierId = tierId }

    // ---- Streams, the play request and the legacy stream auth (the player's chain) ----

    /** Stream names (the part before .m3u8) that answer 404, for the fallback chain's tests. */
    val brokenStreams = mutableSetOf<String>()

    fun userFor(token: String?) = synchronized(this) { tokens[token] }

    /** A paid stream stopped: frees one connection of the user's limit. */
    fun release(user: User) = synchronized(this) { if (user.streams > 0) user.streams-- }

    /**
     * /streams/<name>.m3u8 is a three-segment HLS audio playlist for any name; /streams/<name>/<n>.aac
     * is a two-second ADTS segment (silent AAC frames made here). No token is needed.
     */
    private fun serveStream(ex: HttpExchange, path: String) {
        val name = path.removePrefix("/streams/").substringBefore('/').removeSuffix(".m3u8")
        val (type, bytes) = when {
            name in brokenStreams -> "text/plain" to ByteArray(0)
            path.endsWith(".m3u8") -> "application/vnd.apple.mpegurl" to ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                (0..2).joinToString("") { "#EXTINF:2.0,\n$name/$it.aac\n" } + "#EXT-X-ENDLIST\n").toByteArray()
            else -> "audio/aac" to ByteArray(86 * 13).also { seg ->
                for (f in 0 until 86) byteArrayOf(-1, -15, 0x50, -128, 0x01, -65, -4).copyInto(seg, f * 13)
            }
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(if (bytes.isEmpty()) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    /** The play request: free channels play without a token; paid ones need a tier and a free connection. */
    private fun play(ex: HttpExchange, channelId: String?): Pair<Int, Any?> {
        val channel = channels.firstOrNull { it[0] == channelId } ?: return 404 to mapOf("error" to "Unknown channel")
        val user = tokens[ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")]
            ?: return if (channel[5] == true) 200 to mapOf("status" to "ok") else 401 to mapOf("error" to "Not authenticated")
        if (channel[5] == true) return 200 to mapOf("status" to "ok")
        val limit = tiers.firstOrNull { it["tierId"] == user.tierId }?.get("maxConnections") as Int?
            ?: return 403 to mapOf("error" to "No subscription")
        if (user.streams >= limit) return 429 to mapOf("activeConnections" to user.streams, "maxConnections" to limit)
        user.streams++
        return 200 to mapOf("status" to "ok")
    }

    override fun close() {
        server.stop(0)
        pool.shutdownNow()
    }

    private fun route(ex: HttpExchange, path: String): Pair<Int, Any?> {
        val method = ex.requestMethod
        val query = ex.requestURI.query.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val body = ex.requestBody.readBytes().decodeToString()
            .let { if (it.isBlank()) JsonObject() else gson.fromJson(it, JsonObject::class.java) }
        fun str(key: String) = body.get(key)?.takeIf { !it.isJsonNull }?.asString
        when (method to path) {
            "POST" to "/api/android/login" -> {
                val user = users.firstOrNull { (it.username == str("username") || it.email == str("username")) && it.password == str("password") }
                    ?: return 401 to mapOf("error" to "Invalid username or password")
                return 200 to mapOf("token" to issue(user))
            }
            "POST" to "/api/android/signup" -> {
                if (users.any { it.username == str("username") || it.email == str("email") }) return 409 to mapOf("error" to "User exists")
                val user = User(users.size + 1, str("username")!!, str("email")!!, str("password")!!).also { users += it }
                return 200 to mapOf("token" to issue(user))
            }
            "POST" to "/api/support/anon-session" -> {
                val user = User(users.size + 1, "guest-" + str("client_id"), "", UUID.randomUUID().toString()).also { users += it }
                return 200 to mapOf("token" to issue(user), "user_id" to user.id, "username" to user.username)
            }
            "GET" to "/api/android/update" -> return 200 to mapOf("versionCode" to latestVersionCode, "versionName" to "1.$latestVersionCode",
                "url" to "${url}apk/focustv-$latestVersionCode.apk", "changelog" to "Faster channel switching")
            "GET" to "/apk/focustv-$latestVersionCode.apk" -> return 200 to apk
            "POST" to "/api/android/play" -> return play(ex, str("channelId"))
            "GET" to "/api/android/legacy/stream" -> return channels.firstOrNull { it[1] == query["code"] }
                ?.let { 200 to mapOf("m3u8_url" to "${url}streams/${it[1]}-legacy.m3u8") } ?: (404 to mapOf("error" to "No legacy stream"))
            "GET" to "/api/android/directv/credentials" -> return 200 to mapOf("directvCredentials" to "stand-in-directv-account")
            "POST" to "/api/android/directv/stream" -> {
                val channel = channels.firstOrNull { it[0] == str("channelId") || it[1] == str("channelId") }
                    ?: return 200 to mapOf("error" to "Unknown channel", "useInApp" to false)
                return 200 to mapOf("manifestUrl" to "${url}streams/${channel[1]}-directv.m3u8", "provider" to channel[4])
            }
        }
        val bearer = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim().orEmpty()
        // Without a token the channel and package lists answer as for a guest (no paid packages).
        val user = (if (bearer.isEmpty() && path in setOf("/api/android/channels", "/api/android/packages")) User(0, "guest", "", "") else tokens[bearer])
            ?: return 401 to mapOf("error" to "Not authenticated")
        val segments = path.trim('/').split('/')
        return when {
            path == "/api/android/channels" -> 200 to mapOf(
                "access_all" to (user.tierId != null),
                "channels" to channels.filter { query["provider"] == null || it[4] == query["provider"] }.map(::channelJson))
            path == "/api/android/packages" -> 200 to channels.groupBy { it[6] }.map { (name, list) ->
                mapOf("package_name" to name, "is_free" to (name == "Basic"), "accessible" to (name == "Basic" || user.tierId != null),
                    "price" to if (name == "Basic") 0.0 else 4.99,
                    "channels" to list.map { mapOf("channel_id" to it[0], "channel_name" to it[2]) })
            }
            path == "/api/android/guide" -> 200 to guide(query["limit"]?.toIntOrNull() ?: 6, query["channel"] ?: "all")
            path == "/api/android/devices" -> 200 to user.devices.map { mapOf("id" to it.id, "device_name" to it.name) }
            path == "/api/android/devices/reset" -> { user.devices.clear(); 200 to mapOf("status" to "ok") }
            segments.size == 4 && method == "DELETE" || segments.size == 5 && segments[4] == "disconnect" ->
                if (user.devices.removeIf { it.id.toString() == segments[3] }) 200 to mapOf("status" to "ok")
                else 404 to mapOf("error" to "No such device")
            path == "/api/support/messages" || path == "/api/admin/support/messages" -> {
                val admin = segments[1] == "admin"
                if (admin && !user.admin) return 403 to mapOf("error" to "Admins only")
                if (method == "GET") return 200 to messages.filter { admin || it.userId == user.id }.map(::messageJson)
                val message = Message(messages.size + 1, if (admin) body.get("user_id").asInt else user.id, str("message").orEmpty(), admin)
                messages += message
                200 to messageJson(message)
            }
            path.endsWith("/read") -> {
                messages.firstOrNull { it.id.toString() == segments[segments.size - 2] }?.read = true
                200 to mapOf("status" to "ok")
            }
            path == "/api/support/unread-count" -> 200 to mapOf("count" to messages.count { it.userId == user.id && it.fromAdmin && !it.read })
            path == "/api/support/fcm-token" -> 200 to mapOf("status" to "ok")
            path == "/api/user/subscription/tiers" -> 200 to tiers
            path == "/api/user/subscription/dashboard" -> 200 to mapOf("userTier" to tiers.firstOrNull { it["tierId"] == user.tierId }?.let {
                mapOf("tierId" to it["tierId"], "tierName" to it["tierName"], "maxConnections" to it["maxConnections"],
                    "registeredDeviceLimit" to it["registeredDeviceLimit"], "expiresAt" to Instant.now().plusSeconds(30 * 86400L).toString())
            })
            path == "/api/user/subscription/checkout" -> 200 to mapOf("url" to "${url}checkout/${UUID.randomUUID()}")
            path == "/api/user/subscription/portal" -> 200 to mapOf("url" to "${url}portal/${user.id}")
            else -> 404 to mapOf("error" to "Not found")
        }
    }

    private fun issue(user: User) = UUID.randomUUID().toString().also { tokens[it] = user }

    private fun channelJson(c: List<Any>) = mapOf(
        "id" to c[0], "external_id" to c[1], "name" to c[2], "genre" to c[3], "provider" to c[4], "is_free" to c[5],
        "package_name" to c[6], "icon_url" to "${url}logos/${c[1]}.png",
        "stream_sources" to listOf(mapOf("url" to "${url}streams/${c[1]}.m3u8", "format" to "hls", "provider" to c[4], "priority" to 0)))

    /** Half-hour programmes from the current half hour on, at most [limit] per channel. */
    private fun guide(limit: Int, channel: String): Map<String, Any?> {
        val start = System.currentTimeMillis() / 1_800_000 * 1_800_000
        val listed = channels.filter { channel == "all" || it[1] == channel || it[0] == channel }
        return mapOf("scope" to channel, "source" to "panel", "limited" to false, "generated_at" to Instant.now().toString(),
            "window" to mapOf("start" to Instant.ofEpochMilli(start).toString(), "end" to Instant.ofEpochMilli(start + limit * 1_800_000L).toString()),
            "channels" to listed.map { c ->
                mapOf("id" to c[0], "external_id" to c[1], "name" to c[2], "genre" to c[3], "provider_name" to c[4], "is_free" to c[5],
                    "programs" to (c[7] as List<*>).take(limit).mapIndexed { i, title ->
                        mapOf("id" to "${c[1]}-$i", "title" to title, "start_time" to Instant.ofEpochMilli(start + i * 1_800_000L).toString(),
                            "end_time" to Instant.ofEpochMilli(start + (i + 1) * 1_800_000L).toString())
                    })
            },
            "available_providers" to channels.map { it[4] }.distinct())
    }

    private fun messageJson(m: Message) = mapOf("id" to m.id, "user_id" to m.userId, "message" to m.text, "is_admin" to m.fromAdmin,
        "read" to m.read, "created_at" to Instant.now().toString())
}

fun main() {
    val standIn = PanelStandIn()
    println("Panel stand-in: ${standIn.url}  (run the app with -Dfocustv.panel.url=${standIn.url})")
}
