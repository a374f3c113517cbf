package com.google.firebase.messaging

import account.AccountViewModel
import acks.AckDispatcher
import acks.PendingAck
import acks.ResponseHandler
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.i0_2
import androidx.room.V_2
import androidx.work.RxWorker
import callbacks.MessagesResultCallback
import channels.ChannelManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.sendbird.android.exception.SendbirdAckTimeoutException
import com.sendbird.android.exception.SendbirdException
import configerrors.ConfigErrorCode
import configsync.ConfigCache
import configsync.ConfigSnapshot
import configsync.FetchHandler
import configsync.FetchMetadata
import configsync.RealtimeConnection
import conversation.FailureCallback
import coroutines.Builders
import coroutines.CoroutineJob
import coroutines.DeferredValue
import coroutines.JobKey
import coroutines.StartMode
import dispatch.CallbackRunner
import events.Event
import events.EventSink
import factories.InstanceFactory
import futures.FutureCompleter
import futures.FutureResolver
import futurework.CancelFlagRunnable
import futurework.CompleteFromBlock
import futurework.DirectExecutor
import futurework.FutureSingleObserver
import guards.GuardedRunnable
import hk.zenrotec.gogodriver.data.callWebService
import hk.zenrotec.gogodriver.data.driver.source.local.DriverLocalDataSourceImpl
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import hk.zenrotec.gogovanchat.ui.chat.MessageListCallback
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import loaders.MessageLoader
import logging.SdkLogger
import models.ChatMessage
import network.Response
import network.ResponseFailure
import network.ResponseSuccess
import network.TimeoutListener
import org.json.JSONObject
import orderlist.RefreshPickOrdersBlock
import refresh.RefreshListener
import runtime.WorkTaskExecutor
import services.ServiceContext
import session.ReconnectTimer
import taskflow.TaskContinuation
import taskflow.TaskSuccessHandler
import utils.CompletedTasks
import utils.JsonHelpers
import utils.MessageParser
import versions.VersionEntry
import versions.VersionReader

/**
 * Callback shared by several call sites; [kind] selects what is done with
 * [target] and [argument].
 */
