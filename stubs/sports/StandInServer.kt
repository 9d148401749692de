package sports

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * The small HTTP server under the sports stand-ins: 127.0.0.1 on a free port, each request
 * answered by [route] from the stand-in's own data. [route] gives (status, content type, body).
 */
abstract class StandInServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val pool = Executors.newCachedThreadPool()
    val url: String get() = "http://127.0.0.1:${server.address.port}"
    /** Requests served, by path (without the query). */
    val hits = mutableMapOf<String, Int>()

    init {
        server.executor = pool
        server.createContext("/") { exchange ->
            try {
                val path = exchange.requestURI.path
                synchronized(this) { hits[path] = (hits[path] ?: 0) + 1 }
                val (status, type, body) = synchronized(this) { route(path, query(exchange)) }
                exchange.responseHeaders.add("Content-Type", type)
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
                if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
            } catch (e: Exception) {
                exchange.sendResponseHeaders(500, -1)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    protected abstract fun route(path: String, query: Map<String, String>): Triple<Int, String, ByteArray>

    protected fun json(body: Any?, status: Int = 200) = Triple(status, "application/json", com.google.gson.Gson().toJson(body).toByteArray())
    protected fun text(body: String, type: String = "text/html", status: Int = 200) = Triple(status, type, body.toByteArray())
    protected val notFound get() = Triple(404, "text/plain", "not found".toByteArray())

    override fun close() {
        server.stop(0)
        pool.shutdownNow()
    }
}
