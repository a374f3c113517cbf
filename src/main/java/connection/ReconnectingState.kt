/*
 * Drives automatic reconnection. Entering the state, a retry, coming to the foreground or a
 * connect call resets retryCount and schedules a ReconnectTask on a Timer, with a delay that grows
 * with retryCount up to a cap. Most failure paths go through onConnectionFailed: socket failure,
 * unexpected close, timeout, most error responses and onError. That method closes and resets the
 * connection, then either schedules another attempt or gives up. Success moves to LoggedInState,
 * and giving up moves to LogoutState or InternalDisconnectedState. In each case the connect
 * handlers gathered in handlers are dispatched with the user or with an exception.
 */
package connection

import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdSessionRevokedException
import command.LogiError
import command.LogiResponseBase
import command.LogiSuccess
import app.errors.ErrorCodes
import log.LogTag
import log.Log2
import session.ConnectionEvent
import app.session.CsmHandler
import app.session.DisconnectReason
import shared.RetryDirective
import shared.dispatch
import bitmappool.User2
import util.format2
import app.connection.DnsLookupState
import java.util.Timer
import kotlin.math.min

/**
 * @param callReconnectionStated If this is true, the reconnecting event is broadcast when the reconnect timer starts.
 */
internal class ReconnectingState(
    private val lazyCallNotAllowed: Boolean = false,
    private val callReconnectionStated: Boolean = false
) : ConnectionState {
    /**
     * Counts failed attempts since the last reset. scheduleReconnect uses it to set the delay, and
     * onConnectionFailed compares it with eventQueue.maxRetries.
     */
    private var retryCount = 0
    /**
     * scheduleReconnect cancels the previous timer before it creates the next one, and onExit
     * cancels the current one.
     */
    private var reconnectTimer: Timer? = null
    /**
     * Callbacks from connect() calls made while reconnecting. They are dispatched on success, on
     * giving up, on going to the background and on disconnect.
     */
    private val handlers = ArrayList<(User2?, SendbirdException?) -> Unit>()

    override fun onEnter(context: CsmHandler, isRetry: Boolean) {
        super.onEnter(context, isRetry)
        // A fresh entry starts counting from zero, so the first attempt runs with no delay.
        retryCount = 0
        scheduleReconnect(context)
    }

    override fun onConnectRequested(context: CsmHandler) {
        super.onConnectRequested(context)
    }

    private fun failPendingHandlers(context: CsmHandler, sendbirdException: SendbirdException?, isStopRetry: Boolean) {
        // Every pending handler gets a null user and the given exception.
        handlers.dispatch(context, null, sendbirdException)
    }

    override fun onCommand(context: CsmHandler, command: LogiResponseBase) {
        super.onCommand(context, command)
        // localeTag sees each command before the state reacts to it.
        context.localeTag.handleCommand(command)
        when (command) {
            is LogiSuccess -> {
                // The transition is requested before LOGGED_IN is broadcast and before the
                // handlers get the user from the payload.
                context.transitionTo(LoggedInState(command))
                context.connectionContext.connectionBroadcaster.broadcast(
                    ConnectionEvent.LOGGED_IN
                )

                handlers.dispatch(context, command.payload.user, null)
            }

            is LogiError -> {
                val error = command.error
                val exception = command.error
                val code = error.code

                // For code 400302, 400309 or any code that ErrorCodes.isAllowedCode accepts, the
                // connection is torn down and the code goes to session.handleSessionError. In that
                // case retryCount is not changed and this state requests no transition.
                when {
                    // Session errors are handed to the session handler instead of failing the attempt.
                    code == 400302 ||
                        code == 400309 ||
                        ErrorCodes.isAllowedCode(code) -> {
                        context.run {
                            closeSocket()
                            resetConnection()
                            session.handleSessionError(exception.code)
                        }
                    }

                    else -> {
                        // Any other error code counts as a failed attempt and may be retried.
                        onConnectionFailed(context, exception, null)
                    }
                }
            }
        }
    }

    override fun onExit(context: CsmHandler) {
        super.onExit(context)
        // Cancelling the timer keeps a pending ReconnectTask from firing after this state has been
        // left.
        reconnectTimer?.cancel()
        context.resetConnection()
    }

    override fun onError(context: CsmHandler, exception: SendbirdException) {
        super.onError(context, exception)
        // Passing RetryStopped as a non-null directive makes onConnectionFailed give up at once
        // instead of scheduling another attempt.
        onConnectionFailed(context, exception, RetryStopped)
    }

    override fun onSocketFailed(context: CsmHandler, state: DnsLookupState?, exception: SendbirdException) {
        super.onSocketFailed(context, state, exception)

        // A failure after the fallback DNS lookup gets its own exception type; any other state,
        // including null, gives a plain closed exception.
        val cause = when (state) {
            DnsLookupState.FAILED_AFTER_FALLBACK_DNS -> SendbirdConnectionClosedAfterDnsException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.")
            else -> SendbirdConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.")
        }
        onConnectionFailed(context, cause, null)
    }

    override fun onResume(context: CsmHandler) {
        super.onResume(context)
    }

    override fun onBackground(context: CsmHandler) {
        super.onBackground(context)
        context.localeTag.pause()
        // InternalDisconnectedState is built with no reconnectBypass, so a later resume alone will
        // not restart reconnection.
        context.transitionTo(InternalDisconnectedState())
        val cancelException = SendbirdConnectionCanceledException("Moved to background when in ReconnectingState.")
        handlers.dispatch(context, null, cancelException)
    }

    override fun onForeground(context: CsmHandler) {
        super.onForeground(context)
        context.localeTag.resume()
        // Returning to the foreground restarts the backoff from zero, which gives an immediate
        // attempt.
        retryCount = 0
        scheduleReconnect(context)
    }

    override fun onRetry(context: CsmHandler) {
        super.onRetry(context)
        retryCount = 0
        scheduleReconnect(context)
    }

    override fun onStop(context: CsmHandler) {
        super.onStop(context)
        // This path uses the context's scheduleReconnectTimer with its nextDelay(), not this
        // state's reconnectTimer or scheduleReconnect.
        context.run {
            if (callReconnectionStated) {
                connectionContext.connectionBroadcaster.broadcast(
                    ConnectionEvent.RECONNECTING
                )
            }
            Log2.info(LogTag.CONNECTION, "reconnect timer start(delay: ${nextDelay().format2()})")
            scheduleReconnectTimer(nextDelay())
        }
    }

    override fun onNetworkChanged(context: CsmHandler) {
        super.onNetworkChanged(context)
    }

    override fun connect(context: CsmHandler, handler: (User2?, SendbirdException?) -> Unit) {
        super.connect(context, handler)

        // Add handler to be called later.
        handlers.add(handler)

        // Restart reconnect attempts.
        retryCount = 0
        // The pending timer is replaced, so a connect call restarts the backoff with an immediate
        // attempt.
        scheduleReconnect(context)
    }

    override fun onClosedUnexpectedly(context: CsmHandler, closeCode: Int) {
        super.onClosedUnexpectedly(context, closeCode)

        val cause = SendbirdConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ReconnectingState.")
        // An unexpected close is handled like a socket failure, and closeCode is not used.
        onConnectionFailed(context, cause, null)
    }

    /**
     * Retries while attempts remain and no stop reason is given; otherwise moves to
     * LogoutState or InternalDisconnectedState and fails the pending handlers.
     */
    private fun onConnectionFailed(context: CsmHandler, exception: SendbirdException, stopRetry: RetryDirective?) {
        Log2.error("onConnectionFailed(stopRetry: $stopRetry")
        context.localeTag.handleConnectionFailure(exception)
        context.run {
            // The old socket is always closed and reset before the retry decision, whether or not
            // another attempt follows.
            closeSocket()
            resetConnection()
        }

        with(context.connectionContext) {
            // A maxRetries of -1 means no limit. retryCount is raised before the check, so with
            // maxRetries 3 the first and second failures retry and the third gives up. With
            // maxRetries 1 or 0, the first failure gives up.
            val limit = if (eventQueue.maxRetries == -1) Int.MAX_VALUE else eventQueue.maxRetries
            if (++retryCount < limit && stopRetry == null) {
                scheduleReconnect(context)
            } else {
                // Only a StopRetryReason leads to LogoutState with its reason. Running out of
                // attempts, or any other directive, leads to InternalDisconnectedState with the
                // exception as cause.
                val shouldLogout = stopRetry is StopRetryReason
                val next =
                    if (shouldLogout) LogoutState((stopRetry as StopRetryReason).reason) else InternalDisconnectedState(cause = exception)

                context.transitionTo(next)
                // CONNECTION_FAILED is broadcast only when giving up, never for a failure that is
                // retried.
                connectionBroadcaster.broadcast(ConnectionEvent.CONNECTION_FAILED)
                failPendingHandlers(context, exception, shouldLogout)
            }
        }
    }

    override fun onTimeout(context: CsmHandler) {
        super.onTimeout(context)
        // A timeout is a failed attempt that can be retried, the same as an unexpected close.
        val timeoutException = SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190)
        onConnectionFailed(context, timeoutException, null)
    }

    override fun onSocketClosed(context: CsmHandler, state: DnsLookupState?) {
        super.onSocketClosed(context, state)
        // A socket close event is only passed on to localeTag and does not count as a failed
        // attempt.
        context.localeTag.handleSocketEvent(state)
    }

    override fun disconnect(
        context: CsmHandler,
        logoutReason: DisconnectReason,
        handler: () -> Unit
    ) {
        Log2.debug("[${describe()}] disconnect(reason: $logoutReason, handler: $handler)")

        // The socket is closed before either branch; on the revoked path onConnectionFailed closes
        // and resets it again.
        context.run {
            closeSocket()
            resetConnection()
        }

        when (logoutReason) {
            // A revoked token ends retrying through a StopRetryReason, which leads to LogoutState
            // and a CONNECTION_FAILED broadcast, and the handlers get the revoked exception.
            DisconnectReason.SESSION_TOKEN_REVOKED -> {
                onConnectionFailed(context, SendbirdSessionRevokedException("Revoked when trying to reconnect."), StopRetryReason(logoutReason))
            }

            else -> {
                // Any other reason logs out directly, without a CONNECTION_FAILED broadcast.
                context.transitionTo(LogoutState(logoutReason))
                val cancelException = SendbirdConnectionCanceledException("disconnect() called when in ReconnectingState.")
                handlers.dispatch(context, null, cancelException)
            }
        }
        // The caller's handler is posted on both branches.
        context.post { handler() }
    }

    private fun scheduleReconnect(context: CsmHandler) {
        // The delay is in milliseconds. With retryCount 0 the cap is 0, so the attempt fires at
        // once; otherwise the delay is baseDelay + retryCount * step seconds, capped at maxDelay.
        // For example, baseDelay 1, step 2 and maxDelay 10 with retryCount 2 give min(10, 5) *
        // 1000 = 5000 ms, and retryCount 6 gives min(10, 13), so 10000 ms.
        context.connectionContext.eventQueue.let { state ->
            val calculatedDelay =
                min(
                    if (retryCount == 0) 0f else state.maxDelay,
                    state.baseDelay + retryCount * state.step
                ) * 1000f
            Log2.verbose("tryReconnect delay: $calculatedDelay")
            reconnectTimer?.cancel()
            // Each attempt gets a new Timer and so a new thread. ReconnectTask receives the delay,
            // the context and this state.
            reconnectTimer = Timer().also { it.schedule(ReconnectTask(calculatedDelay, context, this), calculatedDelay.toLong()) }
        }
    }

    override fun toString(): String {
        return "${describe()}(lazyCallNotAllowed=$lazyCallNotAllowed,callReconnectionStated=$callReconnectionStated)"
    }
}
