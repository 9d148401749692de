package directv

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID

/**
 * A stand-in for the DirecTV API (a sign-in and licence service, which can't be had here): a small
 * HTTP server on 127.0.0.1 serving what DirectvApiService calls. Sign-in is three authenticate
 * steps (name, then password, then a tokenId only for the right password, else 401); auth/token
 * trades a tokenId for access and refresh tokens; the guide lists two channels with half-hour
 * programmes; the licence needs a valid access token (401 INVALID_TOKEN otherwise) and a
 * deviceClassID (400), and answers the challenge's bytes reversed. Point the app at it with
 * focustv.directv.url = [url].
 */
class DirectvStandIn(val username: String = "viewer@example.com", private val password: String = "dtvpass") : AutoCloseable {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}/"
    private val pending = mutableMapOf<String, String>()
    val tokenIds = mutableSetOf<String>()
    val accessTokens = mutableSetOf<String>()
    /** Licence request bodies received, as JSON. */
    val licenceRequests = mutableListOf<JsonObject>()

    init {
        server.createContext("/") { ex ->
            val (status, body) = try { synchronized(this) { route(ex) } } catch (e: Exception) { 500 to mapOf("error" to e.toString()) }
            val bytes = gson.toJson(body).toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun route(ex: HttpExchange): Pair<Int, Any?> {
        val text = ex.requestBody.readBytes().decodeToString()
        fun json() = if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
        fun callback(type: String) = mapOf("type" to type, "input" to listOf(mapOf("name" to "IDToken1", "value" to "")))
        return when (ex.requestURI.path) {
            "/auth/json/authenticate" -> {
                val body = json()
                val input = body.getAsJsonArray("callbacks")?.get(0)?.asJsonObject
                val value = input?.getAsJsonArray("input")?.get(0)?.asJsonObject?.get("value")?.asString
                when (input?.get("type")?.asString) {
                    null -> 200 to mapOf("authId" to UUID.randomUUID().toString(), "callbacks" to listOf(callback("NameCallback")))
                    "NameCallback" -> {
                        val authId = UUID.randomUUID().toString().also { pending[it] = value.orEmpty() }
                        200 to mapOf("authId" to authId, "callbacks" to listOf(callback("PasswordCallback")))
                    }
                    else -> if (pending.remove(body.get("authId")?.asString) == username && value == password)
                        200 to mapOf("tokenId" to UUID.randomUUID().toString().also { tokenIds += it })
                    else 401 to mapOf("code" to 401, "message" to "Authentication Failed")
                }
            }
            "/auth/token" -> {
                val form = text.split('&').associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                if (form["authCode"] !in tokenIds) 400 to mapOf("error" to "invalid_grant")
                else 200 to mapOf("access_token" to UUID.randomUUID().toString().also { accessTokens += it },
                    "refresh_token" to UUID.randomUUID().toString(), "valuePairs" to mapOf("activationToken" to "0aff", "accountToken" to "acct-1"))
            }
            "/discovery/edge/schedule/v1/service/channels" -> 200 to listOf(
                mapOf("channelId" to "d101", "ccId" to "NEWS1", "channelName" to "News One", "callSign" to "NEWS"),
                mapOf("channelId" to "d102", "ccId" to "SPRT1", "channelName" to "Sport One", "callSign" to "SPRT"))
            "/discovery/edge/schedule/v1/service/schedule" -> {
                val q = ex.requestURI.query.split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
                val start = q.getValue("startTime").toLong()
                200 to mapOf("contents" to q.getValue("channelIds").split(",").map { id ->
                    mapOf("channelId" to id, "contents" to (0..1).map { i ->
                        mapOf("startTime" to start + i * 1_800_000L, "endTime" to start + (i + 1) * 1_800_000L, "title" to "$id programme ${i + 1}")
                    })
                })
            }
            "/drm/license" -> {
                val body = json().also { licenceRequests += it }
                when {
                    ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") !in accessTokens -> 401 to mapOf("error" to "INVALID_TOKEN")
                    body.get("deviceClassID")?.asString.isNullOrBlank() -> 400 to mapOf("error" to "deviceClassID required")
                    else -> 200 to mapOf("licenseData" to listOf(Base64.getEncoder().encodeToString(
                        Base64.getDecoder().decode(body.get("licenseChallenge").asString).reversedArray())))
                }
            }
            else -> 404 to mapOf("error" to "Not found")
        }
    }

    override fun close() = server.stop(0)
}
