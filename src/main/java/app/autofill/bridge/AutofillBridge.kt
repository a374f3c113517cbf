/*
 * Wraps one untyped delegate and casts it again in each method, so a method works only when the
 * bridge was built around the matching object: an AutofillManager, a PendingTask or TaskCallback,
 * a listener-to-executor map, a MatchKey set, or measurement objects. A mismatched delegate fails
 * with ClassCastException at the cast. Event delivery takes two steps: addEventListener puts one
 * executor per listener into the shared map, then dispatch snapshots that map and submits the
 * command to each running executor, optionally waiting on a latch.
 */
package app.autofill.bridge

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.autofill.AutofillManager
import androidx.work.impl.WorkDatabase
import app.binary.BinaryClass
import app.binding.adapters.ExecutorUtils
import app.callback.EventCallback
import app.collect.ArrayValueCollector
import app.commands.ListenerCommand
import app.inject.InstanceProvider
import app.keys.MatchKey
import app.literal.ClassLiteral
import app.logging.Log2
import app.naming.ClassIdentifier
import app.naming.Identifier
import app.options.MatchOptions
import app.rules.ModelMatcher
import app.runnables.IndexedRunnable
import app.tagged.AppInstanceIdStore
import app.tagged.AppMeasurementImpl
import app.tagged.AppMeasurementSession
import app.tagged.EventLogListener
import app.tagged.EventSender
import app.tagged.MeasurementService
import app.tagged.NetworkCallback
import app.tagged.SourceType
import app.tagged.SourceTypes
import app.tasks.PendingTask
import app.tasks.SuccessListener
import app.tasks.TaskCallback
import app.tasks.TaskExecutors
import threads.NamedThreadFactory
import app.visitor.ArgumentVisitor
import app.visitor.ArrayArgumentVisitor
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

