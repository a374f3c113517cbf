package driver.pusher

import app.log2.Logger2
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import kotlinx.coroutines.launch

/**
 * kind selects the role: 0 expects owner to be a PusherConnector2, anything else an lc.a_2; a
 * mismatch throws ClassCastException.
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
                // paused is set on any non-connected state, so completion restarts once per
                // reconnect, not on repeated connected events.
                if (connected) {
                    if (connector.paused) {
                        connector.paused = false
                        connector.scope.launch(block = CompleteOrderCoroutine(connector))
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
            else -> {
                // Only the connection states at ordinals 0 and 3 are handled here
                when (change.currentState.ordinal) {
                    0, 3 -> {
                        val channel = owner as lc.a_2
                        if (channel.b.d == 3) {
                            channel.a.d(channel.b.c())
                        }
                        // Cleared for both ordinals, whether or not the check above ran.
                        channel.c = null
                    }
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
            else -> {
                lc.a_2.e.warning(message)
            }
        }
    }
}
