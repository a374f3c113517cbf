/*
 * Wires one connection together: it builds the ConnectionContext, creates the API client, web
 * socket client, request queue and stats collector on first use, and registers itself with the
 * app-state handler and the network receiver. Incoming commands go to connectionHandler, then the
 * stats collector, then the event dispatcher. CommandEvents are routed by type in the same way.
 * authenticate submits a task built from the ids and callbacks to the request queue's executor.
 * connectionState maps the queue's current state object to OPEN, CONNECTING or CLOSED.
 */
package app.state3

import app.api.ApiClient
import app.auth.AuthCallback
import app.binding.adapters.Clock
import app.binding.adapters.ExecutorUtils
import app.broadcast.ConnectionHandlerBroadcaster
import app.callback.ExplicitRequestCallback
import app.connection.FallbackDns
import app.connection.RequestQueue
import connection.ClosedState
import connection.ConnectingState
import app.connectionstate.ConnectionState
import connection.InitializedState
import connection.InternalDisconnectedState
import connection.LoggedInState
import connection.LogoutState
import connection.ReconnectingState
import app.core4.LogoutHandler
import app.dispatch.EventDispatcher
import app.event.ConnectEvent
import app.event.DisconnectEvent
import app.event.LogiSuccess
import app.listener.CommandEvent
import app.listener.CommandListener
import app.session.Callback
import app.socket.WebSocketClient
import app.stats.StatCollector
import app.stats.StatEvent
import bitmappool.ConnectionHandler
import com.google.firebase.messaging.D_2
import command.BaseCommand
import command.ConnectingCommand
import command.LogiEventBatchCommand
import command.LogiEventCommand
import command.LogoutCommand
import command.NoOpCommand
import command.UserUpdatedEvent
import java.util.concurrent.atomic.AtomicReference

class ConnectionManager(
    initParams: InitParams,
    val applicationStateHandler: DisconnectHandler,
    val networkReceiver: DataAnalyticsEventSender,
) : CommandListener, Callback {
    val eventDispatcher = EventDispatcher(1)
    /**
     * foreground is true unless app state is ignored and the state is not FOREGROUND; for example,
     * ignoreAppState true with a background state gives false.
     */
    val context = ConnectionContext(
        appContext = initParams.context.applicationContext,
        appId = initParams.appId,
        networkReceiver = networkReceiver,
        foreground = !applicationStateHandler.ignoreAppState || applicationStateHandler.appState.get() == ApplicationState.FOREGROUND,
        mainSdkInfo = initParams.mainSdkInfo,
        connectionBroadcaster = ConnectionHandlerBroadcaster(3)
    )

    val apiClient by lazy {
        ApiClient(context, initParams)
    }

    /**
     * Gets its own new broadcaster, separate from the one stored in context.
     */
    val webSocketClient: WebSocketClient by lazy {
        WebSocketClient(
            context = context,
            connectionListener = ConnectionHandlerBroadcaster(3),
            fallbackDirective = FallbackDns(false)
        )
    }

    /**
     * requestQueue is first read in init, after connectionHandler below has been assigned; reading
     * it earlier would pass an unassigned connectionHandler.
     */
    val requestQueue by lazy {
        RequestQueue(context, apiClient, webSocketClient, commandQueue, this, connectionHandler)
    }

    val connectionHandler: ConnectionHandler =
        ConnectionHandler(initParams.context, context, SignatureSubmitCoroutine(this))

    var pendingCallback: () -> Unit = {}

    val commandQueue by lazy {
        // Each stats request is wrapped in UploadStats, which reads the auth token and session id
        // from requestQueue when it runs and sends through it.
        StatCollector(
            context = context,
            sender = {
                UploadStats(
                    request = it,
                    auth = { requestQueue.currentAuthToken },
                    session = { requestQueue.sessionId },
                    send = { message ->
                        requestQueue.sendRequest(message)
                    }
                ).execute().result
            }
        )
    }

    /**
     * Runs after every property above it has been initialized; the first read of requestQueue here
     * also creates apiClient, webSocketClient and commandQueue.
     */
    init {
        applicationStateHandler.listeners.register(this)

        context.requestQueue = requestQueue
        // Records an initial StatEvent stamped with the current clock time.
        commandQueue.append(StatEvent(false, null, Clock.now()))

        // Inside apply, this is the receiver, so the qualified this@ConnectionManager is needed to
        // register the manager itself.
        networkReceiver.apply {
            listeners.register(this@ConnectionManager)
            init(context.appContext)
            setCallback(null)
        }
    }

    /**
     * Only the submission is serialized on the manager's monitor; the task itself runs later on
     * the executor.
     */
    @Synchronized
    fun authenticate(
        userId: String,
        connectId: String,
        handleExistingUserLogout: LogoutHandler,
        authCallback: AuthCallback?
    ) {
        val queue = requestQueue
        val handleLogout = ExplicitRequestCallback(handleExistingUserLogout, 2)
        val executor = queue.executor
        val task = D_2(queue, connectId, userId, null, handleLogout, authCallback)
        try {
            // When the executor is not usable, nothing is submitted and neither callback is
            // invoked from here.
            if (ExecutorUtils.isUsable(executor)) {
                executor.submit(task)
            }
        } catch (e: Exception) {
            // a task that cannot be submitted is dropped
        }
    }

    /**
     * Order matters: the connection handler sees the command before the stats collector and the
     * dispatcher.
     */
    override fun onEvent(command: BaseCommand) {
        connectionHandler.handleCommand(command)
        commandQueue.onCommand(command)
        // Only logout, no-op, connecting and the two event command types set the dispatcher flag.
        val shouldDispatch =
            command is LogoutCommand || command is NoOpCommand || command is ConnectingCommand || command is LogiEventCommand || command is LogiEventBatchCommand
        eventDispatcher.dispatchCommand(command, shouldDispatch)
    }

    /**
     * A null state manager or null reference reads as CLOSED; LoggedIn gives OPEN, Reconnecting or
     * Connecting gives CONNECTING, and the four listed idle states give CLOSED. Any other non-null
     * state throws NoWhenBranchMatchedException, and a state holder that is not an AtomicReference
     * throws ClassCastException.
     */
    val connectionState: SocketState
        get() {
            val p = requestQueue.connectionStateManager
            val j1 = p?.state as AtomicReference<*>?
            val l =
                if (p != null && j1 != null) j1.get() as ConnectionState? else null
            return if (l is LoggedInState) SocketState.OPEN else if (l is ReconnectingState || l is ConnectingState) SocketState.CONNECTING else if (l != null && !(l is InitializedState || l is InternalDisconnectedState || l is ClosedState || l is LogoutState)) throw NoWhenBranchMatchedException() else SocketState.CLOSED
        }

    fun dispatchEvent(command: CommandEvent) {
        when (command) {
            is ConnectEvent -> connectionHandler.handleCommand(command)
            is DisconnectEvent -> connectionHandler.handleCommand(command)
            is LogiSuccess -> commandQueue.onCommand(command)
            else -> Unit
        }

        // Every event reaches the dispatcher, including types not matched above; shouldSkip is
        // true only for UserUpdatedEvent.
        eventDispatcher.dispatchCommand(
            command,
            shouldSkip = command is UserUpdatedEvent
        )
    }
}
