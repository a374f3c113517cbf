/*
 * Tracks one connection attempt: it collects every caller's callback and resolves them all when
 * the attempt ends. Login success starts the connect timer. A LogiSuccess command moves to
 * LoggedInState, while backgrounding, timeout, socket failure or close and LogiError all end
 * through handleLogoutReason, which picks the next state and fails the callbacks. The
 * shouldCallReconnectEvent flag is set only when allowReconnecting is true, on a state change, an
 * opened socket or a connected socket. It makes success also emit RECONNECTED and lets failure
 * pass a ReconnectRequest on. Each exit calls setState before notifying the handlers.
 */
package connection

import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import app.errors.ErrorCodes
import log.Log2
import log.LogTag
import logi.LogiError
import logi.LogiResponseBase
import logi.LogiSuccess
import reconnect.ReconnectRequest
import session.ConnectionEvents
import app.session.CsmHandler
import app.session.DisconnectReason
import time.DurationFormat
import user.User
import util.ConnectHandlers
import app.connection.DnsLookupState

class ConnectingState(
    handler: ((User?, SendbirdException?) -> Unit)?,
    private val allowReconnecting: Boolean
) : TimeoutConfig {

    /**
     * Stays false for a first connect, where allowReconnecting is false; once set it is never
     * cleared for the life of this object.
     */
    private var shouldCallReconnectEvent = false
    /**
     * Starts with the constructor's handler, which may be null; requestConnect appends more, and
     * the whole list goes to ConnectHandlers.notifyHandlers on each exit.
     */
    private val handlers = listOf(handler).toMutableList()

    override fun disconnect(
        context: CsmHandler,
        logoutReason: DisconnectReason,
        handler: () -> Unit
    ) {
        Log2.i("[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)")

        // Switching first means this object is no longer the current state when the callbacks are
        // notified with the cancel exception.
        context.setState(LogoutState(reason = logoutReason))

        ConnectHandlers.notifyHandlers(
            handlers,
            context,
            null,
            SendbirdConnectionCanceledException(
                "disconnect() called when in ConnectingState."
            )
        )
        // DISCONNECTED is broadcast only when the reconnect flag was set, the same condition that
        // adds RECONNECTED on success.
        if (shouldCallReconnectEvent) {
            context.connectionContext.connectionBroadcaster.emit(ConnectionEvents.DISCONNECTED)
        }
        context.addDisconnectHandler { handler() }
    }

    override fun onConnectionStateChanged(context: CsmHandler, connected: Boolean) {
        super.onConnectionStateChanged(context, connected)

        if (allowReconnecting) {
            shouldCallReconnectEvent = true
        }
    }

    override fun onBackground(context: CsmHandler) {
        super.onBackground(context)

        // stayDisconnected = true makes handleLogoutReason attach no ReconnectRequest even if the
        // reconnect flag is set.
        context.localeTag.clearPendingLog()
        handleLogoutReason(
            context,
            logoutReason = DisconnectReason.NORMAL,
            exception = SendbirdConnectionCanceledException(
                "Moved to background when in ConnectingState."
            ),
            stayDisconnected = true
        )
    }

    override fun onConnectTimeout(context: CsmHandler) {
        super.onConnectTimeout(context)

        val timeoutException = SendbirdException(
            "WebSocket Connection failure [TIMEOUT]",
            800190
        )
        context.localeTag.setException(timeoutException)

        handleLogoutReason(
            context,
            logoutReason = DisconnectReason.LOGI_EXCEPTION,
            exception = timeoutException,
            stayDisconnected = false
        )
    }

    override fun onLoginSuccess(context: CsmHandler) {
        super.onLoginSuccess(context)

        // Reading the session key or resetting may throw SendbirdException; that ends the attempt
        // as LOGI_EXCEPTION and the return skips the timer.
        try {
            val wsConnectionInfo = context.connectParams.sessionKey
            context.localeTag.setSessionKey(wsConnectionInfo)
            context.reset()
        } catch (e: SendbirdException) {
            handleLogoutReason(context, logoutReason = DisconnectReason.LOGI_EXCEPTION, exception = e, stayDisconnected = false)
            return
        }

        // The timer is scheduled only after a successful reset, with the delay the context
        // computes.
        val retryDelay = context.getDelay()
        Log2.dt(LogTag.CONNECTION, "connect timer start(delay: ${DurationFormat.format(retryDelay)})")
        context.scheduleTimer(retryDelay)
    }

    override fun onWebSocketEvent(context: CsmHandler, dnsState: DnsLookupState?) {
        super.onWebSocketEvent(context, dnsState)

        context.localeTag.updateWebSocketDnsState(dnsState)
    }

    override fun onWebSocketFailed(
        context: CsmHandler,
        dnsState: DnsLookupState?,
        e: SendbirdException
    ) {
        super.onWebSocketFailed(context, dnsState, e)

        // A DNS state of FAILED_AFTER_FALLBACK_DNS selects
        // SendbirdConnectionClosedAfterDnsException; any other state, null included, selects
        // SendbirdConnectionClosedException. Both carry the original message.
        handleLogoutReason(
            context,
            logoutReason = DisconnectReason.WEB_SOCKET_NOT_CONNECTED,
            exception = if (dnsState == DnsLookupState.FAILED_AFTER_FALLBACK_DNS) {
                SendbirdConnectionClosedAfterDnsException(
                    "onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'"
                )
            } else {
                SendbirdConnectionClosedException(
                    "onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'"
                )
            },
            stayDisconnected = false
        )
    }

    override fun onWebSocketConnected(context: CsmHandler) {
        super.onWebSocketConnected(context)

        if (allowReconnecting) {
            shouldCallReconnectEvent = true
        }
    }

    override fun onWebSocketClosed(context: CsmHandler, code: Int) {
        super.onWebSocketClosed(context, code)

        handleLogoutReason(
            context,
            logoutReason = DisconnectReason.WEB_SOCKET_NOT_CONNECTED,
            exception = SendbirdConnectionClosedException(
                "onWebSocketClosedUnexpectedly() called when in ConnectingState."
            ),
            stayDisconnected = false
        )
    }

    override fun onCommand(context: CsmHandler, command: LogiResponseBase) {
        super.onCommand(context, command)

        context.localeTag.log(command)
        context.apply {
            // On LogiSuccess the order is: switch to LoggedInState, give the user to every
            // callback, broadcast connected, then RECONNECTED if the flag is set. Command types
            // other than LogiSuccess and LogiError are only logged.
            if (command is LogiSuccess) {
                context.setState(LoggedInState(command))
                val user = command.loginInfo.user
                ConnectHandlers.notifyHandlers(handlers, context, user, null)
                context.connectionContext.connectionBroadcaster.emit(ConnectionEvents.connected(context))
                if (shouldCallReconnectEvent) {
                    context.connectionContext.connectionBroadcaster.emit(ConnectionEvents.RECONNECTED)
                }
            } else if (command is LogiError) {
                handleLogoutReason(
                    context,
                    logoutReason = DisconnectReason.LOGI_EXCEPTION,
                    exception = command.error,
                    stayDisconnected = false
                )
            }
        }
    }

    override fun requestConnect(context: CsmHandler, handler: (User?, SendbirdException?) -> Unit) {
        super.requestConnect(context, handler)

        // A caller arriving mid-attempt shares this attempt's outcome instead of starting a second
        // one.
        handlers.add(handler)
    }

    override fun onRetry(context: CsmHandler) {
        super.onRetry(context)

        context.retry()
    }

    override fun onSocketOpened(context: CsmHandler) {
        super.onSocketOpened(context)

        // First connects emit no RECONNECT_STARTED because allowReconnecting is false.
        if (allowReconnecting) {
            shouldCallReconnectEvent = true
            context.connectionContext.connectionBroadcaster.emit(ConnectionEvents.RECONNECT_STARTED)
        }
    }

    /**
     * Central failure exit. It records the exception on localeTag, chooses the next state from the
     * error code, the stored session key and the reason, then fails every callback with the same
     * exception.
     */
    fun handleLogoutReason(
        context: CsmHandler,
        logoutReason: DisconnectReason,
        exception: SendbirdException,
        stayDisconnected: Boolean
    ) {
        Log2.d("logoutOrGetUserFromCache. logoutReason: $logoutReason, exception: $exception, stayDisconnected: $stayDisconnected")
        context.localeTag.setException(exception)

        val sessionManager = context.sessionManager

        val hasSessionKey = sessionManager.hasSessionKey()
        val errorCode = exception.code

        Log2.d("logoutOrGetUserFromCache. errorCode: $errorCode, hasSessionKey: $hasSessionKey, shouldCallReconnectEvent: $shouldCallReconnectEvent")

        // Order matters. Codes accepted by ErrorCodes.isAllowedCode, or 400302, always log out,
        // even with a session key. Otherwise a session key keeps the session: EXTERNAL_DISCONNECT
        // goes to ClosedState and other reasons go to InternalDisconnectedState. With no key the
        // result is LogoutState. For example, a socket close with a key, the flag set and
        // stayDisconnected false gives InternalDisconnectedState(ReconnectRequest(attemptReconnect
        // = false)); backgrounding, where stayDisconnected is true, gives attempt null.
        context.setState(when {
            ErrorCodes.isAllowedCode(errorCode) || errorCode == 400302 -> {
                LogoutState(logoutReason)
            }

            hasSessionKey -> {
                when (logoutReason) {
                    DisconnectReason.EXTERNAL_DISCONNECT -> {
                        ClosedState
                    }
                    else -> {
                        InternalDisconnectedState(
                            attempt = if (stayDisconnected || !shouldCallReconnectEvent) {
                                null
                            } else {
                                ReconnectRequest(attemptReconnect = false)
                            }
                        )
                    }
                }
            }

            else -> {
                LogoutState(logoutReason)
            }
        })

        ConnectHandlers.notifyHandlers(handlers, context, null, exception)
    }

    /**
     * Reports how many callbacks are waiting, for logging.
     */
    override fun toString(): String {
        return "${getStateName()}(handlerSize=${handlers.size},allowReconnecting=$allowReconnecting)"
    }

}
