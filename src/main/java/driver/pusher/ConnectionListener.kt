package driver.pusher

import app.log2.Logger2
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import kotlinx.coroutines.launch

/**
 * kind 0 expects owner to be a PusherConnector2; a mismatch throws ClassCastException. (R8 had
 * merged a library's own listener into this class as another kind; nothing here builds it and it
 * reached that library's internals, so only the app's kind stands.)
 */
class ConnectionListener(
    val owner: Any,
    val kind: Int
) : ConnectionEventListener {
    override fun onConnectionStateChange(change: ConnectionStateChange) {
        when (kind) {
            0 -> {
                val connector = owner as PusherConnector2
                val connected = change.currentState == ConnectionState.CONNECTED
                connector.listening = connected
                // paused is set on any non-connected state, so the resubscribe runs once per
                // reconnect, not on repeated connected events.
                if (connected) {
                    if (connector.paused) {
                        connector.paused = false
                        connector.scope.launch(block = ResubscribeCoroutine(connector))
                    }
                } else {
                    connector.paused = true
                }
                val connection = "Connection State Change: ${change.previousState}->${change.currentState}"
                val logger = Logger2.instance
                // Without a logger the line is dropped, unless strict mode makes this a hard
                // failure.
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.info("PusherConnector", connection)
                }
            }
        }
    }

    override fun onError(message: String?, cause: String?, exception: Exception?) {
        when (kind) {
            0 -> {
                val error = "Pusher error: $message ($cause). Exception $exception"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.info("PusherConnector", error)
                }
            }
        }
    }
}
