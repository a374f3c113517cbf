/*
 * Runs one session-refresh attempt as a Callable and turns the outcome into a
 * SessionRefreshResult: revoked, failed, or refreshed with a flag saying whether any work was
 * done. call() reads the incoming error code and the shared context.lastRefreshedAt to decide
 * whether to act. It then loops up to REFRESH_RETRY_COUNT times, first getting a token through
 * requestNewToken when the token has expired, then a session key through refreshSession.
 * refreshSession uses the LOGI command over a live connection or the HTTP API, and falls back to
 * the API on some LOGI errors. Afterwards call() reports the result to the session handler's
 * bridge, which schedules reconnect, error or disconnect work, and it writes context.sessionKey
 * and lastRefreshedAt, which other tasks also read.
 */
package session

import app.decode.DeferredTask
import com.sendbird.android.auth.internal.utils.TimeoutException
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import command.LogiCommand
import command.LogiError
import command.LogiResponse
import command.LogiSuccess
import common.ApiFailure
import common.ApiSuccess
import common.RequestTimeout
import concurrency.TimeoutWaiter
import app.session.DisconnectReason
import app.session.SessionRefreshErrorTask
import app.errors.ErrorCodes
import java.util.concurrent.Callable
import keys.SessionKeyInfo
import kotlin.jvm.internal.Ref
import log.LogLevel
import log.LogTag
import log.Logger
import request.SessionKeyRequest
import service.SessionKeyService
import state.SessionContext
import tasks.ConnectionRunnable
import app.binding.adapters.ExecutorUtils
import utils.getPrimitiveListOrDefault
import utils.getString

/**
 * sessionErrorCode is the server error that triggered the refresh and is a var because call()
 * rewrites it as the loop advances. requestedAt is compared with the last refresh time so that
 * stale requests do nothing.
 */
