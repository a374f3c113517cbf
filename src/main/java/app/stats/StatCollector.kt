/*
 * Collects statistics events, stores them per report mode and uploads them when the server has
 * enabled uploading. Incoming commands drive `state`: connecting resets to PENDING, login success
 * picks DISABLED, ENABLED or COLLECT_ONLY and copies new per-mode settings, and logout disables.
 * Each real state change, each appended stat and the start-up task are queued on one single-thread
 * executor, so they run one at a time in submission order. Uploads go through a `StatsReporter`
 * per mode, which calls back into `onStatFlushed`. That callback sends the batch with a persisted
 * device id and counts consecutive failures.
 */
package app.stats

import android.content.SharedPreferences
import app.binding.adapters.ExecutorUtils
import app.binding2.RandomUtils
import app.core.TaggedHolder
import app.dispatch.TaskCompletionWrapper
import app.notification.GeneralStatisticsRequest
import app.notification.NotificationStatisticsRequest
import app.session.SessionRefreshErrorTask
import app.state.StatsReporter
import app.state3.ConnectionContext
import app.tagged2.WorkProgressDao
import tasks.SendStatsTask
import logi.LogiSuccess
import random.RandomHolder
import ranges.DelayRange
import command.CommandSpec
import command.ConnectingCommand
import command.LogoutCommand
import com.sendbird.android.exception.SendbirdException
import com.syvinor.shake.internal.V3_2
import threads.NamedThreadFactory
import api.ApiFailure
import api.ApiResult
import log.Log2
import eventbus.Command
import eventbus.CommandListener
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class StatCollector(
    val context: ConnectionContext, sendStat: V3_2
) : CommandListener {

    /**
     * Flattens every policy's types into one set; `LinkedHashSet` keeps first-seen order and drops
     * duplicates.
     */
    val allowedStatTypes =
        LinkedHashSet(LogPublishPolicy.policies.values.flatten())

    val sendStat = sendStat

    /**
     * One thread, so the tasks from `init`, the state setter and `append` never run concurrently
     * and keep their submission order.
     */
    val sendExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("st-bw"))

    /**
     * Created on first use, which happens when `onStatFlushed` needs the device id.
     */
    val preferences by lazy {
        PreferenceHolder(
            context.appContext
        )
    }

    /**
     * Counts consecutive failed uploads. Any non-failure result resets it to 0, and so does login
     * success. Once it exceeds 20, the next flush moves the state to COLLECT_ONLY.
     */
    val retryCount = AtomicInteger(0)

    var state = CollectionState.PENDING
        @Synchronized set(value) {
            val changed = field != value
            field = value
            // A task is queued only on an actual change. For example, setting PENDING while
            // already PENDING queues nothing.
            if (changed) {
                ExecutorUtils.submitSafely(
                    sendExecutor,
                    SessionRefreshErrorTask(2, this, value)
                )
            }
        }

    /**
     * One reporter per mode, each with its own storage and the same flush callback; only DAILY
     * passes `true` as the last argument.
     */
    val flushers = mapOf(
        ReportMode.DAILY to StatsReporter(
            ReportMode.DAILY,
            TaskCompletionWrapper(context.appContext, context.appId),
            { onStatFlushed(this, it) },
            true
        ),
        ReportMode.DEFAULT to StatsReporter(
            ReportMode.DEFAULT,
            TaggedHolder(context.appContext, context.appId),
            { onStatFlushed(this, it) },
            false
        ),
        ReportMode.NOTIFICATION to StatsReporter(
            ReportMode.NOTIFICATION,
            WorkProgressDao(context.appContext, 6, context.appId),
            { onStatFlushed(this, it) },
            false
        )
    )

    /**
     * These instances are mutated in place on login success. DAILY's first argument is 86,400 (one
     * day in seconds), while the other two use (0, 2).
     */
    val statConfigs = mapOf(
        ReportMode.DEFAULT to StatConfig(0, 2),
        ReportMode.DAILY to StatConfig(TimeUnit.DAYS.toSeconds(1), 0),
        ReportMode.NOTIFICATION to StatConfig(0, 2)
    )

    init {
        // Queued first on the executor, ahead of any state-change or append task.
        ExecutorUtils.submitSafely(
                sendExecutor,
                StateTask(
                        this,
                        0
                )
        )
    }

    override fun onCommand(command: Command) {
        when(command) {
            is ConnectingCommand -> {
                state = CollectionState.PENDING
            }

            is CommandSpec -> {
                Log2.debug("onAuthenticated. state: $state")
                // Leaves `state` unchanged and only queues a `StateTask` with argument 1.
                ExecutorUtils.submitSafely(sendExecutor, StateTask(this, 1))
            }

            is LogiSuccess -> { // State change

                val result = command.payload

                val statConfigTypes = result.appInfo.getTypes()
                // If none of the server's types matches a policy key, the state is DISABLED even
                // when upload is enabled. If at least one matches, the state is ENABLED when
                // upload is on and COLLECT_ONLY when it is off.
                state = when {
                    statConfigTypes.intersect(LogPublishPolicy.policies.keys)
                        .isEmpty() -> CollectionState.DISABLED
                    result.appInfo.uploadEnabled -> CollectionState.ENABLED
                    else -> CollectionState.COLLECT_ONLY
                }
                retryCount.set(0)
                // Queued after the assignment above, so it runs after any state-change task that
                // assignment queued.
                ExecutorUtils.submitSafely(sendExecutor, SessionRefreshErrorTask(3, this, result.appInfo))

                // Apply new stat config.
                statConfigs.keys.forEach { reportMode ->
                    result.statConfigs[reportMode.value]?.let { newStatConfig ->
                        statConfigs[reportMode]?.let { statConfig ->
                            statConfig.minStatCount = newStatConfig.minStatCount
                            // Mutates the `StatConfig` held in `statConfigs` field by field; a
                            // mode whose `value` key is absent from the result keeps its previous
                            // settings.
                            statConfig.minIntervalSec = newStatConfig.minIntervalSec
                            statConfig.maxStatCountPerRequest =
                                newStatConfig.maxStatCountPerRequest
                            statConfig.lowerThreshold = newStatConfig.lowerThreshold
                            statConfig.requestDelayRangeSec = newStatConfig.requestDelayRangeSec
                        }
                    }
                }
            }

            is LogoutCommand -> {
                state = CollectionState.DISABLED
            }
        }
    }

    /**
     * Local-cache stats are dropped before queuing; every other stat is handed to the executor
     * wrapped in `SessionRefreshErrorTask(1, stat, this)`.
     */
    fun append(stat: ChannelFilter) {
        Log2.debug("append(stat: $stat) state: $state")

        when (stat) {
            is LocalCacheStat -> {
                Log2.debug("ignoring local cache event stat because useLocalCache is false.")
                return
            }

            else -> {
                // Do nothing
            }
        }

        ExecutorUtils.submitSafely(
            sendExecutor,
            SessionRefreshErrorTask(1, stat, this)
        )
    }

    fun getStatConfig(type: ReportMode): StatConfig {
        // Falls back to a fresh (0, 2) config that is not stored, so changes made to it are not
        // kept.
        return statConfigs[type] ?: StatConfig(0, 2)
    }

    fun sendStatsIfPossible(
        statConfig: StatConfig,
        reporter: StatsReporter,
        isForce: Boolean,
        delayMs: Long? = null
    ) {
        Log2.info(">> sendStatsIfPossible() state: $state, statConfig: $statConfig, delayMs: $delayMs")
        // Only ENABLED sends; PENDING, DISABLED and COLLECT_ONLY return at once.
        if (state != CollectionState.ENABLED) {
            return
        }

        // Takes a snapshot so the reporter works on a fixed set.
        val allowedStatTypes = allowedStatTypes.toSet()

        // Locking the reporter keeps the filter check and the flushing claim in `sendStats` from
        // interleaving between two callers for the same mode.
        synchronized(reporter) {
          reporter.sendStats(statConfig, allowedStatTypes, isForce, delayMs)
        }
    }

    private fun StatsReporter.sendStats(
      statConfig: StatConfig,
      types: Set<StatEvent>,
      isForced: Boolean,
      delayMs: Long? = null
    ) {
        Log2.debug(">> StatCollectorContractImpl::trySendStats($statConfigType).")

        val isSendable = repository.applyFilter(statConfig, isForced)
        Log2.debug(">> StatCollectorContractImpl::trySendStats($statConfigType), isFlushing: ${flushing.get()}, isSendable: ${isSendable}")

        // `getAndSet(true)` atomically claims the flush, so when one is already in flight a second
        // caller returns here.
        if (!isSendable || flushing.getAndSet(true)) {
            return
        }

        // An explicit delay is used as given. Otherwise a random whole number of seconds from 0 up
        // to `requestDelayRangeSec` is drawn and multiplied by 1000; a drawn 3 becomes 3000 ms. An
        // `IllegalArgumentException` from the draw is rethrown as `NoSuchElementException`.
        val randomDelayMs = if (delayMs != null) {
            delayMs
        } else {
            // Random delay within the configured range, in milliseconds.
            try {
                RandomUtils.nextLong(
                    RandomHolder.defaultRandom,
                    DelayRange(0, statConfig.requestDelayRangeSec)
                ) * 1000
            } catch (e: IllegalArgumentException) {
                throw NoSuchElementException(e.message)
            }
        }

        Log2.debug("sendStats() sendWorker: ${ExecutorUtils.isActive(executor)}, randomDelayMs: $randomDelayMs")
        val sendWorker = executor
        val task = SendStatsTask(2, this, types, statConfig)
        // The task is scheduled only when the reporter has an executor and it is active;
        // exceptions thrown while scheduling are swallowed.
        if (sendWorker != null) {
            try {
                if (ExecutorUtils.isActive(sendWorker)) {
                    sendWorker.schedule(task, randomDelayMs, TimeUnit.MILLISECONDS)
                }
            } catch (e: Exception) {
                // Scheduling failures are ignored.
            }
        }
    }

    companion object {
        /**
         * Runs under the collector's lock. Outside ENABLED it returns failure 800220 without
         * sending. After more than 20 consecutive failures it switches to COLLECT_ONLY and returns
         * failure 800270, again without sending.
         */
        fun onStatFlushed(statCollector: StatCollector, list: List<ChannelFilter>): ApiResult {
            synchronized(statCollector) {
                Log2.info(">> onStatFlushed() stats: ${list.size}, retryCount: ${statCollector.retryCount}")

                return when (statCollector.state) {
                    CollectionState.ENABLED -> {
                        if (statCollector.retryCount.get() > 20) {
                            statCollector.state = CollectionState.COLLECT_ONLY
                            return ApiFailure(
                                SendbirdException(
                                    "The upload request failed due to the retry count being exceeded.",
                                    800270
                                ), false
                            )
                        }
                        // The whole batch's request type comes from the first stat's reporter;
                        // `first()` throws on an empty list.
                        val statConfigType = list.first().getReporter().statConfigType
                        val holder = statCollector.preferences
                        var deviceId = (holder.preferences.value as SharedPreferences)
                            .getString("PREFERENCE_KEY_STAT_DEVICE_ID", null)
                        // The id is generated once and saved under a fixed key; later flushes read
                        // it back, and `apply()` writes it asynchronously.
                        if (deviceId == null) {
                            deviceId = UUID.randomUUID().toString()
                            (holder.preferences.value as SharedPreferences).edit()
                                .putString("PREFERENCE_KEY_STAT_DEVICE_ID", deviceId).apply()
                        }
                        val requestBody: Any = when (statConfigType) {
                            // Only NOTIFICATION batches use the notification request type; DAILY
                            // and DEFAULT both build the general request.
                            ReportMode.NOTIFICATION -> NotificationStatisticsRequest(
                                deviceId,
                                List(list.size) { list[it].toJson() })
                            else -> GeneralStatisticsRequest(
                                deviceId = deviceId,
                                stats = list.map { it.toJson() })
                        }
                        (statCollector.sendStat.invoke(requestBody) as ApiResult).also {
                            when (it) {
                                is ApiFailure -> {
                                    // Error code 403200 also moves the state to COLLECT_ONLY, and
                                    // every failure adds one to the retry count.
                                    if (it.exception.code == 403200) {
                                        statCollector.state = CollectionState.COLLECT_ONLY
                                    }
                                    statCollector.retryCount.incrementAndGet()
                                }
                                else -> statCollector.retryCount.set(0)
                            }
                        }
                    }
                    else -> ApiFailure(SendbirdException("The upload request failed due to the state is not enabled", 800220), false)
                }
            }
        }

    }
}
