/*
 * Coordinates a client's server traffic: API requests run on a five-thread pool, web-socket
 * commands on one thread, and logout goes through the connection state handler's executor. Each
 * API request passes through sendApiRequest, which checks the URL and session key, sends through
 * the lazily built ApiClient and, on session errors, asks the SessionManager to refresh and
 * retries when the key changed. send and sendFallback record request ids in one shared concurrent
 * set. connectionStateManager is set from outside; while it is null, reconnectIfDisconnected does
 * nothing and deAuthenticateBlocking runs the logout handler itself.
 */
package app.connection

import app.async.ApiResult
import app.async.PendingQueue
import command.LogoutCommand
import app.commandtask.CommandTask
import app.connstate.Connected
import app.binding.adapters.ExecutorUtils
import app.handler.HandlerAdapter
import log.Log2
import app.logout.LogoutHandler
import app.request.ApiRequest
import app.sendcommand.Command
import app.session.ConnectionStateTask
import app.session.CsmHandler
import app.session.DisconnectReason
import app.session.SocketUrl
import app.socket.WebSocketClient
import app.stats.EventSourceAdapter
import app.stats.StatCollector
import app.tagged2.LocaleTag
import app.task.ApiTask
import app.thread.NamedThreadFactory
import bitmappool.UserCacheDelegate
import com.google.android.gms.internal.measurement.G1_2
import com.google.firebase.messaging.D_2
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.Future
import app.autofill.bridge.AutofillBridge
import app.channel3.ChannelType
import app.errors.ErrorCodes
import app.state3.ConnectionContext
import app.state3.RequestQueueEventListener
import net.brimeza.AuthListener
import net.brimeza.ApiClient
import net.brimeza.ChangeListener
import session.SessionManager
import session.SessionRevoked
import session.SessionKeyChanged
import session.SessionRefreshFailed
import session.SessionKeyRefreshResult

/**
 * The context is kept as appInfo and also passed to the two command queues, the ApiClient and the
 * SessionManager.
 */