internal class SessionRefreshTask(
    private val context: SessionContext,
    private var sessionErrorCode: Int,
    private val requestedAt: Long,
) : Callable<SessionRefreshResult> {

    override fun call(): SessionRefreshResult {
        Logger.debug("update job start")
        val result: SessionRefreshResult = run refresh@{
            // Codes accepted by ErrorCodes.isAllowedCode end the session at once, with no network
            // work. 400300 and 400301 get their own messages, and every other allowed code is
            // reported as a revoked token.
            if (ErrorCodes.isAllowedCode(sessionErrorCode)) {
                Logger.debug("Revoked error code. $sessionErrorCode")
                SessionRevoked(
                    SendbirdException(
                        when (sessionErrorCode) {
                            400300 -> "User has been deactivated"
                            400301 -> "User is not found"
                            else -> "Session token has been revoked"
                        },
                        sessionErrorCode,
                    )
                )
            } else {
                val lastRefreshedAt = context.lastRefreshedAt
                // Skips work when another refresh finished after this request was made. With
                // requestedAt 1000 and lastRefreshedAt 1500 the result is SessionRefreshed(false),
                // while equal values still refresh.
                if (requestedAt >= lastRefreshedAt.get()) {
                    // With no stored session key there is no token to renew, so the loop goes
                    // straight to fetching a key.
                    if (context.sessionKey.isNullOrEmpty()) {
                        Logger.debug("guest login.")
                        sessionErrorCode =
                            SESSION_KEY_EXPIRED
                    }
                    var retryCount = 0
                    var tokenRefreshed = false
                    // One pass may do both steps: a token-expired code fetches a token, switches
                    // to key-expired, and falls through to the key refresh in the same pass. A
                    // pass ends by break on success, by return, or by continue to retry with
                    // whatever code the failure left behind.
                    while (retryCount < REFRESH_RETRY_COUNT) {
                        retryCount++
                        Logger.debug(
                            "retryCount : $retryCount, " +
                                " tokenExpired : ${sessionErrorCode == SESSION_TOKEN_EXPIRED}" +
                                ", keyExpired : ${sessionErrorCode == SESSION_KEY_EXPIRED}"
                        )
                        if (sessionErrorCode == SESSION_TOKEN_EXPIRED) {
                            try {
                                val token = requestNewToken()
                                // A null token with no exception counts as the app refusing, which
                                // revokes the session instead of retrying.
                                if (token == null) {
                                    Logger.info("App declined to refresh the session")
                                    return@refresh SessionRevoked(
                                        SendbirdException(
                                            "App declined to refresh the session",
                                            800500,
                                        )
                                    )
                                } else {
                                    context.sessionKey = token
                                    sessionErrorCode =
                                        SESSION_KEY_EXPIRED
                                    Logger.info("token refresh done")
                                    // Remembered so that a later token-expired error from the key
                                    // refresh is read as the fresh token being invalid rather than
                                    // as another expiry.
                                    tokenRefreshed = true
                                }
                            } catch (e: SendbirdException) {
                                Logger.debug("fetch token exception: $e")
                                return@refresh SessionRefreshFailed(e)
                            }
                        }

                        if (sessionErrorCode == SESSION_KEY_EXPIRED) {
                            try {
                                val keyInfo = refreshSession()
                                Logger.debug("refresh done: $keyInfo")
                                // The boolean from save decides success. A null keyInfo, a missing
                                // handler or a missing keyStore all count as false.
                                val success =
                                    keyInfo?.let { context.sessionHandler?.keyStore?.save(it) } ?: false
                                if (success) {
                                    sessionErrorCode = 0
                                    // Stamping the current time makes any queued task with an
                                    // earlier requestedAt take the already-refreshed path.
                                    lastRefreshedAt.set(System.currentTimeMillis())
                                    Logger.info(StringBuilder().append("refreshed on : ").append(lastRefreshedAt.get()).toString())
                                    break
                                } else {
                                    Logger.debug(
                                        "Session refreshed without exception, but failed to refresh with the new key." +
                                            " (Failed to get key or services are empty.)"
                                    )
                                    return@refresh SessionRefreshFailed(
                                        SendbirdException(
                                            "Session refreshed without exception, but failed to " +
                                                "refresh with the new key. (Failed to get key or services are empty.)",
                                            800502,
                                        )
                                    )
                                }
                            } catch (e: SendbirdException) {
                                Logger.error("refresh exception: $e")
                                val errorCode = e.code
                                when (errorCode) {
                                    SESSION_TOKEN_EXPIRED,
                                    SESSION_KEY_EXPIRED,
                                    -> {
                                        sessionErrorCode = errorCode
                                        // Retries on key expiry, or on token expiry when this task
                                        // has not yet fetched a token. A token-expired error right
                                        // after a fresh token was supplied fails instead of
                                        // looping again.
                                        if (!tokenRefreshed ||
                                            errorCode != SESSION_TOKEN_EXPIRED
                                        ) {
                                            continue
                                        } else {
                                            Logger.debug(
                                                "Invalid token passed on " +
                                                    "from SessionHandler.onSessionTokenRequired()."
                                            )
                                            return@refresh SessionRefreshFailed(
                                                SendbirdException(
                                                    "Invalid token passed on " +
                                                        "from SessionHandler.onSessionTokenRequired().",
                                                    800502,
                                                )
                                            )
                                        }
                                    }

                                    else -> {
                                        // Any other error either revokes the session, when its
                                        // code is allowed, or uses up the pass and is retried.
                                        if (ErrorCodes.isAllowedCode(e.code)) {
                                            Logger.debug(
                                                "Invalid token passed on " +
                                                    "from SessionHandler.onSessionTokenRequired()."
                                            )
                                            return@refresh SessionRevoked(e)
                                        } else {
                                            continue
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached when the code is neither expiry code, for example after a
                            // retried non-allowed error, so the pass is spent without a request.
                            continue
                        }
                    }
                    // Trace: three passes that each end in a key-expired error leave retryCount at
                    // 3 and the code at 400309, which gives this failure. If the last pass broke
                    // out on success, the code is 0 and this check is skipped.
                    if (retryCount >= REFRESH_RETRY_COUNT &&
                        (sessionErrorCode == SESSION_KEY_EXPIRED ||
                            sessionErrorCode == SESSION_TOKEN_EXPIRED)
                    ) {
                        Logger.debug("Max retry for updating session key has exceeded.")
                        return@refresh SessionRefreshFailed(
                            SendbirdException(
                                "Max retry for updating session key has exceeded.",
                                800502,
                            )
                        )
                    }
                    // Also reached when the loop ran out holding a code other than the two expiry
                    // codes.
                    SessionRefreshed(true)
                } else {
                    Logger.debug("already refreshed.")
                    SessionRefreshed(false)
                }
            }
        }
        Logger.debug("refresh session result: $result, queued count: ${context.pendingQueue.items.size}")
        // Follow-up work is posted only when a session handler exists; without one the result is
        // simply returned.
        context.sessionHandler?.let { handler ->
            Logger.debug("onUpdateSessionTaskFinished: $result")
            when (result) {
                is SessionRefreshed -> {
                    // Only a real refresh schedules a ConnectionRunnable on the connection state
                    // manager's executor; SessionRefreshed(false) notifies nothing.
                    if (result.refreshed) {
                        handler.bridge?.let { bridge ->
                            Logger.debug("onSessionRefreshed()")
                            bridge.delegate.connectionStateManager?.let { manager ->
                                ExecutorUtils.execute(manager.executor, ConnectionRunnable(manager, 1))
                            }
                        }
                    }
                }
                is SessionRefreshFailed -> {
                    handler.bridge?.let { bridge ->
                        val e = result.error
                        Logger.debug("onSessionError(e: $e)")
                        bridge.delegate.connectionStateManager?.let { manager ->
                            Logger.verbose("csm onSessionRefreshError: $e")
                            // The error is handed to SessionRefreshErrorTask on the manager's
                            // executor, so the handling runs there instead of on this thread.
                            ExecutorUtils.execute(manager.executor, SessionRefreshErrorTask(0, manager, e))
                        }
                    }
                }
                is SessionRevoked -> {
                    handler.bridge?.let { bridge ->
                        val disconnectHandler = SessionCloseHandler(handler, 0)
                        Logger.debug("onSessionClosed()")
                        // Revocation disconnects with SESSION_TOKEN_REVOKED and passes a
                        // SessionCloseHandler built from the handler.
                        bridge.delegate.disconnect(DisconnectReason.SESSION_TOKEN_REVOKED, disconnectHandler)
                    }
                }
            }
        }
        // The caller receives the same result whichever notification branch ran.
        return result
    }

    /**
     * Waits on a TimeoutWaiter limited by TOKEN_TIMEOUT, then reads the success flag and tokenRef.
     * A timeout becomes code 800500, any other exception from await becomes 800502, and the
     * waiter's executor is shut down in every case. If success is still false after the wait it
     * throws; otherwise it returns tokenRef's value, which may be null, and call() treats null as
     * a refusal.
     */
    @Throws(SendbirdException::class)
    private fun requestNewToken(): String? {
        val waiter = TimeoutWaiter(THREAD_NAME, RequestTimeout(TOKEN_TIMEOUT))
        val taskExecutor = waiter.executor
        val success = Ref.BooleanRef()
        val tokenRef = Ref.ObjectRef<String?>()
        Logger.debug("request for new token")
        if (context.sessionHandler != null) {
            Logger.debug("fetchNewToken")
        }
        try {
            Logger.debug("waiting for new token")
            waiter.await()
        } catch (e: TimeoutException) {
            throw SendbirdException("Timeout on getting new token.", 800500)
        } catch (e: Exception) {
            throw SendbirdException("Interrupted on getting new token.", 800502)
        } finally {
            taskExecutor.shutdown()
        }
        Logger.debug("fetch token success : ${success.element}")
        // The token itself is never written to the log.
        val tokenMessage = "token : ${tokenRef.element?.let { "****" }}"
        // The message shows **** when a token is present and null when it is not.
        if (Logger.isLoggable(LogLevel.INTERNAL)) {
            Logger.log(LogTag.DEFAULT.tag(), LogLevel.INTERNAL, tokenMessage)
        }

        if (!success.element) {
            throw SendbirdException("Failed to get access token.", 800500)
        }
        return tokenRef.element
    }

    /**
     * Uses the LOGI command when connected and the HTTP API otherwise. Expiry codes and allowed
     * codes from LOGI are rethrown so call() can act on them. Any other LOGI failure is tried once
     * more through refreshByApi within the same pass.
     */
    @Throws(SendbirdException::class)
    private fun refreshSession(): SessionKeyInfo? {
        val connected = context.connectionContext.isConnected
        Logger.debug("connected : $connected")
        if (!connected) {
            return refreshByApi()
        }
        return try {
            refreshByLogi()
        } catch (e: SendbirdException) {
            when {
                e.code == SESSION_TOKEN_EXPIRED ||
                    e.code == SESSION_KEY_EXPIRED ||
                    ErrorCodes.isAllowedCode(e.code) -> throw e
                else -> {
                    Logger.debug("refreshed by LOGI exception : ${Logger.stackTraceOf(e)}")
                    refreshByApi()
                }
            }
        }
    }

    /**
     * Returns null when the response carries no key, or the new [SessionKeyInfo] on success.
     *
     * Exceptions are thrown when there are errors.
     */
    @Throws(SendbirdException::class)
    private fun refreshByApi(): SessionKeyInfo? {
        return try {
            Logger.debug("refreshing by api")
            // Shadows the constructor's context with the connection context, so session fields
            // below are read through this.context.
            val context = context.connectionContext
            // The webSocket supplies the userId. Without it the request has no user, so a
            // connection-required exception is thrown.
            val currentUser = context.webSocket
                ?: throw SendbirdConnectionRequiredException(
                    "currentUser is not set when trying to refresh the session."
                )
            val sessionHandler = this.context.sessionHandler
            sessionHandler?.let { handler ->
                val currentKeyInfo = handler.keyStore?.keyInfo
                // Sends the services of the current key, or an empty list when there is no key.
                val services = currentKeyInfo?.services ?: listOf()

                val request = SessionKeyRequest(
                    url = context.appId,
                    sessionToken = this.context.sessionKey,
                    userId = currentUser.userId,
                    services = services
                )

                val result = context.requestQueue.sendApiRequest(request)

                when (result) {
                    is ApiSuccess -> {
                        Logger.debug("refresh sessionKey by API succeeded")
                        // The response holds the session key, so its content is not logged.
                        val successMessage = "refresh sessionKey by API succeeded : ****"
                        if (Logger.isLoggable(LogLevel.INTERNAL)) {
                            Logger.log(LogTag.DEFAULT.tag(), LogLevel.INTERNAL, successMessage)
                        }

                        val json = result.value.asJsonObject
                        val key = json.getString("key")
                        // Because let is inline, this returns from refreshByApi itself, and call()
                        // treats the null as a failed save.
                        if (key == null) {
                            return null
                        }

                        val services = json.getPrimitiveListOrDefault("services", listOf<String>())
                        // mapNotNull drops unrecognized service names instead of failing on them.
                        val sessionKeyService = services.mapNotNull { SessionKeyService.findByValue(it) }

                        SessionKeyInfo(key, sessionKeyService)
                    }
                    is ApiFailure -> {
                        Logger.debug("refresh sessionKey by API failed : $result")
                        throw result.error
                    }
                }
            }
                ?: throw SendbirdException("Session refresher has been destroyed.(user logged out)", 800502)
        } catch (e: Exception) {
            // Turns every failure into a SendbirdException so callers can branch on its code.
            // Other exceptions get 800502 with their message.
            throw (e as? SendbirdException) ?: SendbirdException(e.message, 800502)
        }
    }

    /**
     * Returns null when the response carries no key, or the new [SessionKeyInfo] on success.
     *
     * Exceptions are thrown when there are errors.
     */
    @Throws(SendbirdException::class)
    private fun refreshByLogi(): SessionKeyInfo? {
        // The command carries the current session key.
        val command = LogiCommand(context.sessionKey)
        Logger.debug("logiCommand : $command")

        val logiResponse = Ref.ObjectRef<LogiResponse?>()
        val context = context.connectionContext

        // The wait is bounded by RequestTimeout(30L), and the deferred task sent below is given
        // both the response holder and this waiter.
        val waiter = TimeoutWaiter(THREAD_NAME_KEY, RequestTimeout(30L))
        val taskExecutor = waiter.executor
        context.requestQueue.sendCommand(
            true,
            command,
            DeferredTask(7, logiResponse, waiter)
        )
        try {
            waiter.await()
        } catch (e: TimeoutException) {
            throw SendbirdException(
                "Timed out on receiving new session key.",
                800502
            )
        } catch (e: InterruptedException) {
            throw SendbirdException(
                "Interrupted on receiving new session key.",
                800502
            )
        } finally {
            taskExecutor.shutdown()
        }

        Logger.debug("logiResponse : ${logiResponse.element}")

        // If neither a LogiSuccess nor a LogiError is in the holder after the wait, the else
        // branch fails with 800502.
        return when (val response = logiResponse.element) {
            is LogiSuccess -> {
                val payload = response.payload
                val key = payload.key
                // A success without a key returns null, which call() reports as a failed save
                // rather than as an exception.
                if (key == null) {
                    return null
                }
                val services = payload.services.toList()
                SessionKeyInfo(key, services)
            }
            is LogiError -> {
                val error = response.error
                Logger.debug("received error in LOGI response. $error")
                // The server's error is rethrown unchanged, so its code drives the retry choices
                // in refreshSession and call().
                throw error
            }
            else -> {
                throw SendbirdException(
                    "Didn't receive any response on session key.",
                    800502
                )
            }
        }
    }

    companion object {
        private const val THREAD_NAME = "au-ft"
        private const val THREAD_NAME_KEY = "sr-rskbl"
        /**
         * Caps the passes in call(), and each pass can make one token request and one key request.
         */
        private const val REFRESH_RETRY_COUNT = 3
        private const val TOKEN_TIMEOUT = 60L
        /**
         * These two codes are the states of call()'s loop, and 0 marks success.
         */
        private const val SESSION_TOKEN_EXPIRED = 400302
        private const val SESSION_KEY_EXPIRED = 400309
    }
}
