/*
 * Stand-in for the realtime channel's server (the hosted Pusher service), which can't be had here: a WebSocket server
 * with TLS on port 443 of the loopback address that the project's hosts file (stubs/standin/hosts) gives the client's
 * fixed host (ws-ap1.pusher.com), speaking the Pusher protocol as the pusher-java-client in the build uses it: on
 * connect "pusher:connection_established" with a socket id; "pusher:subscribe" answered with
 * "pusher_internal:subscription_succeeded" for a public channel; "pusher:unsubscribe"; "pusher:ping" answered with
 * "pusher:pong". It keeps the subscriptions in memory. A run sends an event as the service does with
 * [send] (channel, event, data), which reaches each connection subscribed to the channel; the API stand-in calls it
 * where its state changes in a way that the service tells the app about.
 */
package standin.realtime

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.SSLParametersWebSocketServerFactory
import org.java_websocket.server.WebSocketServer
import org.json.JSONObject
import standin.api.ApiStandIn
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLParameters

class RealtimeStandIn @JvmOverloads constructor(host: String = HOST, port: Int = 443) : AutoCloseable {
    /** The channels that each open connection has subscribed to. */
    private val channels = ConcurrentHashMap<WebSocket, MutableSet<String>>()
    private val sockets = AtomicInteger()
    /** Each frame that a client sent, and each event that [send] sent, as "> frame" and "< frame". */
    val frames: MutableList<String> = CopyOnWriteArrayList()

    private val started = CountDownLatch(1)
    private val server = object : WebSocketServer(InetSocketAddress(ApiStandIn.addressOf(host), port)) {
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
            channels[conn] = ConcurrentHashMap.newKeySet()
            val socketId = "${sockets.incrementAndGet()}.${System.nanoTime() % 1_000_000}"
            conn.send(frame("pusher:connection_established", null, JSONObject().put("socket_id", socketId).put("activity_timeout", 120)))
        }

        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
            channels.remove(conn)
        }

        override fun onMessage(conn: WebSocket, message: String) {
            frames.add("> $message")
            val json = runCatching { JSONObject(message) }.getOrNull() ?: return
            val data = json.opt("data").let { it as? JSONObject ?: runCatching { JSONObject(it.toString()) }.getOrDefault(JSONObject()) }
            when (json.optString("event")) {
                "pusher:subscribe" -> {
                    val channel = data.optString("channel")
                    channels[conn]?.add(channel)
                    conn.send(frame("pusher_internal:subscription_succeeded", channel, JSONObject()))
                }
                "pusher:unsubscribe" -> channels[conn]?.remove(data.optString("channel"))
                "pusher:ping" -> conn.send(frame("pusher:pong", null, JSONObject()))
            }
        }

        override fun onError(conn: WebSocket?, ex: Exception) {
            ex.printStackTrace()
        }

        override fun onStart() = started.countDown()
    }

    init {
        // TLS 1.2: with TLS 1.3 the client sends its Finished and the WebSocket upgrade back to back, and Java-WebSocket's
        // SSL channel at times leaves the upgrade unread (no new read is asked for), so the client never hears
        // connection_established (TooTallNate/Java-WebSocket#940 tells of the same with TLS False Start).
        server.setWebSocketFactory(SSLParametersWebSocketServerFactory(ApiStandIn.serverContext(), SSLParameters().apply { protocols = arrayOf("TLSv1.2") }))
        server.isReuseAddr = true
        server.start()
        started.await(10, TimeUnit.SECONDS)
    }

    /** Whether a connection of the app is subscribed to [channel] now. */
    fun isSubscribed(channel: String): Boolean = channels.values.any { channel in it }

    /** Sends [event] with [data] (a JSON text or object) on [channel], as the service does; returns how many connections it reached. */
    fun send(channel: String, event: String, data: Any): Int {
        val text = frame(event, channel, data)
        frames.add("< $text")
        val to = channels.filterValues { channel in it }.keys.filter { it.isOpen }
        to.forEach { it.send(text) }
        return to.size
    }

    override fun close() = server.stop(1000)

    companion object {
        /** The host that the app's client connects to (its cluster's, PusherOptions with cluster "ap1"). */
        const val HOST = "ws-ap1.pusher.com"

        /** A Pusher frame: the event's data goes as a JSON text, as the service sends it. */
        private fun frame(event: String, channel: String?, data: Any): String =
            JSONObject().put("event", event).apply { if (channel != null) put("channel", channel) }.put("data", data.toString()).toString()
    }
}
