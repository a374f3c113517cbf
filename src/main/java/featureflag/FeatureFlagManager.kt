/*
 * Serves feature-flag treatments from three sources in turn: the Split client reached through
 * FeatureFlagProtocol, an in-memory cache, and a local FeatureFlagDatabase whose rows callers can
 * also observe as flows. initialize starts Split for one user key and, once it is ready, sets
 * isSplitReady, signals flagChannel and runs syncAllFlags. Within this class, syncFlags writes
 * both the cache and the database, and it sets hasCachedFlags, which decides whether getFlag and
 * getFlags ask Split first. reset drops the ready state, the replayed signal and the cache.
 */
package featureflag

import android.content.Context
import android.os.Build
import coreconfig.CoreConfig
import analytics.crash.CrashReporter
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import log.CoreLog
import app.split.config.SplitCoreConfig
import app.split.config.SplitFeatureFlagConfig
import app.split.config.SplitInitializer
import app.util4.getVersionName
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The managed flags are fixed at construction as allFlags, which syncAllFlags uses.
 */
class FeatureFlagManager(
    crashReporter: CrashReporter,
    config: CoreConfig,
    flags: Collection<FeatureFlag>,
){
    @Volatile
    private var isInitialized = false
    private var subscriptionScope: CoroutineScope? = null
    @Volatile
    private var currentlySubscribedUserId: String? = null
    @Volatile
    private var latestState: Any? = null
    internal var isSplitReady: Boolean = false
    internal var hasCachedFlags = false
    /**
     * Built once per manager, so the device and config attributes are captured here; the user key
     * is added later in initialize.
     */
    private val featureFlagProtocol: FeatureFlagProtocol = createProtocol(config)
    private val crashReporter: CrashReporter = crashReporter
    private val context: Context = config.context
    internal val allFlags: Collection<FeatureFlag> = flags
    private var attributes: Map<String, Any?> = emptyMap()
    private val pendingCount: AtomicInteger = AtomicInteger()
    /**
     * SupervisorJob keeps one failed background sync from cancelling the others launched on this
     * scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val database: FeatureFlagDatabase = databaseFactory(context)
    /**
     * Replay of 1 with DROP_OLDEST keeps only the newest signal and lets tryEmit succeed even with
     * no collector.
     */
    private val refreshEvents: MutableSharedFlow<Unit> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    internal val workflows: MutableMap<String, Any> = LinkedHashMap()
    /**
     * Synchronized because syncFlags writes it from IO coroutines while getFlag and getFlags read
     * it from their callers' coroutines.
     */
    private val cache: MutableMap<String, FlagWithConfig> = Collections.synchronizedMap(LinkedHashMap())

    companion object {
        val databaseFactory: (Context) -> FeatureFlagDatabase = { context -> FeatureFlagDatabase.getInstance(context) }

        private fun createProtocol(config: CoreConfig): FeatureFlagProtocol {
            val ctx = config.context
            // On a duplicate key the right-hand map wins, so these device entries replace
            // same-named entries in config.attributes.
            val allEntries = config.attributes + mapOf(
                "device-platform" to "android",
                "app-version" to getVersionName(ctx),
                "app-version-number" to versionNumber(getVersionName(ctx)),
                "device-os_version" to Build.VERSION.RELEASE,
                "device-brand" to Build.MANUFACTURER,
                "device-model" to Build.MODEL,
                "device-width" to (ctx.resources?.configuration?.screenWidthDp ?: 0),
                "device-height" to (ctx.resources?.configuration?.screenHeightDp ?: 0),
                "device-locale" to ctx.resources.configuration.locales[0].let { "${it.language}_${it.country}" }
            )

            return FeatureFlagProtocol(
                SplitCoreConfig(
                    userKey = null,
                    flagConfig = SplitFeatureFlagConfig(keyApi = config.sdkKey, attributes = LinkedHashMap(allEntries)),
                    trackConfig = null
                )
            )
        }

        // "major.minor.patch" becomes major * 10000 + minor * 100 + patch; unparsable parts count as 0.
        private fun versionNumber(str: String): Int {
            val parts = str.split(".").filterIndexed { index, _ -> index == 0 || index == 1 || index == 2 }
            var version = if (parts.isNotEmpty()) {
                try {
                    parts[0].toInt() * 10000
                } catch (e: NumberFormatException) {
                    0
                }
            } else {
                0
            }
            if (parts.isNotEmpty() && parts.size > 1) {
                try {
                    version += parts[1].toInt() * 100
                } catch (e: NumberFormatException) {
                }
            }
            if (parts.isNotEmpty() && parts.size > 2) {
                try {
                    version += parts[2].toInt()
                } catch (e: NumberFormatException) {
                }
            }
            // Example: "2.5.13" gives 20000 + 500 + 13 = 20513; "10.2.3-beta" gives 100200 because
            // "3-beta" does not parse.
            return version
        }
    }

    /**
     * A null row, meaning the flag is not stored, maps to null rather than to a control value.
     */
    fun toFlagWithConfig(data: FeatureFlagData?): FlagWithConfig? {
        if (data != null) {
            return FlagWithConfig(data.treatment, data.config)
        }
        return null
    }

    suspend fun syncAllFlags() {
        syncFlags(allFlags.toTypedArray())
    }

    fun observeFlag(flag: FeatureFlag): Flow<FlagWithConfig?> {
        CoreLog.debug { "observeFlag ${flag.key}" }
        // Unit is the sentinel so that a first null emission, meaning no row yet, still differs
        // and passes the filter.
        var lastData: Any? = Unit
        return database.featureFlagDao().observeFlag(flag.key)
            .onStart {
                // Reset at each collection start so a re-collected flow emits its first value even
                // if unchanged.
                lastData = Unit
                // onStart finishes before the database flow is collected, so a flag missing
                // locally is fetched and inserted before the first row is read.
                syncFlags(arrayOf(flag))
            }
            .filter { it != lastData }
            .onEach {
                lastData = it
                CoreLog.debug { "observeFlag ${flag.key}: $it" }
            }
            .map { toFlagWithConfig(it) }
    }

    suspend fun getFlag(flag: FeatureFlag): FlagWithConfig? {
        CoreLog.debug { "getFlag ${flag.key}, splitReady=$isSplitReady" }
        // Split answers directly only while nothing is cached locally.
        if (isSplitReady && !hasCachedFlags) {
            // A key absent from Split's answer counts as "control".
            val result = featureFlagProtocol.getFlagsWithConfig(attributes, flag)[flag.key]
                ?: FlagWithConfig("control", "{}")
            // A "control" result is not returned; a background sync is launched and the lookup
            // falls through to the cache and then the database.
            if (result.treatment != "control") {
                CoreLog.debug { "getFlag ${flag.key} from split: $result" }
                return result
            }
            scope.launch { syncFlags(arrayOf(flag)) }
        }
        if (cache.containsKey(flag.key)) {
            val cached = cache[flag.key]
            CoreLog.debug { "getFlag ${flag.key} from cache: $cached" }
            return cached
        }
        // Waits up to 2000 ms for a stored row of this flag; on timeout the result is null.
        val data = withTimeoutOrNull(2000L) {
            database.featureFlagDao().observeFlag(flag.key).filterNotNull().first()
        }
        CoreLog.debug { "getFlag ${flag.key} from database: $data" }
        return toFlagWithConfig(data)
    }

    fun observeFlags(vararg flags: FeatureFlag): Flow<Map<String, FlagWithConfig>> {
        CoreLog.debug { "observeFlags ${flags.map { it.key }}" }
        // null never equals an emitted list, so the first list after each start passes the filter.
        var lastData: List<FeatureFlagData>? = null
        val keys = ArrayList<String>(flags.size)
        for (flag in flags) {
            keys.add(flag.key)
        }

        return database.featureFlagDao().observeFlags(keys)
            .onStart {
                lastData = null
                syncFlags(flags)
            }
            .filter { it != lastData }
            .onEach {
                lastData = it
                CoreLog.debug { "observeFlags ${flags.map { flag -> flag.key }}: $it" }
            }
            .map { list -> list.associateBy({ it.key }, { FlagWithConfig(it.treatment, it.config) }) }
    }

    suspend fun getFlags(flags: Array<out FeatureFlag>): Map<String, FlagWithConfig> {
        CoreLog.debug { "getFlags ${flags.map { it.key }}, splitReady=$isSplitReady" }
        if (isSplitReady && !hasCachedFlags) {
            val result = LinkedHashMap<String, FlagWithConfig>()
            var hasControl = false
            // Control entries are left out; a single one sends the whole call down the cache and
            // database path, with a background sync.
            for ((key, value) in featureFlagProtocol.getFlagsWithConfig(attributes, *flags)) {
                if (value.treatment == "control") {
                    hasControl = true
                    continue
                }
                result[key] = value
            }
            if (!hasControl) {
                CoreLog.debug { "getFlags from split: $result" }
                return result
            }
            scope.launch { syncFlags(flags) }
        }

        // The cache is used only when it holds every requested key; otherwise the database is
        // read.
        if (flags.all { cache.containsKey(it.key) }) {
            val result = LinkedHashMap<String, FlagWithConfig>()
            for (flag in flags) {
                val cached = cache[flag.key]
                if (cached != null) {
                    result[flag.key] = cached
                }
            }
            CoreLog.debug { "getFlags from cache: $result" }
            return result
        }

        val list = withTimeoutOrNull(2000L) {
            // Takes the first non-empty list, which may hold only some of the requested flags;
            // after 2000 ms without one the call returns an empty map.
            database.featureFlagDao().observeFlags(flags.map { it.key }).first { it.isNotEmpty() }
        }
        CoreLog.debug { "getFlags from database: $list" }
        return list?.associateBy({ it.key }, { FlagWithConfig(it.treatment, it.config) }) ?: emptyMap()
    }

    fun initialize(key: String, callback: () -> Unit) {
        scope.launch { syncAllFlags() }
        val protocol = featureFlagProtocol
        val onReady = {
            isSplitReady = true
            // Wakes whoever awaits the flags (flagChannel, e.g. the registration link on sign-in).
            refreshEvents.tryEmit(Unit)
            // Stores what Split now answers, which the sync launched above got as "control" while it was not ready.
            scope.launch { syncAllFlags() }
            currentlySubscribedUserId = key
            callback()
        }
        SplitInitializer.initialize(
            this.context,
            (protocol.initConfig as SplitCoreConfig).withUserKey(key),
            listener.ReadyListener(protocol, onReady)
        )
        // Until this line runs the protocol has no client, so getFlagsWithConfig answers "control"
        // for every flag.
        protocol.client = SplitInitializer
        // If the protocol already reports ready here, onReady runs at once instead of waiting for
        // the listener.
        if (protocol.isReady) {
            onReady()
        }
        isInitialized = true
    }

    // At logout (SuspendTask kind 15): forgets the subscribed user and the flags cached for it.
    fun reset() {
        currentlySubscribedUserId = null
        isSplitReady = false
        // A flagChannel collector after logout then waits for the next ready signal instead of
        // receiving the previous user's.
        refreshEvents.resetReplayCache()
        cache.clear()
    }

    // Stores Split results for flags that are not in the database yet.
    suspend fun syncFlags(flags: Array<out FeatureFlag>) {
        // Reads every stored row, not only the requested ones; any row sets hasCachedFlags, which
        // turns off the direct Split answers in getFlag and getFlags.
        val cachedData = database.featureFlagDao().getAll()
        hasCachedFlags = cachedData.isNotEmpty()

        val missingFlags = ArrayList<FeatureFlag>()
        for (flag in flags) {
            // Example: with rows a and b stored and flags a and c requested, only c goes to Split.
            if (cachedData.firstOrNull { it.key == flag.key } == null) {
                missingFlags.add(flag)
            }
        }

        val flagList = ArrayList<FeatureFlagData>()
        for ((key, value) in featureFlagProtocol.getFlagsWithConfig(attributes, *missingFlags.toTypedArray())) {
            // Control results are neither cached nor stored, so such a flag stays missing and is
            // asked for again on the next sync.
            if (value.treatment != "control") {
                flagList.add(FeatureFlagData(key, value.treatment, value.config, false))
                // Only newly fetched flags enter the in-memory cache; flags already stored are
                // found in the database instead.
                cache[key] = value
            }
        }

        database.featureFlagDao().insert(*flagList.toTypedArray())
    }

    internal class RemoteFeatureFlagInitException : Exception()

    /**
     * Emits when the flags are ready for the subscribed user (Split reports ready); the last
     * signal is replayed, so an awaiter that comes later does not wait.
     */
    val flagChannel: SharedFlow<Unit> get() = refreshEvents
}
