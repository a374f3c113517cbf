package app.socket

import app.binding.adapters.UrlEncoder
import app.broadcast.SocketEventBroadcaster
import app.command.Command
import app.connection.FallbackDns
import log.Log2
import log.LogLevel as LogLevel2
import log.LogTag
import app.state3.ConnectionContext
import app.util3.NamedThreadFactory
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import net.brimeza.Credential
import net.brimeza.KeyCredential
import net.brimeza.TokenCredential
import net.ping.Pinger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * One listener instance serves every socket this client opens, so per-socket state is kept in the
 * maps below, keyed by socket instance.
 */
class WebSocketClient(
    val context: ConnectionContext,
    val broadcaster: SocketEventBroadcaster,
    val dns: FallbackDns
) {

    val buffer = StringBuffer()
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("wsci-d"))
    var webSocket: WebSocket? = null
    val disconnecting = AtomicBoolean(false)
    val httpClient: OkHttpClient by lazy { OkHttpClient() }
    /**
     * Starts IDLE. connect() sets CONNECTING, and closing a socket or a failed request sets
     * CLOSED.
     */
    val connectionState = AtomicReference(ConnectionState.IDLE)
    val pinger: Pinger by lazy { Pinger(this) }
    val lock = Any()

    val socketListener: WebSocketEventListener = WebSocketEventListener(this)
    /**
     * Connection ID of each socket, so the shared listener can tell the current socket from
     * earlier ones.
     */
    val socketIds = ConcurrentHashMap<WebSocket, String>()
    val socketDns = ConcurrentHashMap<WebSocket, FallbackDns>()

    /**
     * Connects to Sendbird WebSocket server
     * 
     * Establishes a WebSocket connection using the provided token or API key and host URL.
     * Thread-safe through synchronized execution.
     * 
     * @param tokenOrKey Authentication credential (token or API key)
     * @param wsHostUrl WebSocket host URL to connect to
     * @return Connection ID of the new socket, or the ID of the current socket (null if there is none)
     * when a connection is already being made or established
     * @throws SendbirdException if the application ID is not set or the request cannot be built
     * 
     */
    @Synchronized
    @Throws(SendbirdException::class)
    fun connect(tokenOrKey: Credential, wsHostUrl: String): String? {
        // DEBUG logs only the user ID; INTERNAL logs the whole credential.
        Log2.logByLevel(
            LogTag.CONNECTION,
            Pair(LogLevel2.DEBUG, "connect(userId: ${tokenOrKey.userIdAndToken()?.first}, wsHostUrl: $wsHostUrl, false)"),
            Pair(LogLevel2.INTERNAL, "connect(userId: $tokenOrKey, wsHostUrl: $wsHostUrl, false)")
        )

        if (context.appId.isEmpty()) {
            throw SendbirdException("Application ID is not set. Initialize SendbirdChat class.", 800100)
        }

        //skip connection request
        if (connectionState.get() == ConnectionState.CONNECTING || connectionState.get() == ConnectionState.CONNECTED) {
            Log2.logTagged(LogTag.CONNECTION, "connect() abort connection request. current connectionState: ${connectionState.get()}")
            return webSocket?.let { getSocketId(it) }
        }

        // Each connection gets its own FallbackDns over a separate client, kept in socketDns for
        // that socket.
        val fallbackDns = FallbackDns(dns.enabled, dns.delegate, dns.client.newBuilder().build())
        // newBuilder() leaves httpClient unchanged, so the 10 s connect timeout and DNS apply only
        // to this connection.
        val client = httpClient.newBuilder().dns(fallbackDns).connectTimeout(10L, TimeUnit.SECONDS).build()

        connectionState.set(ConnectionState.CONNECTING)
        // A new attempt clears the flag that disconnect() sets.
        disconnecting.set(false)

        // The ID is made before the socket so it can be stored as soon as the socket exists.
        val connectionId: String = UUID.randomUUID().toString()
        return try {
            // The old socket is closed and the new one assigned under one lock, so webSocket never
            // points at a closed socket.
            synchronized(lock) {
                closeCurrentSocket()

                val request = buildRequest(tokenOrKey, wsHostUrl)
                webSocket = client.newWebSocket(request, socketListener).also {
                    Log2.logTrace("WebSocket instance has been created[$it]. ID = $connectionId")
                    socketIds[it] = connectionId // Assign connection ID for instance identification
                    socketDns[it] = fallbackDns
                }
            }

            return connectionId
        } catch (e: SendbirdException) {
            Log2.logMessage("makeRequest exception: ${e.message}")
            connectionState.set(ConnectionState.CLOSED)
            throw e
        }
    }

    /**
     * Disconnects from the WebSocket server gracefully
     * 
     * Closes the WebSocket connection unless it is already closed.
     * Thread-safe through synchronized execution.
     */
    @Synchronized
    fun disconnect() {
        Log2.logTagged(LogTag.CONNECTION, "Socket disconnect()")
        // Only CLOSED returns early. From IDLE, closeCurrentSocket() finds no socket and changes
        // nothing.
        if (connectionState.get() == ConnectionState.CLOSED) {
            Log2.logTagged(LogTag.CONNECTION, "++ socket is already disconnected()")
            return
        }

        // Set before closing, so the close is already marked as requested.
        disconnecting.set(true)
        closeCurrentSocket()
    }

    /**
     * Sends a command through the WebSocket connection
     * 
     * Serializes and sends a command to the connected WebSocket server.
     * 
     * @param command Command object to be sent through WebSocket
     * @throws SendbirdException if the send operation fails
     * @throws SendbirdConnectionClosedException if WebSocket is null
     */
    @Throws(SendbirdException::class)
    fun send(command: Command) {
        // The frame is the type name, then the payload with no separator, then a newline.
        val s:String = command.type.name+ command.payload()+"\n"
        Log2.logTagged(LogTag.CONNECTION, "Socket send: $s")
        webSocket?.let { handle ->
            try {
                // OkHttp returns false when the message cannot be queued. That result is only
                // logged, not thrown.
                val result = handle.send(s)
                Log2.logMessage("Socket send(command: ${command.javaClass.simpleName}) result: $result")
            } catch (e: Exception) {
                // Any send failure becomes SendbirdException 800210.
                throw SendbirdException(e, 800210)
            }
        } ?: throw SendbirdConnectionClosedException("Websocket null when trying to send a command $command.")
    }

    /**
     * Gets the DNS resolver for a given WebSocket connection
     * 
     * @param webSocket The WebSocket to look up
     * @return The FallbackDns associated with this WebSocket, or null
     */
    fun getSocketDns(webSocket: WebSocket): FallbackDns? {
        return socketDns.get(webSocket)
    }

    /**
     * Gets the unique connection ID for a given WebSocket instance
     * 
     * @param webSocket The WebSocket to look up
     * @return Connection ID string, or null if not found
     */
    fun getSocketId(webSocket: WebSocket): String? {
        return socketIds.get(webSocket)
    }

    /**
     * Creates the WebSocket URL with all required query parameters
     * 
     * Builds the WebSocket URL from the host, the platform and SDK versions,
     * the app ID and the given URL parameters.
     * 
     * @param urlParams Parameters of the connect URL
     * @param wsHostUrl WebSocket host URL
     * @return Formatted WebSocket URL with all query parameters
     */
    fun createUrl(urlParams: AmendmentOption, wsHostUrl: String): StringBuilder {
        val url = StringBuilder(wsHostUrl)
        url.append("/?p=Android")
        url.append("&pv=" + context.platformVersion)
        url.append("&sv=" + context.sdkInfo.second.version)
        url.append("&ai=" + context.appId)
        UrlEncoder.appendParam(url, urlParams.userId, Query.USER_ID)
        // These values are appended as they are. The user ID, session and mention values go
        // through UrlEncoder instead.
        url.append("&SB-User-Agent=" + urlParams.sbUserAgent)
        url.append("&include_extra_data=" + urlParams.includeExtraData)
        UrlEncoder.appendParam(url, urlParams.sessionKey, Query.SESSION_KEY)
        UrlEncoder.appendParam(url, urlParams.sessionTokens, Query.SESSION_TOKENS)
        url.append("&active=" + urlParams.active)
        UrlEncoder.appendParam(url, null, Query.AUTH_TYPE)
        url.append("&include_poll_details=" + 1)
        UrlEncoder.appendParam(url, urlParams.availableMentions, Query.AVAILABLE_MENTIONS)

        url.append("&pmce=" + context.compressionMode.code)
        // uikit_config is sent only when enabled. Otherwise it is left out, not sent as 0.
        if(urlParams.uikitConfig){
            url.append("&uikit_config=" + 1)
        }
        return url.append("&config_ts=" + urlParams.configTs) //last
    }

    /**
     * Creates the HTTP request for the WebSocket connection
     * 
     * Builds an OkHttp Request with the user agent, the send timestamp and authentication headers.
     * 
     * @param key Authentication credential (token or API key)
     * @param wsHost WebSocket host URL
     * @return HTTP Request for the WebSocket connection
     * @throws SendbirdException if request creation fails
     */
    @Throws(SendbirdException::class)
    fun buildRequest(key: Credential, wsHost: String): Request {
        val message = "++ wsHost : $wsHost"
        // The host is printed only when INTERNAL logging is on.
        if (Log2.isLoggable(LogLevel2.INTERNAL)) {
            Log2.print(LogTag.CONNECTION.tag(), LogLevel2.INTERNAL, message)
        }
        // Any failure here, including an invalid URL rejected by Request.Builder.url(), is
        // rethrown as 800110.
        try {
            val urlParams = AmendmentOption(context, key.userIdAndToken()?.first)
            val url = createUrl(urlParams, wsHost).toString()
            logConnectUrl(urlParams, url)

            return Request.Builder()
                .apply {
                    header("User-Agent", "Jand/${context.sdkInfo.second.version}")
                    // The time the request was built, in milliseconds since the epoch.
                    header("Request-Sent-Timestamp", System.currentTimeMillis().toString())
                    applyAuthHeader(this, key)
                }.url(url).build()
        } catch (e: Exception) {
            throw SendbirdException(e, 800110)
        }
    }

    fun addListener(listener: Any) {
        // Throws ClassCastException unless the listener is a WebSocketClientEventHandler.
        broadcaster.subscribe(listener as WebSocketClientEventHandler)
    }

    /**
     * Closes the current WebSocket connection and updates connection state
     * 
     * Stops the pinger, closes the socket connection, clears the webSocket reference,
     * and sets connection state to CLOSED.
     */
    fun closeCurrentSocket() {
        Log2.logTagged(LogTag.CONNECTION, ">> WebSocketClientImpl::closeCurrentSocket(). socket: $webSocket")

        // With no socket, neither the pinger nor the state is touched.
        webSocket?.let { socket ->
            val currentPinger = pinger
            // The pinger is stopped before the socket closes, so it is not left running against a
            // closed socket.
            synchronized(currentPinger) {
                Log2.logTaggedTrace(LogTag.PINGER, "[Pinger] stop ${currentPinger.timer ?: "timer is null"}")
                currentPinger.started.set(false)
                currentPinger.timer?.cancel(false)
                currentPinger.reset()
            }

            closeSocket(socket)

            webSocket = null
            connectionState.set(ConnectionState.CLOSED)
        }
    }

    /**
     * Closes a WebSocket connection safely
     * 
     * Attempts to close the WebSocket gracefully with code 1000 (normal closure),
     * then cancels the connection. Exceptions from closing are printed.
     * 
     * @param webSocket The WebSocket connection to close
     */
    fun closeSocket(webSocket: WebSocket) {
        Log2.logTrace("closeSocket(webSocket: $webSocket, webSocketId: ${getSocketId(webSocket)}")
        try {
            // 1000 is the WebSocket normal-closure code.
            webSocket.close(1000, "")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even after a successful close(), releasing the connection without waiting for
            // the server's close reply.
            webSocket.cancel()
        }
        Log2.logTrace("closeSocket(webSocket: $webSocket) finished.")
    }

    companion object {
        /**
         * Logs the WebSocket connection URL for debugging purposes
         * The URL parameters are logged at debug level, the full URL at internal level.
         * Uses CONNECTION log tag for filtering
         * 
         * @param urlParams Parameters of the connect URL
         * @param url Full WebSocket URL (for internal logging)
         */
        @JvmStatic
        fun logConnectUrl(urlParams: AmendmentOption, url: String) {
            Log2.logByLevel(LogTag.CONNECTION,
                Pair(LogLevel2.DEBUG, "Socket connect url: $urlParams"),
                Pair(LogLevel2.INTERNAL, "Socket connect url: $url")
            )
        }

        /**
         * Applies authentication headers to the HTTP request
         * 
         * Adds either token-based or API key authentication headers:
         * - SENDBIRD-WS-TOKEN for session token authentication
         * - SENDBIRD-WS-AUTH for API key authentication
         * 
         * @param req The request builder
         * @param key Authentication credential (token or API key)
         * @return Request.Builder with authentication headers applied
         */
        @JvmStatic
        fun applyAuthHeader(req: Request.Builder, key: Credential): Request.Builder {
            // Having no else branch means Credential has only these two subtypes. A new subtype
            // will not compile here.
            return when (key) {
                is TokenCredential -> {
                    // With a null token, no token header is sent.
                    key.userIdWithToken.second?.let { req.header("SENDBIRD-WS-TOKEN", it) }
                    req
                }
                is KeyCredential -> {
                    req.header("SENDBIRD-WS-AUTH", key.authKey)
                    req
                }
            }
        }
    }
}