class g_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : OnCompleteListener<Any?>,
        TaskContinuation,
        Consumer<Any?>,
        SingleOnSubscribe<Any?>,
        FutureResolver,
        TimeoutListener,
        InstanceFactory,
        TaskSuccessHandler,
        EventSink,
        ResponseHandler,
        RefreshListener {

    /**
     * Selects kind 9, which attach handles in its fallback branch by running the function on the
     * executor.
     */
    constructor(executor: Executor, function: Function0<*>) : this(9, executor, function)

    /**
     * Selects kind 7, which attach handles by launching the function as a coroutine in this
     * context.
     */
    constructor(context: CoroutineContext, function: Function2<*, *, *>) : this(7, context, function)

    /**
     * Records the outcome in the fetch metadata under its lock: -1 plus the fetch time on success,
     * 2 when throttled, 1 for any other failure. The task itself is always returned unchanged.
     */
    private fun recordFetchResult(task: Task<*>): Any {
        val configResolver = target as FetchHandler
        val date = argument as Date

        if (task.isSuccessful) {
            val metadata = configResolver.metadata
            synchronized(metadata.lock) {
                // The stored time comes from the Date passed as argument, not from when the task
                // finished.
                metadata.preferences.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", date.time).apply()
                return task
            }
        }

        val exception = task.exception
        // A failed task without an exception leaves the stored status untouched.
        if (exception == null) return task

        // Throttling is stored as 2 so it stays distinct from the general failure value 1.
        if (exception is FirebaseRemoteConfigFetchThrottledException) {
            val metadata = configResolver.metadata
            synchronized(metadata.lock) {
                metadata.preferences.edit().putInt("last_fetch_status", 2).apply()
                return task
            }
        }
        val metadata = configResolver.metadata
        synchronized(metadata.lock) {
            metadata.preferences.edit().putInt("last_fetch_status", 1).apply()
            return task
        }
    }

    /**
     * The emitted value is ignored; each emission becomes a click on the target listener with
     * argument as the view.
     */
    override fun accept(t: Any?) {
        (target as View.OnClickListener).onClick(argument as View?)
    }

    override fun onTimeout() {
        when (kind) {
            10 -> {
                val timer = target as ReconnectTimer
                val context = argument as Context
                // Once the timer is cancelled, the pending future is cancelled and cleared so a
                // later timeout finds nothing to cancel.
                if (timer.cancelled) {
                    val permissionMonitor = timer.putErrorToResultData
                    if (permissionMonitor != null) {
                        permissionMonitor.cancel(true)
                    }
                    timer.putErrorToResultData = null
                } else {
                    // Each timeout adds handleClientMessageViewer to retry before restarting, so
                    // retry grows with every timeout.
                    timer.retry += timer.handleClientMessageViewer
                    timer.start(context)
                }
            }
            else -> {
                val pendingAck = target as PendingAck
                val dispatcher = argument as AckDispatcher
                val requestId = pendingAck.requestId
                SdkLogger.dev(">> AckDispatcher::onTimeout($requestId)")
                // Only the call that actually removes the entry completes it, so an ack already
                // answered or removed is never failed by a late timeout.
                val removed = dispatcher.pendingAcks.remove(requestId) as PendingAck?
                if (removed != null) {
                    removed.complete(
                        ResponseFailure(SendbirdAckTimeoutException("ack timeout[${pendingAck.timeout}]"), false),
                        false
                    )
                }
            }
        }
    }

    /**
     * Connects the completer to the work chosen by kind; the returned value is what the resolver
     * hands back.
     */
    override fun attach(completer: FutureCompleter): Any? {
        when (kind) {
            7 -> {
                val context = target as CoroutineContext
                val start = StartMode.DEFAULT
                val function = argument as Function2<*, *, *>
                // The job is null when the context carries none.
                val job = context[JobKey.INSTANCE] as CoroutineJob?
                val cancelJob = com.braze.ui.b_2(job, 26)
                val future = completer.future
                if (future != null) {
                    // The direct executor runs this listener on whichever thread completes the
                    // future; nothing is registered when the completer has no future.
                    future.addListener(cancelJob, DirectExecutor.INSTANCE)
                }
                // The coroutine runs in a scope built from the same context, and CompleteFromBlock
                // receives the completer that settles the future.
                return Builders.launch(
                    Builders.scopeOf(context),
                    start = start,
                    block = CompleteFromBlock(function, completer, null)
                )
            }
            // The Single is subscribed on the worker's background executor, its result is observed
            // on the task executor's background queue, and it is delivered to the completer.
            8 -> {
                val worker = target as RxWorker
                val single = argument as Single<Any?>
                val backgroundExecutor = worker.backgroundExecutor
                val scheduler = ExecutorScheduler(backgroundExecutor)
                ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                val subscribeOn = SingleSubscribeOn(single, scheduler)
                val taskQueue = (worker.taskExecutor as WorkTaskExecutor).backgroundQueue as V_2
                val observeScheduler = ExecutorScheduler(taskQueue)
                SingleObserveOn(subscribeOn, observeScheduler).subscribe(FutureSingleObserver(completer))
                return "converted single to future"
            }
            else -> {
                val executor = target as Executor
                val function = argument as Function0<*>
                // The flag is shared by the listener on the future and the runnable given to the
                // executor.
                val cancelled = AtomicBoolean(false)
                val onCancel = CancelFlagRunnable(cancelled, 1)
                val future = completer.future
                if (future != null) {
                    future.addListener(onCancel, DirectExecutor.INSTANCE)
                }
                executor.execute(GuardedRunnable(cancelled, completer, function))
                return Unit
            }
        }
    }

    /**
     * Pairs the given name with the version read from the container's Context.
     */
    override fun create(container: ServiceContext): Any {
        val name = target as String
        val version = (argument as VersionReader).read(container.get(Context::class.java) as Context)
        return VersionEntry(name, version)
    }

    /**
     * The event is emitted to first and then to second; if first throws, second never receives it.
     */
    override fun emit(event: Event) {
        val first = target as EventSink
        val second = argument as EventSink
        first.emit(event)
        second.emit(event)
    }

    override fun then(task: Task<*>): Any? {
        when (kind) {
            1 -> {
                val owner = target as v_2
                val key = argument as String
                // The key is removed under the owner's monitor. The task passes through unchanged
                // whether it succeeded or failed.
                synchronized(owner) {
                    owner.b.remove(key)
                }
                return task
            }
            13 -> {
                recordFetchResult(task)
                return task
            }
            // Fetches with 0L and the argument map, returning the task that fetch produces.
            14 -> return (target as FetchHandler).fetch(task, 0L, argument as HashMap<*, *>)
            else -> {
                val connection = target as RealtimeConnection
                val connectionTask = argument as Task<*>
                val errorCode = ConfigErrorCode.CONFIG_UPDATE_STREAM_ERROR
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                try {
                    // A failed connection task is rethrown as IOException, so the catch block
                    // below treats it like any stream error.
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    connection.httpConnection = connectionTask.result as HttpURLConnection
                    inputStream = connection.httpConnection.inputStream
                    errorStream = connection.httpConnection.errorStream
                    responseCode = connection.httpConnection.responseCode
                    // A 200 resets the retry budget to 8 and clears the realtime backoff before
                    // the stream is opened and listened to.
                    if (responseCode == 200) {
                        synchronized(connection) {
                            connection.retriesRemaining = 8
                        }
                        connection.fetchMetadata.setRealtimeBackoff(0, FetchMetadata.NO_BACKOFF)
                        connection.openStream(connection.httpConnection)
                            .also { connection.configStream = it }
                            .listen()
                    }
                } catch (e: IOException) {
                    // While paused, the retry budget is reset and nothing is logged.
                    if (connection.paused) {
                        synchronized(connection) {
                            connection.retriesRemaining = 8
                        }
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        )
                    }
                } finally {
                    // This runs on every path, exceptions included: the streams are closed and
                    // connecting is cleared under the connection's monitor.
                    connection.closeStreams(inputStream, errorStream)
                    synchronized(connection) {
                        connection.connecting = false
                    }
                    // A retry happens only when not paused and either no status was read (the
                    // connection failed earlier) or the status counts as retryable.
                    val retry = !connection.paused &&
                        (responseCode == null || RealtimeConnection.isRetryableStatus(responseCode))
                    if (retry) {
                        connection.updateBackoff(Date(System.currentTimeMillis()))
                    }
                    // Without a retry, any status other than 200 goes to the failure path;
                    // otherwise the attempt is treated as complete.
                    if (!retry && responseCode!! != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        // For 403 the message is read from the error stream instead of the generic
                        // text.
                        val errorMessage = if (responseCode == 403) {
                            RealtimeConnection.readErrorMessage(connection.httpConnection.errorStream)
                        } else {
                            message
                        }
                        FirebaseRemoteConfigServerException(responseCode, errorMessage, errorCode)
                        connection.handleFailure()
                    } else {
                        connection.handleCompletion()
                    }
                }
                // These fields are cleared only after the finally block has closed the streams.
                connection.httpConnection = null
                connection.configStream = null
                return CompletedTasks.of(null)
            }
        }
    }

    /**
     * The cache is replaced under its own monitor, and a separate completed task holding the same
     * snapshot is returned.
     */
    override fun handle(value: Any?): Task<*> {
        val cache = target as ConfigCache
        val snapshot = argument as ConfigSnapshot
        synchronized(cache) {
            cache.cachedTask = CompletedTasks.of(snapshot)
        }
        return CompletedTasks.of(snapshot)
    }

    override fun onResponse(response: Response) {
        val loader = target as MessageLoader
        val channelManager = loader.channelManager
        val callback = argument as MessageListCallback
        if (response is ResponseSuccess) {
            // A missing "messages" field yields an empty list.
            val items = JsonHelpers.getObjectList(
                response.value as com.google.gson.q_2,
                "messages",
                emptyList<com.google.gson.q_2>()
            ) as Iterable<com.google.gson.q_2>
            val messages = ArrayList<ChatMessage>()
            for (item in items) {
                // Items that fail to parse come back null and are dropped.
                val message = MessageParser.parse(loader.context, channelManager, item, loader.channelType, loader.channelUrl)
                if (message != null) {
                    messages.add(message)
                }
            }
            // oldestTimestamp only moves down: with 500 stored and messages at 300 and 400 it
            // becomes 300. An empty page leaves it unchanged.
            var oldest = loader.oldestTimestamp
            for (message in messages) {
                oldest = Math.min(oldest, message.createdAt)
            }
            loader.oldestTimestamp = oldest
            // A short page marks the end. With pageSize 30, a page of 12 sets hasMore to false,
            // and nothing here sets it back.
            if (messages.size < loader.pageSize) {
                loader.hasMore = false
            }
            try {
                // The channel is obtained once and then reused by later pages.
                if (loader.channel == null) {
                    loader.channel = ChannelManager.obtainChannel(
                        loader.channelManager, loader.channelUrl, true, loader.channelType, true, false, 48
                    )
                }
                // A SendbirdException from obtaining the channel or caching is swallowed, so the
                // callback still receives the parsed messages.
                if (!messages.isEmpty()) {
                    val channel = loader.channel
                    if (channel != null) {
                        channelManager.messageCache().upsert(channel, messages)
                    }
                }
            } catch (e: SendbirdException) {
            }
            // loading is cleared before the callback on both success and failure.
            loader.loading = false
            CallbackRunner.run(MessagesResultCallback(8, messages), callback)
            return
        }
        if (response is ResponseFailure) {
            loader.loading = false
            CallbackRunner.run(FailureCallback(response, 4), callback)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val service = target as EnhancedIntentService
                val intent = argument as Intent
                service.a(intent)
            }
            2 -> {
                val deferred = target as DeferredValue
                val viewModel = argument as AccountViewModel
                // task.result throws for a failed task. The error is reported and the deferred
                // value completes with null, so it never stays pending.
                try {
                    deferred.completeWith(task.result)
                } catch (e: Exception) {
                    viewModel.errorReporter.report(e)
                    deferred.completeWith(null)
                }
            }
            else -> DriverLocalDataSourceImpl.completeFromTask(
                target as DriverLocalDataSourceImpl,
                argument as SingleEmitter<*>,
                task
            )
        }
    }

    /**
     * The refresh always starts. Analytics are sent only when the screen is active, the tab
     * position is 2, and the host activity is a LandingActivity.
     */
    override fun onRefresh() {
        val fragment = target as DeliveryPickOrderFragment
        val binding = argument as FragmentDeliveryPickOrderBinding
        Builders.launch(i0_2.h(fragment), block = RefreshPickOrdersBlock(fragment, binding, null))
        val viewModel = fragment.viewModel
        if (viewModel.screenState.active && viewModel.tabState.position == 2) {
            val activity = fragment.activity
            val landingActivity = if (activity is LandingActivity) {
                activity
            } else {
                null
            }
            if (landingActivity != null) {
                val connector = fragment.dataAnalyticsConnector
                val filters = landingActivity.landingViewModel.filters
                val analytics = connector as AnalyticsTracker
                analytics.registerSuperProperties()
                val properties = JSONObject()
                properties.put("instant", filters.instant)
                // Size and weight are sent as strings, not numbers.
                properties.put("size", filters.size.toString())
                properties.put("weight", filters.weight.toString())
                properties.put("pickup_location", AnalyticsTracker.regionIdsJson(filters, true))
                properties.put("dropoff_location", AnalyticsTracker.regionIdsJson(filters, false))
                properties.put("sort", AnalyticsTracker.sortLabel(filters.sort.type))
                analytics.dataAnalytics.trackEvent("pull_to_refresh", properties, analytics.sessionProperties)
            }
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        callWebService(target as Context, argument as String, emitter)
    }
}
