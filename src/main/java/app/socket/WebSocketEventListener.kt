/*
 * Adapts OkHttp WebSocket callbacks in one of two modes, chosen by kind. In kind 0, client is a
 * WebSocketClient. Each event first either marks the pinger active or waits on the client's lock.
 * It then maps the OkHttp socket to the client's socket id and queues the real work on the
 * client's executor, so the callback thread only logs, splits text and submits tasks. Events from
 * a socket with no known id are logged and dropped. Any other kind reposts each event to the UI
 * thread.
 */
package app.socket

import log.Log2
import log.LogLevel
import log.LogTag
import app.tasks2.TaskRunner
import app.util.ListenerTask
import app.util.UiThread
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.syvinor.shake.internal.G_2
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * client has type Any and is cast to WebSocketClient only inside kind 0 branches; the other
 * branches pass this listener on instead.
 */
class WebSocketEventListener(
    private val client: Any,
    private val kind: Int
) : WebSocketListener() {
    override fun onMessage(
        webSocket: WebSocket,
        text: String,
    ) {
        when (this.kind) {
            0 -> {
                val socketClient = this.client as WebSocketClient
                // The buffer belongs to the client, so text left after the last newline of one
                // frame stays there until later frames complete it.
                val buffer = socketClient.receivedMessageBuffer
                val pinger = socketClient.pinger.value

                Log2.debug(LogTag.PINGER, ">> Pinger::onActive()")
                // Every text frame counts as activity, even one without a complete message, and
                // this happens before the id check.
                pinger.lastActiveTime = System.currentTimeMillis()
                pinger.restartTimer()

                val webSocketId = socketClient.getSocketId(webSocket)

                if (webSocketId != null) {
                    buffer.append(text)

                    // A frame may carry several newline-separated messages
                    while (true) {
                        // Worked example: with buffer "a\nb", index is 1, message "a" is queued,
                        // buffer becomes "b", and the next pass finds no newline and returns with
                        // "b" kept.
                        val index = buffer.indexOf("\n")

                        if (index < 0) {
                            // The return exits onMessage entirely, so the warning below is never
                            // logged for a known socket.
                            return
                        }

                        val message = buffer.substring(
                            0,
                            index
                        )

                        buffer.delete(
                            0,
                            index + 1
                        )
                        // Messages are submitted one task each, in the order they appear in the
                        // buffer.
                        socketClient.executor.execute(
                            TaskRunner(
                                4,
                                socketClient,
                                webSocketId,
                                message
                            )
                        )
                    }
                }
                // Reached only when the id is null, because the loop above can only end by
                // returning.
                Log2.warn("onMessage(webSocket: $webSocket, text). WebSocketId is null.")
            }

            else -> {
                // Outside kind 0, the text is posted to the UI thread together with this listener
                // and code 21.
                UiThread.post(
                    G_2(21, this, text)
                )
            }
        }
    }

    override fun onClosed(
        webSocket: WebSocket,
        code: Int,
        reason: String,
    ) {
        when (this.kind) {
            0 -> {
                val socketClient = this.client as WebSocketClient

                // Waits until no other thread holds the client's lock
                synchronized(socketClient.lock) {}

                // The logged identity hash belongs to this listener, not to the client.
                Log2.log(
                    LogTag.CONNECTION,
                    Pair(LogLevel.DEBUG, "Socket closed"),
                    Pair(
                        LogLevel.DEV,
                        "WebSocketClient[${System.identityHashCode(this)}] onClosed(code: $code, reason: $reason) - disconnectCalled=${socketClient.disconnectCalled.get()}"
                    )
                )

                val webSocketId = socketClient.getSocketId(webSocket)

                if (webSocketId == null) {
                    Log2.warn("onClosed(webSocket: $webSocket) Cannot find the webSocketId")
                } else {
                    // This is null when the client has no current socket; the comparison below
                    // then fails and nothing is closed.
                    val currentWebSocketId = socketClient.webSocket?.let { socketClient.getSocketId(it) }

                    Log2.warn(
                        "onClosed(webSocket: $webSocket, " +
                                "currentWebSocketId: $currentWebSocketId, " +
                                "triggeredWebSocketId : $webSocketId" +
                                ")"
                    )

                    // Only the socket the client currently holds is closed. A close from a
                    // replaced socket still queues disconnect handling below under its own id.
                    if (currentWebSocketId == webSocketId) {
                        socketClient.closeCurrentSocket()
                    }

                    // Reconnect is asked for unless disconnectCalled is set; for example, a server
                    // close after an explicit disconnect gives reconnect false.
                    val reconnect = !socketClient.disconnectCalled.get()
                    // The close code is appended to the message, so code 1001 gives "WS connection
                    // closed by server. 1001"; 800200 is passed unchanged.
                    val e = SendbirdException(
                        "WS connection closed by server. $code",
                        800200
                    )

                    socketClient.executor.execute(
                        DisconnectRunnable(
                            socketClient,
                            webSocketId,
                            reconnect,
                            e,
                            code
                        )
                    )
                }
            }

            else -> {
                // In this mode code and reason are not forwarded; only this listener and 13 go
                // into the posted task.
                UiThread.post(
                    ListenerTask(this, 13)
                )
            }
        }
    }

    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?,
    ) {
        when (this.kind) {
            0 -> {
                val socketClient = this.client as WebSocketClient

                // Waits until no other thread holds the client's lock
                synchronized(socketClient.lock) {}

                Log2.log(
                    LogTag.CONNECTION,
                    Pair(LogLevel.DEBUG, "Socket closed"),
                    Pair(
                        LogLevel.DEV,
                        "WebSocketClient[${System.identityHashCode(this)}] onFailed - disconnectCalled=${socketClient.disconnectCalled.get()}, $t, $response"
                    )
                )

                val webSocketId = socketClient.getSocketId(webSocket)

                if (webSocketId == null) {
                    Log2.warn("onFailure(webSocket: $webSocket) Cannot find the webSocketId")
                } else {
                    val currentWebSocketId = socketClient.webSocket?.let { socketClient.getSocketId(it) }

                    // Unlike onClosed, this log also reports the DNS lookup status recorded for
                    // the failing socket.
                    Log2.warn(
                        "onFailure(webSocket: $webSocket, " +
                                "currentWebSocketId: $currentWebSocketId, triggeredWebSocketId : $webSocketId, " +
                                "dnsLookUpResult: ${socketClient.getSocketDns(webSocket)?.lookupStatus}"
                    )

                    if (currentWebSocketId == webSocketId) {
                        socketClient.closeCurrentSocket()
                    }

                    val reconnect = !socketClient.disconnectCalled.get()
                    // The safe call passes null through when the client has no DNS record for this
                    // socket, and the task receives that null.
                    val lookupStatus = socketClient.getSocketDns(webSocket)?.lookupStatus
                    // The original throwable is kept as the cause, so its stack trace reaches the
                    // failure handler.
                    val e = SendbirdNetworkException(
                        "Socket onFailure() called by $t",
                        t
                    )

                    socketClient.executor.execute(
                        SocketFailureRunnable(
                            socketClient,
                            webSocketId,
                            reconnect,
                            lookupStatus,
                            e
                        )
                    )
                }
            }

            else -> {
                // The cast requires t to be an Exception; a Throwable that is not one fails the
                // cast with ClassCastException.
                UiThread.post(
                    G_2(23, this, t as Exception)
                )
            }
        }
    }

    override fun onOpen(
        webSocket: WebSocket,
        response: Response,
    ) {
        when (this.kind) {
            0 -> {
                val socketClient = this.client as WebSocketClient

                // Waits until no other thread holds the client's lock
                synchronized(socketClient.lock) {}

                Log2.warn(
                    "onOpen instance : $socketClient, " +
                            "${socketClient.getSocketDns(webSocket)?.lookupStatus}"
                )

                val webSocketId = socketClient.getSocketId(webSocket)

                if (webSocketId == null) {
                    Log2.warn("onOpen() Cannot find the webSocketId")
                } else if (webSocketId == socketClient.webSocket?.let {
                        socketClient.getSocketId(
                            it
                        )
                    }
                ) {
                    socketClient.connectionState.set(ConnectionState.CONNECTED)

                    // OkHttp gives no handshake for a connection without TLS, so the TLS version
                    // is logged only when there is one.
                    val handshake = response.handshake

                    if (handshake != null) {
                        Log2.info(
                            LogTag.CONNECTION,
                            "Socket opened: TLS version = ${handshake.tlsVersion.javaName}"
                        )
                    }

                    // The DNS lookup status is read from the opening socket and handed, possibly
                    // null, to the queued task.
                    socketClient.executor.execute(
                        TaskRunner(
                            5,
                            socketClient,
                            webSocketId,
                            socketClient.getSocketDns(
                                webSocket
                            )?.lookupStatus
                        )
                    )
                } else {
                    // An id that is known but not current means a socket the client no longer
                    // uses, and it is shut here rather than left open.
                    socketClient.closeSocket(webSocket)
                }
            }

            else -> {
                // toMultimap maps each header name to a list of values, so repeated headers keep
                // every value.
                val map = response.headers.toMultimap()

                UiThread.post(
                    G_2(20, this, map)
                )
            }
        }
    }

    override fun onMessage(
        webSocket: WebSocket,
        bytes: ByteString,
    ) {
        when (this.kind) {
            0 -> {
                val socketClient = this.client as WebSocketClient
                // Binary frames update the pinger the same way text frames do, before the socket
                // id is checked.
                val pinger = socketClient.pinger.value

                Log2.debug(LogTag.PINGER, ">> Pinger::onActive()")
                pinger.lastActiveTime = System.currentTimeMillis()
                pinger.restartTimer()

                val webSocketId = socketClient.getSocketId(webSocket)

                if (webSocketId == null) {
                    Log2.warn("onMessage(webSocket: $webSocket, bytes). WebSocketId is null.")
                } else {
                    // The bytes are copied to an array only after the id check, so frames from
                    // unknown sockets are never copied or queued.
                    val data = bytes.toByteArray()

                    socketClient.executor.execute(
                        TaskRunner(
                            6,
                            data,
                            socketClient,
                            webSocketId
                        )
                    )
                }
            }

            else -> {
                if (bytes != null) {
                    // Outside kind 0, the raw ByteString is posted to the UI thread with this
                    // listener and code 22.
                    UiThread.post(
                        G_2(22, this, bytes)
                    )
                }
            }
        }
    }
}
