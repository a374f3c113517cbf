/*
 * Stand-in for the app's own REST API server, which can't be had here: an HTTPS server on this machine
 * (https://localhost/, port 443, the address that the app's settings name) with a certificate for localhost
 * that [trust] makes the JVM trust. It keeps its state in memory, loaded from a JSON data file
 * (stubs/standin/api/api-data.json, or the file that the system property standin.api.data names), answers
 * the paths of the app's Retrofit services from that state through the routes of the files beside it, and
 * changes the state on the app's writes so that the next read shows them. A path that no route knows answers 404.
 */
package standin.api

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.json.JSONArray
import org.json.JSONObject
import standin.realtime.RealtimeStandIn
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** One request as a route sees it: [params] are the path's {placeholders}, [query] the query's parameters. */
class Call(
    val api: ApiStandIn,
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val bytes: ByteArray,
) {
    val state: JSONObject get() = api.state
    val body: String get() = String(bytes, Charsets.UTF_8)
    /** The body as a JSON object ({} when it is empty or no object). */
    fun json(): JSONObject = runCatching { JSONObject(body) }.getOrDefault(JSONObject())
    /** The signed-in driver of the state. */
    val driver: JSONObject get() = state.getJSONObject("driver")
}

class Reply(val code: Int, val body: String)

fun ok(body: Any = JSONObject()) = Reply(200, body.toString())
fun error(code: Int, message: String) = Reply(code, JSONObject().put("message", message).put("error", message).toString())

/** A path of the service: [pattern] is the Retrofit path ("d2/order/{id}"); [open] routes need no token. */
class Route(val method: String, val pattern: String, val open: Boolean = false, val handle: Call.() -> Reply) {
    private val parts = pattern.split('/')
    val placeholders = parts.count { it.startsWith("{") }

    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val segments = path.trim('/').split('/')
        if (segments.size != parts.size) return null
        val params = HashMap<String, String>()
        for ((part, segment) in parts.zip(segments)) {
            if (part.startsWith("{")) params[part.trim('{', '}')] = URLDecoder.decode(segment, "UTF-8")
            else if (part != segment) return null
        }
        return params
    }
}

class ApiStandIn @JvmOverloads constructor(data: String = defaultData(), port: Int = 443) : AutoCloseable {
    /** The service's state: the data file's content, changed by the app's writes. */
    val state = JSONObject(data)
    /** Each request, as "METHOD path?query body". */
    val asked: MutableList<String> = CopyOnWriteArrayList()
    private val routes = ROUTES.sortedBy { it.placeholders }
    /** The realtime channel's stand-in, through which [tell] sends the service's events (none: they are not sent). */
    var realtime: RealtimeStandIn? = null

    /** Sends the event that the service sends when its state changes so (a route's write). */
    fun tell(channel: String, event: String, data: Any) { realtime?.send(channel, event, data) }
    private val server: HttpsServer

    init {
        trust()
        val ssl = serverContext()
        server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.httpsConfigurator = HttpsConfigurator(ssl)
        server.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        server.createContext("/epod/") { exchange -> try { serveFile(exchange) } finally { exchange.close() } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val bytes = exchange.requestBody.readBytes()
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        var reply = error(404, "Not found")
        for (route in routes) {
            val params = route.match(exchange.requestMethod, uri.path) ?: continue
            reply = if (!route.open && headers["authorization"] != "Bearer ${state.getJSONObject("driver").optString("access_token")}") {
                error(401, "Please sign in again")
            } else synchronized(state) {
                runCatching { route.handle(Call(this, exchange.requestMethod, uri.path, params, query, headers, bytes)) }
                    .getOrElse { it.printStackTrace(); error(500, it.toString()) }
            }
            break
        }
        // Noted once handled, so that a test that sees the request also sees the state it changed.
        asked.add("${exchange.requestMethod} ${uri.rawPath}${uri.rawQuery?.let { "?$it" } ?: ""} ${String(bytes, Charsets.UTF_8)}")
        val out = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, if (out.isEmpty()) -1 else out.size.toLong())
        exchange.responseBody.write(out)
    }

    override fun close() = server.stop(0)