class ConnectionManager(context: ConnectionContext,
                               private val apiClient: AuthListener,
                               private val webSocketClient: WebSocketClient,
                               private val statCollectorManager: StatCollector,
                               requestQueueEventListener: RequestQueueEventListener,
                               user : UserCacheDelegate
) {
    private val appInfo = context
    /**
     * createConnectionStateManager only returns a new handler, so a caller must store it here
     * before reconnect and logout can use it.
     */
    var connectionStateManager: CsmHandler? = null
    var reconnecting: Boolean = false

    /**
     * Both queues are built from the same context; init calls k(true) only on apiCommandQueue, and
     * sendApiRequest calls d(true) on it for lazy requests.
     */
    private val wsCommandQueue = G1_2(context)
    private val apiCommandQueue = G1_2(context)

    private val requestQueueEventListener: RequestQueueEventListener = requestQueueEventListener

    private val userCacheDelegate: UserCacheDelegate = user

    /**
     * The ApiClient is built on the first getApiClient call; Kotlin's default lazy is
     * synchronized, so pool threads racing on first use share one instance.
     */
    private val apiClientLazy = lazy {
        ApiClient(context, appInfo, userCacheDelegate)
    }

    private val sessionManager = SessionManager(context)

    // ################ Private Executor ################
    private val apiTaskExecutor = Executors.newFixedThreadPool(5, NamedThreadFactory("rq-at"))
    private val wsTaskExecutor  = Executors.newSingleThreadExecutor(NamedThreadFactory("rq-wt"))
    /**
     * Pending tasks of this serial executor are cancelled at the start of deAuthenticateBlocking.
     */
    private val serialExecutor  = PendingQueue(Executors.newSingleThreadExecutor(NamedThreadFactory("scm-ce")))

    /**
     * Request ids added when a request is sent and when a command falls back to its fallback request.
     */
    private val pendingRequestIds = CopyOnWriteArraySet<String>()      // Thread-safe collection

    private val logoutHandler: LogoutHandler = LogoutHandler(this, 9)

    init {
        // The bridge gets this manager and becomes the session manager's listener.
        val autofillBridge = AutofillBridge(this)
        this.apiCommandQueue.k(true)
        sessionManager.listener = autofillBridge
    }

    /**
     * The socket URL is built from appInfo.appId, and the stats tag gets an event source created
     * with null; the handler is returned, not stored.
     */
    fun  createConnectionStateManager(sessionKey: String?): CsmHandler {
        val urlInfo = SocketUrl("wss://ws-" + appInfo.appId + ".sendbird.com")
        val localeTag = LocaleTag()
        localeTag.statsCollectorManager = statCollectorManager
        localeTag.eventSource = EventSourceAdapter(null)

        val connSm =
                CsmHandler(appInfo, sessionKey, webSocketClient, urlInfo, localeTag, sessionManager, logoutHandler, userCacheDelegate)
        return connSm
    }

    /**
     * Blocks the caller: with a handler, the logout ApiTask runs on the handler's executor and
     * get() waits for it, and completionHandler reaches it through HandlerAdapter instead of being
     * called here. If submit returns null there is no wait.
     */
    fun deAuthenticateBlocking(reason: DisconnectReason, completionHandler: () -> Unit) {
        serialExecutor.cancelAll(true)
        val csm: CsmHandler? = connectionStateManager
        Log2.verbose("Disconnect - connectionStateManager exists:" + (csm != null))
        if (csm != null) {
            val callback = HandlerAdapter(4, completionHandler)

            val logoutTask = ApiTask(1, csm, reason, callback)
            ExecutorUtils.submit(csm.executor, logoutTask)?.get()
            return
        }

        // Without a handler, logout runs on the caller thread only if a session key, a saved key
        // or a current user exists; completionHandler is called either way.
        val hasSessionKey            =  sessionManager.hasSessionKey()
        val hasSavedSessionKey       =  sessionManager.sessionState.value.savedSessionKey() != null

        Log2.debug(">> deAuthenticateBlocking(), reason: $reason, hasSessionKey=$hasSessionKey hasSavedSessionKey=$hasSavedSessionKey, currentUser=${appInfo.currentUser == null}")
        if (hasSessionKey || hasSavedSessionKey || appInfo.currentUser != null) {
            val command = LogoutCommand(reason)
            logoutHandler.handle(command)
        }

        completionHandler()
    }

    fun getApiClient(): ApiClient {
        return apiClientLazy.value
    }

    /**
     * Reconnects only when the connection config lists the Chat channel type, a session key exists
     * and the app is active; a missing connection info or config counts as no Chat.
     */
    fun reconnectIfDisconnected() {
        val isAvailableWebSocket =  sessionManager.connectionInfo?.let {
            (it.config?.b ?: listOf()).contains(ChannelType.Chat)
        } ?: false
        Log2.verbose("++ reconnectIfDisconnected(), isAvailableWebSocket=$isAvailableWebSocket")

        val hasChatService = sessionManager.connectionInfo?.let {
            (it.config?.b ?: listOf()).contains(ChannelType.Chat)
        } ?: false
        if (hasChatService && sessionManager.hasSessionKey() && appInfo.isActive) {
            val csm: CsmHandler? = connectionStateManager
            if (csm != null) {
                val state = csm.stateRef.get()
                Log2.verbose("reconnectIfDisconnected() state: $state")
                // A task is queued only when not in the Connected state; the Connected state, or a
                // null handler, does nothing.
                if (state !is Connected) {
                    ExecutorUtils.execute(csm.executor, ConnectionStateTask(csm, 2))
                }
            }
        }
    }

    /**
     * Starts a reconnect check first, then records a non-null requestId before the task is queued;
     * a null id is not recorded. The returned Future lets the caller wait for the task.
     */
    fun send(request: ApiRequest, requestId: String?) : Future<*>  {
        Log2.verbose("send(request: $request). requestId: $requestId")

        reconnectIfDisconnected()

        requestId?.let { id: String->
            pendingRequestIds.add(id)
            Log2.verbose("add requestId: %s", id)
        }

        val task = ApiTask(10, this, request, requestId)
        return apiTaskExecutor.submit(task)
    }

    /**
     * Runs [command] on the web socket task executor.
     */
    fun sendCommand(markNext: Boolean, command: Command, callback: ChangeListener?) {
        Log2.verbose("Send: " + command.commandType +  command.payload() + " (lazy: " + markNext + ")")
        wsTaskExecutor.execute(CommandTask(2, this, callback, command, markNext))
    }

    /**
     * Send and make response.<br></br>
     * If the session key has been changed after the request failed, the request is sent again.
     */
    fun sendApiRequest(request: ApiRequest): ApiResult {
        Log2.debug("sendApiRequest. isSessionKeyRequired: ${request.isSessionKeyRequired()}, hasSessionKey: ${sessionManager.hasSessionKey()}")

        if (request.getUrl() == null) {
            SendbirdNetworkException(
                    "Mock internet failure when sending a request. (${request.getUrl()})"
            ).let {
                Log2.warn(it.message)
                return ApiResult.Failure(it, false)
            }
        }

        if (request.isLazy()) {
            apiCommandQueue.d(true)
        }

        // Check session
        if (request.isSessionKeyRequired() && !sessionManager.hasSessionKey()) {
            // Let it try only if it has a Session-Key header and a saved session key.
            if(request.headers()["Session-Key"] ==null ||  sessionManager.sessionState.value.savedSessionKey() == null){
                SendbirdConnectionRequiredException(
                        "Can't send a request (${request.getUrl()}) when the user is logged out."
                ).let {
                    Log2.warn(it.message)
                    return ApiResult.Failure(it, false)
                }
            }

        }

        // The requester gets the config's a value, or null when connection info or config is
        // missing.
        try {
            val result =  getApiClient()
                .requester
                .send(request, sessionManager.connectionInfo?.config?.a)
                .let { ApiResult.Success(it) }
            return result
        } catch (e: SendbirdException) {
            Log2.verbose("api exception: $e")
            when {
                // Refresh is tried only for requests that both allow auto refresh and need a
                // session key, and only for the listed codes or codes ErrorCodes counts as session
                // errors; every other error returns the original exception.
                request.autoRefreshSession() && request.isSessionKeyRequired() -> {
                    if (e.code.let { code ->
                                code == 400302 ||
                                      code == 400309 ||
                                      ErrorCodes.isSessionError(code)
                            }) {
                        // Any exception from the refresh or from waiting on it becomes
                        // SessionRefreshFailed, so the when below sees only null or one of the
                        // three results.
                        val result: SessionKeyRefreshResult? = try {
                            sessionManager.handleSessionRefresh(e.code)?.get()
                        } catch (refreshError: Exception) {
                            Log2.debug("handleSessionRefresh().get() error: $refreshError")
                            SessionRefreshFailed(SendbirdException(refreshError, 800502))
                        }

                        Log2.warn("Session key refreshed: $result")

                        return when (result) {
                            null -> {
                                ApiResult.Failure(e, false)
                            }

                            is SessionKeyChanged -> {
                                Log2.debug("Session key has been changed. Request api again")
                                // The retry goes through every check above again, including a
                                // further refresh if it fails the same way.
                                sendApiRequest(request)
                            }

                            is SessionRevoked -> {
                                ApiResult.Failure(result.error, false)
                            }

                            is SessionRefreshFailed -> {
                                ApiResult.Failure(result.error, false)
                            }
                        }

                    } else {
                        return ApiResult.Failure(e, false)
                    }
                }

                else -> {
                    return ApiResult.Failure(e, false)
                }
            }
        }
    }

    /**
     * Runs the fallback of [command] when it has one and the error code allows it,
     * otherwise reports the failure to [callback].
     */
    fun sendFallback(e: SendbirdException, command: Command, callback: ChangeListener) {
        Log2.verbose("sendFallback. command: [${command.commandType}], fallback: ${command.fallback()}, cause: $e")
        val fallback = command.fallback()
        when {
            fallback != null && ErrorCodes.fallbackErrorCodes.contains(e.code) -> {
                pendingRequestIds.add(command.requestId)
                Log2.verbose("add requestId: %s", command.requestId)
                val dispatchTask = D_2(fallback, callback, e, this, command, 4)
                ExecutorUtils.submit(apiTaskExecutor, dispatchTask)
            }

            else -> {
                callback.onResult(ApiResult.Failure(e, false))
            }
        }
    }
}