class AutofillBridge(val delegate: Any?) : EventLogListener, NetworkCallback, ModelMatcher, ArgumentVisitor,
    SuccessListener<Void?> {

    constructor(kotlinJvmBinaryClass: BinaryClass) : this(kotlinJvmBinaryClass as Any?)

    // 13 holds a pending task, 14 a set, anything else the listener executors
    constructor(kind: Int) : this(
        when (kind) {
            13 -> PendingTask()
            14 -> LinkedHashSet<Any?>()
            else -> ConcurrentHashMap<Any?, Any?>()
        }
    )

    constructor(workDatabase: WorkDatabase) : this(workDatabase as Any?)

    /**
     * All three arguments are null-checked, so a missing one fails at construction, but only the
     * storage object is kept as the delegate.
     */
    constructor(
        attributesStorage: io.split.android.client.storage.attributes.b_2,
        firstProvider: InstanceProvider,
        secondProvider: InstanceProvider
    ) : this(Objects.requireNonNull(attributesStorage)) {
        Objects.requireNonNull(firstProvider)
        Objects.requireNonNull(secondProvider)
    }

    constructor() : this(null as Any?)

    companion object {
        @JvmStatic
        fun dispatch(
            bridge: AutofillBridge,
            command: ListenerCommand,
            awaitTermination: Boolean = false
        ) {
            val timeout: Long = TimeUnit.SECONDS.toMillis(10)
            // Copies the map while holding its monitor, the same lock addEventListener takes, so
            // the loop sees a fixed set of listeners even if one is added meanwhile.
            val elSnapshot = with(bridge.delegate as ConcurrentHashMap<EventCallback, ExecutorService>) {
                synchronized(this) {
                    toMap()
                }
            }

            Log2.debug(
                "dispatch(" + "command: " + command.javaClass + " " + "listeners: " + elSnapshot.entries.map {
                    it.key
                }.joinToString()
            )

            // Only wait for the listeners when awaitTermination is set
            val latch = CountDownLatch(
                if (awaitTermination)
                    elSnapshot.size
                else
                    0
            )

            // With a zero count every countDown is a no-op and await returns at once; with
            // awaitTermination and three listeners the count starts at 3, and each stopped or
            // rejecting executor removes one here, so the wait is not spent on listeners that
            // never run.
            for (entry in elSnapshot) {
                val executorService = entry.value

                // Employ executorService and latch to deliver the command to the listeners
                if (ExecutorUtils.isRunning(executorService)) {
                    try {
                        ExecutorUtils.execute(executorService, IndexedRunnable(5, entry, command, latch))
                    } catch (e: RejectedExecutionException) {
                        latch.countDown()
                    }
                } else {
                    latch.countDown()
                }
            }

            // Blocking call waits until all listeners have finished or the timeout expires
            try {
                // Returns when the count reaches zero or after 10,000 ms, whichever comes first;
                // the result is not checked, so a timeout just lets dispatch return.
                latch.await(timeout, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                Log2.log(Log2.defaultLevel, e)
            }
        }

        @JvmStatic
        fun fromName(name: String?): AutofillBridge {

            // Only a name of exactly one character goes through SourceTypes.fromChar; null, an
            // empty string or a longer name gives SourceType.UNINITIALIZED, and the result becomes
            // the new bridge's delegate.
            val sourceType =
                if (!TextUtils.isEmpty(
                        name
                    ) && name!!.length <= 1
                ) {
                    SourceTypes.fromChar(
                        name.get(
                            0
                        )
                    )
                } else {
                    SourceType.UNINITIALIZED
                }
            return AutofillBridge(sourceType)
        }
    }

    fun notifyVisibility(view: View, viewId: Int, isVisible: Boolean) {
        // AutofillManager has notifyViewVisibilityChanged only from API level 27, so older devices
        // get no notice.
        if (Build.VERSION.SDK_INT < 27) {
            return
        }

        var afm = delegate as AutofillManager
        afm.notifyViewVisibilityChanged(view, viewId, isVisible)
    }

    fun register(callback: TaskCallback) {
        // Wraps the callback in its own bridge, whose onSuccess forwards to onComplete; this
        // bridge must wrap a PendingTask, as kind 13 creates.
        val bridge = AutofillBridge(callback)
        (delegate as PendingTask).addOnSuccessListener(TaskExecutors.DEFAULT, bridge)
    }

    /**
     * The Void result carries nothing and is ignored.
     */
    override fun onSuccess(result: Void?) {
        (delegate as TaskCallback).onComplete()
    }

    /**
     * Any non-empty appId throws; otherwise params are stored under fixed strings with both flags
     * true and the current wall-clock time, and eventName is not passed on.
     */
    override fun logEvent(appId: String?, eventName: String?, params: Bundle?) {
        val store = delegate as AppInstanceIdStore
        if (!TextUtils.isEmpty(appId)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        store.logEventInternal(
            "auto",
            "_err",
            params,
            true,
            true,
            System.currentTimeMillis()
        )
    }

    /**
     * For each [EventCallback] listener, this library spawns a new worker thread
     * that delivers events in FIFO order. Successive calls to this method with the same listener
     * instance will be ignored.
     */
    fun addEventListener(eventListener: EventCallback) {

        // Needs a bridge whose delegate is the map, which any kind other than 13 or 14 creates.
        val map = delegate as ConcurrentHashMap<EventCallback, ExecutorService>

        if (map.containsKey(
                eventListener
            )
        ) {
            return
        }

        val key = eventListener
        synchronized(map) {
            // Checked again under the lock so two threads adding the same listener cannot both
            // create an executor.
            if (map.containsKey(key)) {
                return
            }
            // A single-thread executor per listener keeps that listener's deliveries in submission
            // order; the thread is named "el-" plus the listener's toString.
            map[key] =
                Executors.newSingleThreadExecutor(
                    NamedThreadFactory(

                        "el-$eventListener"
                    )
                )
        }
    }

    override fun onResponse(
        url: String?,
        errorId: Int,
        data: Throwable?,
        additionalData: ByteArray?,
        headers: Map<String?, List<String?>?>?
    ) {
        (delegate as AppMeasurementImpl).handleNetworkResponse(url, errorId, data, additionalData, headers)
    }

    /**
     * Class literals, enums, plain values, the end signal and nested annotations are all ignored.
     */
    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral?) {
    }

    override fun visitEnum(name: Identifier?, enumClass: ClassIdentifier?, entryName: Identifier?) {
    }

    override fun visit(name: Identifier?, value: Any?) {
    }

    override fun visitEnd() {
    }

    override fun visitArray(name: Identifier?): ArrayArgumentVisitor? {
        // Only an array named "b" is collected, into a collector pointing back to this bridge; a
        // null name throws from the !!, and other names return null so the array is skipped.
        if ("b" == name!!.asString()) {
            return ArrayValueCollector(this, 2)
        }

        return null
    }

    override fun visitAnnotation(classId: ClassIdentifier?, name: Identifier?): ArgumentVisitor? {
        return null
    }

    fun logEventWithParams(
        level: Int,
        eventName: String?,
        params: MutableList<Any?>,
        monitored: Boolean,
        reported: Boolean
    ) {

        // Level 1 gives debug, 4 verbose, 2 and 5 the error and warn families, any other level
        // info. For 2 and 5, monitored wins over reported: level 5 with both false gives
        // warnUnreported, with only reported true plain warn. Each branch runs ensureInitialized
        // on the service logger before reading a sender.
        val eventSender: EventSender = when (level) {
            1 -> {
                val logger = ((delegate as AppMeasurementSession).service as MeasurementService).logger
                MeasurementService.ensureInitialized(logger)
                logger.debug
            }

            2 -> if (monitored) {
                val logger = ((delegate as AppMeasurementSession).service as MeasurementService).logger
                MeasurementService.ensureInitialized(logger)
                logger.errorMonitored
            } else if (!reported) {
                val logger = ((delegate as AppMeasurementSession).service as MeasurementService).logger
                MeasurementService.ensureInitialized(logger)
                logger.errorUnreported
            } else {
                val logger = ((delegate as AppMeasurementSession).service as MeasurementService).logger
                MeasurementService.ensureInitialized(logger)
                logger.error
            }

            4 -> {
                val logger = ((delegate as AppMeasurementSession).service as MeasurementService).logger
                MeasurementService.ensureInitialized(logger)
                logger.verbose
            }

            5 -> if (monitored) {
                val logger = ((delegate as AppMeasurementSession).service as MeasurementService).logger
                MeasurementService.ensureInitialized(logger)
                logger.warnMonitored
            } else if (!reported) {
                val logger = ((delegate as AppMeasurementSession).service as MeasurementService).logger
                MeasurementService.ensureInitialized(logger)
                logger.warnUnreported
            } else {
                val logger = ((delegate as AppMeasurementSession).service as MeasurementService).logger
                MeasurementService.ensureInitialized(logger)
                logger.warn
            }

            else -> {
                val logger = ((delegate as AppMeasurementSession).service as MeasurementService).logger
                MeasurementService.ensureInitialized(logger)
                logger.info
            }
        }

        // One to three values are passed on; none or more than three send only the name, so a
        // four-element list loses all its values.
        val size = params.size
        if (size < 1 || size > 3) {
            eventSender.log(eventName)
            return
        } else if (size == 1) {
            // This form takes the value before the event name, unlike the two- and three-value
            // forms.
            eventSender.logWithArg(params[0], eventName)
            return
        } else if (size == 2) {
            eventSender.logWithTwoArgs(eventName, params[0], params[1])
            return
        } else {
            eventSender.logWithThreeArgs(
                eventName,
                params[0],
                params[1],
                params[2]
            )
            return
        }
    }

    /**
     * Only a non-null String model counts; parameters and options are unused. An empty key set or
     * a string that MatchKey.parse turns into null gives false, and otherwise the parsed key is
     * compared with each stored key by equality.
     */
    override fun matches(model: Any?, parameters: Map<*, *>?, options: MatchOptions?): Boolean {
        // The LinkedHashSet made by kind 14 passes this cast, since it extends HashSet.
        val keys = delegate as HashSet<MatchKey>
        if (model != null && !keys.isEmpty() && model is String) {
            val key = MatchKey.parse(model)
            if (key != null) {
                for (candidate in keys) {
                    if (key == candidate) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
