/*
 * Represents a dropped connection that is not a logout. It waits for a resume, retry, connect
 * request or disconnect, then hands control to ReconnectingState, ConnectingState or LogoutState.
 * reconnectBypass holds the reconnect flags to reuse on resume, and cause holds the exception that
 * ended the last attempt.
 */
package connection

import com.sendbird.android.exception.SendbirdException
import log.Log2
import reconnect.AmendmentOption
import app.session.CsmHandler
import app.session.DisconnectReason
import bitmappool.User2

internal class InternalDisconnectedState(
    val reconnectBypass: AmendmentOption? = null,
    val cause: SendbirdException? = null
) : ConnectionState {

    override fun onResume(context: CsmHandler) {
        super.onResume(context)
        // Resume reconnecting with the flags kept when the connection was dropped.
        reconnectBypass?.let {
            // When reconnectBypass is null, a resume does nothing and the state stays disconnected
            // until some other event arrives.
            context.transitionTo(ReconnectingState(it.lazyCallNotAllowed, it.callReconnectionStated))
        }
    }

    override fun onConnectRequested(context: CsmHandler) {
        super.onConnectRequested(context)
        // A connect request always restarts reconnection with the reconnecting event enabled,
        // whatever reconnectBypass holds.
        context.transitionTo(ReconnectingState(callReconnectionStated = true))
    }

    override fun onForeground(context: CsmHandler) {
        super.onForeground(context)
        // Coming to the foreground only resumes localeTag and does not start reconnecting by
        // itself.
        context.localeTag.resume()
    }

    override fun onRetry(context: CsmHandler) {
        super.onRetry(context)
        context.transitionTo(ReconnectingState(callReconnectionStated = true))
    }

    override fun onStop(context: CsmHandler) {
        super.onStop(context)
        context.closeSocket()
    }

    override fun onEnter(context: CsmHandler, isRetry: Boolean) {
        super.onEnter(context, isRetry)
        // Entering on a retry reconnects at once only while the connection context is enabled;
        // otherwise the state just waits.
        if (isRetry && context.connectionContext.enabled) {
            context.transitionTo(ReconnectingState(true, true))
        }
    }

    override fun connect(context: CsmHandler, handler: (User2?, SendbirdException?) -> Unit) {
        super.connect(context, handler)
        // An explicit connect goes through ConnectingState, not ReconnectingState, and the
        // caller's handler is passed along to it.
        context.transitionTo(ConnectingState(handler, true))
    }

    override fun disconnect(context: CsmHandler, logoutReason: DisconnectReason, handler: () -> Unit) {
        Log2.debug("[${describe()}] disconnect(reason: $logoutReason, handler: $handler)")
        context.transitionTo(LogoutState(logoutReason))
        // The handler is posted through the context, not called directly, after the move to
        // LogoutState has been requested.
        context.post { handler() }
    }

    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }
}