    companion object {
        /** The system property that names another data file. */
        const val DATA_PROPERTY = "standin.api.data"
        const val DATA_FILE = "stubs/standin/api/api-data.json"
        private const val PASS = "changeit"

        /** Every route of the service, from the files beside this one. */
        val ROUTES: List<Route> get() = signInRoutes + driverRoutes + vanOrderRoutes + orderProgressRoutes +
            deliveryRoutes + walletRoutes + accountRoutes + chatRoutes

        @JvmStatic fun defaultData(): String = File(System.getProperty(DATA_PROPERTY) ?: DATA_FILE).readText()

        /**
         * The stand-ins' key store, one for the JVM (its path in the system property standin.keystore): each Robolectric sandbox
         * loads this class anew, while the TLS provider's default trust (Conscrypt's, which the realtime client uses) is shared
         * by the sandboxes and keeps the certificate that it read first.
         */
        private val store: File by lazy {
            System.getProperty("standin.keystore")?.let(::File) ?: File.createTempFile("localhost", ".p12").apply {
                delete(); deleteOnExit()
                ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "localhost",
                    "-keyalg", "EC", "-dname", "CN=localhost", "-ext", "san=" + hostNames().joinToString(",") { "dns:$it" }, "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", path, "-storepass", PASS).redirectErrorStream(true).start().apply { inputStream.readBytes() }.waitFor()
                System.setProperty("standin.keystore", path)
            }
        }

        /** The project's hosts file (system property jdk.net.hosts.file): each fixed host of a server and the loopback address of its stand-in. */
        const val HOSTS_FILE = "stubs/standin/hosts"

        /** The names of the hosts file (localhost and the fixed hosts), which the stand-ins' certificate holds. */
        @JvmStatic fun hostNames(): List<String> = File(System.getProperty("jdk.net.hosts.file") ?: HOSTS_FILE).readLines()
            .map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }.flatMap { it.split(Regex("\\s+")).drop(1) }.distinct()

        /** The loopback address that the hosts file gives [host] (where its stand-in listens). */
        @JvmStatic fun addressOf(host: String): InetAddress = File(System.getProperty("jdk.net.hosts.file") ?: HOSTS_FILE).readLines()
            .map { it.substringBefore('#').trim().split(Regex("\\s+")) }.first { host in it.drop(1) }.let { InetAddress.getByName(it[0]) }

        /** A server's TLS context with the stand-ins' certificate (one for every name of the hosts file). */
        @JvmStatic fun serverContext(): SSLContext {
            val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, PASS.toCharArray()) } }
            return SSLContext.getInstance("TLS").apply {
                init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, PASS.toCharArray()) }.keyManagers, null, null)
            }
        }

        /**
         * Makes the JVM trust the stand-in's certificate; must run before the app builds its HTTP client. The TLS provider's
         * default trust (Conscrypt's, shared by the sandboxes; the realtime client's) and HTTPS connections' default (Glide's)
         * keep what they read first, perhaps before any stand-in was trusted: both read the trust store again.
         */
        @JvmStatic fun trust() {
            mapOf("" to store.path, "Password" to PASS, "Type" to "PKCS12").forEach { (key, value) -> System.setProperty("javax.net.ssl.trustStore$key", value) }
            Class.forName("org.conscrypt.SSLParametersImpl").getDeclaredField("defaultX509TrustManager").apply { isAccessible = true }.set(null, null)
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory)
        }
    }
}

/** The order channels: the driver's channels but its own, on which the service tells of orders on offer. */
val Call.orderChannels: List<String> get() = driver.optJSONArray("channels")?.let { list ->
    (0 until list.length()).map { list.getString(it) }.filter { !it.startsWith("driver-") }
}.orEmpty()

/** Tells the drivers on the order channels that [order] changed, as the service does when an order is taken. */
fun Call.tellOrderChannels(order: JSONObject) = orderChannels.forEach { api.tell(it, "order_request_updated", order) }

/** Tells the driver that [order]'s payment is settled (the driver's channel's payment_settled), as the service does. */
fun Call.tellPaymentSettled(order: JSONObject) = api.tell("driver-${driver.getInt("id")}", "payment_settled", JSONObject()
    .put("order_request_uuid", order.getString("uuid")).put("payment_method", order.opt("payment_method")).put("payment_status", "settled")
    .put("settled_at", java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("GMT") }.format(java.util.Date())))

/** The objects of a JSON array, as a list. */
fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }
