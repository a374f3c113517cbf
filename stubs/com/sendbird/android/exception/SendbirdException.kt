// Stands in for the Sendbird Chat SDK's exception types (com.sendbird.android.exception), which no
// registry serves. Written from the callers in this tree: a message or cause and an error code.
package com.sendbird.android.exception

open class SendbirdException : Exception {
    val code: Int

    @JvmOverloads
    constructor(message: String?, code: Int = 0) : super(message) {
        this.code = code
    }

    @JvmOverloads
    constructor(cause: Throwable?, code: Int = 0) : super(cause?.message, cause) {
        this.code = code
    }

    override fun toString(): String = "SendbirdException{code=$code, message=$message}"
}

/** No connection has been made (or it was lost) when a call needs one. */
class SendbirdConnectionRequiredException(message: String?) : SendbirdException(message, 800101)

/** The connection attempt was given up, for example by disconnect(). */
class SendbirdConnectionCanceledException(message: String?) : SendbirdException(message, 800102)

/** The socket closed while it was needed. */
open class SendbirdConnectionClosedException(message: String?) : SendbirdException(message, 800200)

/** The socket closed after a DNS lookup failure. */
class SendbirdConnectionClosedAfterDnsException(message: String?) : SendbirdConnectionClosedException(message)

/** A request failed in the network layer. */
class SendbirdNetworkException(message: String?, cause: Throwable? = null) : SendbirdException(message, 800120) {
    init {
        if (cause != null) initCause(cause)
    }
}

/** A server answer lacked a value or could not be read. */
class SendbirdMalformedDataException(message: String?) : SendbirdException(message, 800130)

/** No acknowledgement came for a sent command in time. */
class SendbirdAckTimeoutException(message: String?) : SendbirdException(message, 800180)

/** No pong came for a ping in time. */
class SendbirdPongTimedOutException(message: String?) : SendbirdException(message, 800190)

/** The user's session was revoked by the server. */
class SendbirdSessionRevokedException(message: String?) : SendbirdException(message, 400310)
