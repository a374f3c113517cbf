/*
 * Stand-in for the chat server (the hosted chat service behind the chat SDK), which can't be had here: plain HTTP on a
 * loopback port answering, under /v3/, the REST paths that the SDK stand-in in stubs/com/sendbird/android calls (users,
 * group channels, their members and metadata, messages, files), and a WebSocket on another loopback port on which it
 * pushes each new message to the channel's other members ("MESG{json}" or "FILE{json}", after "LOGI{json}" on connect).
 * It keeps everything in memory and starts empty. Started and stopped from code; [useFromApp] points the SDK at it
 * (the system properties sendbird.api.url and sendbird.ws.url).
 */
package standin.chat

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ChatStandIn : AutoCloseable {
    private val users = HashMap<String, JSONObject>()
    /** Channels by URL; each keeps its "members" (user ids) and "metadata". */
    private val channels = HashMap<String, JSONObject>()
    private val messages = HashMap<String, MutableList<JSONObject>>()
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private var lastId = 0L
    private var lastTime = 0L
    /** Each request, as "METHOD path body". */
    val asked: MutableList<String> = CopyOnWriteArrayList()

    private val started = CountDownLatch(1)
    private val socket = object : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
            val userId = query(handshake.resourceDescriptor.substringAfter('?', ""))["user_id"].orEmpty()
            conn.setAttachment(userId)
            conn.send("LOGI" + JSONObject().put("user_id", userId).put("key", "session-$userId"))
        }
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}
        override fun onMessage(conn: WebSocket, message: String) {}
        override fun onError(conn: WebSocket?, ex: Exception) { ex.printStackTrace() }
        override fun onStart() = started.countDown()
    }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        socket.isReuseAddr = true
        socket.start()
        started.await(10, TimeUnit.SECONDS)
        http.createContext("/v3/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        http.start()
    }

    val apiUrl: String get() = "http://localhost:${http.address.port}/v3/"
    val wsUrl: String get() = "ws://localhost:${socket.port}"

    /** Points the chat SDK (stubs/com/sendbird/android) at this server; call before the app initialises the chat. */
    fun useFromApp() {
        System.setProperty("sendbird.api.url", apiUrl)
        System.setProperty("sendbird.ws.url", wsUrl)
    }

    /** A group channel of [userIds], as the client's app opens it (its name is its URL). */
    fun open(channelUrl: String, vararg userIds: String): JSONObject = synchronized(this) {
        route("POST", listOf("group_channels"), JSONObject().put("channel_url", channelUrl).put("name", channelUrl).put("user_ids", JSONArray(userIds)), emptyMap(), "", ByteArray(0))!!
    }

    /** A text from [userId] (the client, for example) in a channel, as if its app had sent it. */
    fun say(channelUrl: String, userId: String, text: String): JSONObject = synchronized(this) {
        post(channelUrl, JSONObject().put("message_type", "MESG").put("user_id", userId).put("message", text), null)
    }

    override fun close() {
        http.stop(0)
        socket.stop(1000)
    }

    private fun answer(exchange: HttpExchange) {
        val bytes = exchange.requestBody.readBytes()
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.removePrefix("/v3/").split('/').map { URLDecoder.decode(it, "UTF-8") }
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        asked.add("$method ${exchange.requestURI} ${if (type.startsWith("multipart")) "(file)" else String(bytes, Charsets.UTF_8)}")
        if (method == "GET" && path.size == 2 && path[0] == "files") {
            val file = synchronized(this) { files[path[1]] }
            exchange.responseHeaders.add("Content-Type", file?.first ?: "text/plain")
            exchange.sendResponseHeaders(if (file != null) 200 else 404, file?.second?.size?.toLong() ?: -1)
            file?.let { exchange.responseBody.write(it.second) }
            return
        }
        val body = if (type.startsWith("multipart")) JSONObject() else runCatching { JSONObject(String(bytes, Charsets.UTF_8)) }.getOrDefault(JSONObject())
        val query = query(exchange.requestURI.rawQuery.orEmpty())
        val reply: Any? = synchronized(this) {
            runCatching { route(method, path, body, query, type, bytes) }.getOrElse { it.printStackTrace(); null }
        }
        val out = (reply ?: JSONObject().put("error", true).put("code", 400201).put("message", "Not found")).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (reply != null) 200 else 400, out.size.toLong())
        exchange.responseBody.write(out)
    }

    /** The answer to a request, or null for a user, channel or path that the server does not have. */
    private fun route(method: String, path: List<String>, body: JSONObject, query: Map<String, String>, type: String, bytes: ByteArray): JSONObject? {
        val channel = if (path[0] == "group_channels" && path.size > 1) channels[path[1]] else null
        val tail = path.drop(2).joinToString("/")
        return when {
            path[0] == "users" && path.size == 1 && method == "POST" -> user(body.getString("user_id")).apply {
                put("nickname", body.optString("nickname")); put("profile_url", body.optString("profile_url")) }
            path[0] == "users" && path.size == 2 -> users[path[1]]?.apply {
                if (method == "PUT") { body.optString("nickname", null)?.let { put("nickname", it) }; body.optString("profile_url", null)?.let { put("profile_url", it) } } }
            path[0] == "group_channels" && path.size == 1 && method == "POST" -> {
                val url = body.optString("channel_url").ifEmpty { "channel-${++lastId}" }
                channels.getOrPut(url) { JSONObject().put("channel_url", url).put("name", body.optString("name", url))
                    .put("members", body.optJSONArray("user_ids") ?: JSONArray()).put("metadata", JSONObject()) }
            }
            channel == null -> null
            method == "GET" && tail.isEmpty() -> channel
            method == "PUT" && tail == "join" -> channel.apply { if (body.optString("user_id") !in members(this)) getJSONArray("members").put(body.optString("user_id")) }
            method == "PUT" && tail == "messages/mark_as_read" -> JSONObject()
            method == "POST" && tail == "metadata" -> body.optJSONObject("metadata")?.also { m -> m.keys().forEach { channel.getJSONObject("metadata").put(it, m.get(it)) } }
            method == "GET" && tail == "messages" -> {
                val before = query["message_ts"]?.toLongOrNull() ?: Long.MAX_VALUE
                val earlier = messages[path[1]].orEmpty().filter { it.getLong("created_at") < before }.takeLast(query["prev_limit"]?.toIntOrNull() ?: 20)
                JSONObject().put("messages", JSONArray(if (query["reverse"] == "true") earlier.reversed() else earlier))
            }
            method == "POST" && tail == "messages" && type.startsWith("multipart") -> {
                val parts = multipart(bytes, type.substringAfter("boundary=").trim('"'))
                val fields = JSONObject(); parts.filter { it.second == null }.forEach { fields.put(it.first, String(it.third, Charsets.UTF_8)) }
                val file = parts.firstOrNull { it.second != null }
                post(path[1], fields, file?.let { Triple(it.second!!, it.third, URLConnection.guessContentTypeFromName(it.second) ?: "application/octet-stream") })
            }
            method == "POST" && tail == "messages" -> post(path[1], body, null)
            else -> null
        }
    }

    private fun user(id: String) = users.getOrPut(id) { JSONObject().put("user_id", id).put("nickname", "").put("profile_url", "") }

    private fun members(channel: JSONObject) = channel.getJSONArray("members").let { a -> (0 until a.length()).map { a.getString(it) } }

    /** Keeps a new message of the channel ([file]: name, bytes, type) and pushes it on the sockets of the channel's other members. */
    private fun post(url: String, fields: JSONObject, file: Triple<String, ByteArray, String>?): JSONObject {
        val channel = channels[url] ?: throw NoSuchElementException(url)
        val sender = fields.optString("user_id")
        lastTime = maxOf(lastTime + 1, System.currentTimeMillis())
        val message = JSONObject().put("message_id", ++lastId).put("type", if (file != null) "FILE" else "MESG").put("channel_url", url)
            .put("message", fields.optString("message")).put("data", fields.optString("data")).put("custom_type", fields.optString("custom_type"))
            .put("created_at", lastTime).put("user", user(sender))
        if (file != null) {
            files["$lastId"] = file.third to file.second
            message.put("file", JSONObject().put("url", "${apiUrl}files/$lastId").put("name", file.first).put("type", file.third).put("size", file.second.size))
        }
        messages.getOrPut(url) { ArrayList() }.add(message)
        val pushed = JSONObject(message.toString()).put("channel", JSONObject().put("channel_url", url).put("name", channel.optString("name")))
        for (conn in socket.connections) {
            val userId = conn.getAttachment<String>()
            if (conn.isOpen && userId != sender && userId in members(channel)) conn.send(message.getString("type") + pushed)
        }
        return message
    }

    private companion object {
        fun query(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        /** The parts of a multipart/form-data body: (field name, file name or null, content). */
        fun multipart(bytes: ByteArray, boundary: String): List<Triple<String, String?, ByteArray>> {
            val text = String(bytes, Charsets.ISO_8859_1)
            return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { part ->
                val head = part.substringBefore("\r\n\r\n")
                val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
                val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                Triple(name, fileName, content.toByteArray(Charsets.ISO_8859_1))
            }
        }
    }
}
