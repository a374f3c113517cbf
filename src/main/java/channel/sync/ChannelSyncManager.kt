/*
 * Drives channel synchronization for each ChannelSortType by pairing a ChannelQuerySync, which
 * pages through channels, with a ChannelChangelogsSync for later changes. Progress lives in
 * local-cache preferences: a completion flag, the last completed order, and per-order comma-joined
 * lists of synced URLs. The constructor reloads those lists and rebuilds the baseline per order.
 * createChannelSync must register query syncs before startChannelSync2, which launches them and
 * their changelog syncs. setSyncCompleted2 persists completion and stops all query syncs.
 * stopChannelSync2 tears down both kinds of sync and the connection listener, and empties the
 * maps.
 */
package channel.sync

import app.tagged2.ConfigOptions
import adapters.ChannelSortKeys
import app.channel.ChannelCacheManager
import chat.channel.AiAgentChannelFilter
import chat.channel.DeskChannelFilter
import channel.GroupChannel
import chat.channel.SuperChannelFilter
import threads.NamedThreadFactory
import app.state3.ConnectionManager
import app.core4.DependencyHolder
import log.LogCategory
import log.LogLevel
import log.Logger2
import channel.GroupChannelChangeLogsParams
import params.GroupChannelListQueryParams
import app.binding2.PreferenceUtils
import app.prefs.PrefsHolder
import channel.list.query.ChannelReadFilter
import channel.list.query.ChannelSortType
import channel.list.query.ChannelTypeFilter
import channel.list.query.GroupChannelListQuery
import channel.list.query.HiddenStateFilter
import channel.list.query.MembershipFilter
import sorting.ChannelOrderComparator
import state.ChannelChangelogsSync
import state.ChannelQuerySync
import app.state2.LifecycleState
import app.stats.StatCollector
import ui.AccessibilityHub
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ChannelSyncManager(
    val context : DependencyHolder,
    val channelManager: PickupDropoffEvent,
    val channelDataSource: ChannelCacheManager,
    val statCollectorManager: StatCollector
) {

    /**
     * Set once in init. It is the key under which SyncConnectionHandler is added to the API
     * client's listeners, and stopChannelSync2 removes it with the same key.
     */
    val connectionHandlerId : String

    /**
     * Serves as the length of the random handler id and as the minimum query page size in
     * buildChannelQuery.
     */
    val idLength: Int = 40

    /**
     * The registered query sync per order. stopQuerySync2 empties it, so createChannelSync must
     * run again before a restart.
     */
    val channelSyncs: ConcurrentHashMap<ChannelSortType, ChannelQuerySync> = ConcurrentHashMap()
    val changelogsSyncs: ConcurrentHashMap<ChannelSortType, ChannelChangelogsSync> = ConcurrentHashMap()
    /**
     * URLs already synced per order, seeded from preferences in init.
     */
    val syncedChannelUrls: ConcurrentHashMap<ChannelSortType, Set<String>> = ConcurrentHashMap()
    /**
     * Sort baseline per order, built by setupOldestChannelComparisonData from the synced URLs.
     */
    val oldestChannelData : ConcurrentHashMap<ChannelSortType, ChannelSortBaseValue> = ConcurrentHashMap()

    /**
     * One lock object per enum constant, looked up by numValue, so every order's numValue must be
     * a valid index into this list.
     */
    val orderLocks: List<Any> = ChannelSortType.values().map { Any() }

    /**
     * Orders whose query sync was submitted. It is a plain mutable set, filled by startQuerySync2
     * and emptied by stopQuerySync2.
     */
    val runningQuerySyncs: MutableSet<ChannelSortType> = mutableSetOf()

    init {
        // 62 letters and digits, drawn 40 times, so separate instances get distinct listener keys.
        val source = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val randomStr = List(idLength) { source.random() }.joinToString("")

        connectionHandlerId = "CSM_CONNECTION_HANDLER_ID_$randomStr"

        // After completion the URL lists have already been deleted by setSyncCompleted2, so there
        // is nothing to restore.
        if (isSyncCompleted()) {
            Logger2.debug(LogCategory.CHANNEL_SYNC, "Not loading any synced channel urls. sync is already complete.")
        } else {
            // Stored as one comma-joined string, so "u1,u2" becomes {"u1","u2"}. An empty stored
            // string leaves the order without an entry.
            PreferenceUtils.getStringPref(PrefsHolder.localCache, "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")?.let {
                if(it.isNotEmpty()) {
                    Logger2.error(LogCategory.CHANNEL_SYNC, "last message : " + it.split(",").joinToString(prefix = "[", postfix = "]",separator = ", "))
                    syncedChannelUrls[ChannelSortType.LATEST_LAST_MESSAGE] = it.split(",").toSet()
                }
            }

            PreferenceUtils.getStringPref(PrefsHolder.localCache, "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")?.let {
                if(it.isNotEmpty()) {
                    Logger2.error(LogCategory.CHANNEL_SYNC, "chronological : " + it.split(",").joinToString(prefix = "[", postfix = "]", separator = ", "))
                    syncedChannelUrls[ChannelSortType.CHRONOLOGICAL] = it.split(",").toSet()
                }
            }
            PreferenceUtils.getStringPref(PrefsHolder.localCache, "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")?.let {
                if(it.isNotEmpty()) {
                    Logger2.error(LogCategory.CHANNEL_SYNC,"alpha: " + it.split(",").joinToString(prefix = "[", postfix = "]", separator = ", "))
                    syncedChannelUrls[ChannelSortType.CHANNEL_NAME_ALPHABETICAL] = it.split(",").toSet()
                }
            }

            // Only the three orders with persisted URL lists get a baseline. Each baseline is
            // built under that order's lock.
            synchronized(orderLocks[ChannelSortType.LATEST_LAST_MESSAGE.numValue]) {
                setupOldestChannelComparisonData(ChannelSortType.LATEST_LAST_MESSAGE)
            }

            synchronized(orderLocks[ChannelSortType.CHRONOLOGICAL.numValue]) {
                setupOldestChannelComparisonData(ChannelSortType.CHRONOLOGICAL)
            }

            synchronized(orderLocks[ChannelSortType.CHANNEL_NAME_ALPHABETICAL.numValue]) {
                setupOldestChannelComparisonData(ChannelSortType.CHANNEL_NAME_ALPHABETICAL)
            }
        }
    }

    fun buildChannelQuery(query: GroupChannelListQuery): GroupChannelListQuery {
        // Restores the saved paging token for this order, or "" when none is stored, so paging
        // resumes where it stopped.
        val token = PreferenceUtils.getStringPref(PrefsHolder.localCache,ChannelSortKeys.keyFor(query.order)) ?: ""
        // Every filter is ALL and the limit is at least idLength. For example, a limit of 20
        // becomes 40, while 100 stays 100.
        val params = GroupChannelListQueryParams(query.order, true, true, true,
            SuperChannelFilter.ALL, ChannelTypeFilter.ALL, ChannelReadFilter.ALL,
            HiddenStateFilter.ALL, MembershipFilter.ALL, null, null, null, null, null,
            Math.max(query.limit, idLength))
        // Metadata ordering copies the caller's key filter. Last-message ordering reads the
        // chat-notification preference, defaulting to false. Other orders add nothing.
        when (query.order) {
            ChannelSortType.METADATA_VALUE_ALPHABETICAL -> {
                params.metaDataOrderKeyFilter = query.metaDataOrderKeyFilter
            }
            ChannelSortType.LATEST_LAST_MESSAGE -> {
                params.includeChatNotification = PreferenceUtils.getBooleanPref(PrefsHolder.localCache, "KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS") ?: false

            }
            else -> {
            }
        }
        // AI agent and desk channels are included regardless of the incoming query.
        params.aiAgentChannelFilter = AiAgentChannelFilter.INCLUDE
        params.deskChannelFilter = DeskChannelFilter.INCLUDE

        val newQuery = GroupChannelListQuery(context, channelManager, params)
        // The token is applied after construction, so the new query continues from the stored
        // position.
        newQuery.token = token
        return newQuery
    }

    /**
     * Builds a disabled ChannelQuerySync named "csm_<order>". It replaces the registered one
     * unless that one is RUNNING. In that case the new sync is dropped, so a running sync is never
     * swapped out.
     */
    @Synchronized
    fun createChannelSync(query: GroupChannelListQuery) {
        Logger2.debug(LogCategory.CHANNEL_SYNC, "createChannelSync. query order: ${query.order}")

        val newChannelSync = ChannelQuerySync(
            context,
            channelManager,
            buildChannelQuery(query),
            "csm_${query.order}")
        newChannelSync.isEnabled = false

        val order = query.order
        val existing = channelSyncs[order]
        val isRunning = (existing?.state == LifecycleState.RUNNING)
        if (!isRunning) {
            Logger2.debug(LogCategory.CHANNEL_SYNC,"set new channelSync for order: ${query.order}")
            channelSyncs[order] = newChannelSync
        }
    }

    @Synchronized
    fun startChannelSync2() {
        Logger2.logWithLevels(LogCategory.CHANNEL_SYNC,LogLevel.DEBUG to ">> ChannelSyncManager::startChannelSync(). " +
            "useCache: ${context.flag.get()}, " +
            "userId: ${context.getDestUser()?.user?.userId}",
            LogLevel.INTERNAL to ">> ChannelSyncManager::startChannelSync(). " +
            "useCache: ${context.flag.get()}, " +
            "disabled: false, " +
            "userId: ${context.getDestUser()?.user?.userId}")

        if (context.flag.get()) {

            if (context.hasNoDestUser()) {
                Logger2.debug(LogCategory.CHANNEL_SYNC,"-- return (A user is not exists. Connection must be made first.)")
                stopChannelSync2()
                return
            }

            (context.secondary as ConnectionManager).context.apiClient.addListener(connectionHandlerId, SyncConnectionHandler(this), true)

            // Read before branching. Completion with a known order needs only that order's
            // changelog sync.
            val fastestCompletedOrder = getFastestCompletedOrder()
            val isSyncCompleted = isSyncCompleted()

            // When completed but no order is stored, the else branch still runs. Each
            // startQuerySync2 then returns at once, and only the changelog syncs start.
            if (isSyncCompleted && fastestCompletedOrder != null) {
                startChangelogsSync(fastestCompletedOrder)
            } else {

                channelSyncs.forEach { (order, channelSync) ->
                    Logger2.debug(LogCategory.CHANNEL_SYNC,"order: $order, channelSync running: $channelSync")
                    // Restarts when the order is not marked running or its sync is neither CREATED
                    // nor RUNNING.
                    if (!runningQuerySyncs.contains(order) ||
                        (channelSync.state != LifecycleState.RUNNING && channelSync.state != LifecycleState.CREATED)) {
                        startQuerySync2(channelSync, order)
                    }

                    // Runs for every registered order, even when its query sync is not restarted.
                    // startChangelogsSync itself skips active ones.
                    startChangelogsSync(order)
                }
            }
        } else {
            stopChannelSync2()
        }
    }

    /**
     * Does nothing once sync is complete. Otherwise it ensures a URL set exists for the order,
     * marks it running, and submits the query-sync task.
     */
    fun startQuerySync2(querySync: ChannelQuerySync, order: ChannelSortType) {
        Logger2.debug(LogCategory.CHANNEL_SYNC,">> ChannelSyncManager::startQuerySync() order=$order. syncCompleted: ${isSyncCompleted()}")

        // return if sync complete
        if (isSyncCompleted()) return

        // init url key for clean start
        if (!syncedChannelUrls.containsKey(order)) {
            syncedChannelUrls[order] = hashSetOf()
        }
        // Marked before submission, so a second startChannelSync2 skips this order unless its sync
        // state says it stopped.
        runningQuerySyncs.add(order)

        // A new single-thread executor is created per call. shutdown in finally lets the already
        // submitted task finish and only refuses new ones.
        val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("csm-cse"))
        try {
            executor.submit(AccessibilityHub(15, querySync, this, order) )

        } catch (ez: Exception) {
            Logger2.error(LogCategory.CHANNEL_SYNC,"submit channelSync for $order error: ${Logger2.stackTraceOf(ez)}.")
            // On a failed submit, the query is re-registered as a fresh disabled sync. It replaces
            // this one because that one is not RUNNING. The order is then unmarked so a later
            // start retries it.
            createChannelSync(querySync.query)
            runningQuerySyncs.remove(order)
        } finally {
            executor.shutdown()
        }
    }

    /**
     * Order matters: query syncs stop first, then changelog syncs, then the listener is removed
     * while holding the listeners collection's lock.
     */
    @Synchronized
    fun stopChannelSync2() {
        Logger2.debug(LogCategory.CHANNEL_SYNC,">> ChannelSyncManager::stopChannelSync(). sync done: ${isSyncCompleted()}")
        stopQuerySync2()
        stopChangelogsSync2()
        val con = (context.secondary as ConnectionManager).context.apiClient
        synchronized(con.listeners) {
            con.listeners.remove(connectionHandlerId)
        }
    }

    fun stopQuerySync2() {
        Logger2.debug(LogCategory.CHANNEL_SYNC,">> ChannelSyncManager::stopQuerySync(). sync done: ${isSyncCompleted()}")
        // Stops every order's query sync, not just one. Callers such as setSyncCompleted2 rely on
        // this.
        channelSyncs.forEach { (_, channelSync) -> channelSync.stop() }
        channelSyncs.clear()
        runningQuerySyncs.clear()
    }

    /**
     * Returns early while an existing changelog sync for the order is CREATED or RUNNING.
     * Otherwise it replaces that sync with a new one and submits it.
     */
    fun startChangelogsSync(order: ChannelSortType) {
        Logger2.debug(LogCategory.CHANNEL_SYNC,"ChannelChangeLogsSync start: $order")
        val existing = changelogsSyncs[order]
        if (existing != null) {
            val isActive = (existing.state == LifecycleState.CREATED
                || existing.state == LifecycleState.RUNNING)
            if (isActive) {
                Logger2.debug(LogCategory.CHANNEL_SYNC,"ChannelChangeLogsSync already running: $order")
                return
            }
        }
        // The second apply overrides the first. The net result is the stored chat-notification
        // preference, defaulting to false, with AI agent and desk channels included.
        val changeLogsParams = GroupChannelChangeLogsParams().apply {
            includeChatNotification = false
            aiAgentChannelFilter = AiAgentChannelFilter.EXCLUDE
            deskChannelFilter = DeskChannelFilter.EXCLUDE
        }.apply {
            includeChatNotification = PreferenceUtils.getBooleanPref(PrefsHolder.localCache, "KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS") ?: false
            aiAgentChannelFilter = AiAgentChannelFilter.INCLUDE
            deskChannelFilter = DeskChannelFilter.INCLUDE
        }
        val listener = ConfigOptions(15, this, order)
        val newChangelogsSync = ChannelChangelogsSync(
            context,
            channelManager,
            changeLogsParams,
            listener)
        // Registered before submission, so concurrent calls see it as CREATED. It is removed again
        // if submission throws.
        newChangelogsSync.isEnabled = false
        changelogsSyncs[order] = newChangelogsSync

        val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("csm-clse"))
        try {
            executor.submit(AccessibilityHub(16, newChangelogsSync, order, this))
        } catch (ez: Exception) {
            Logger2.error(LogCategory.CHANNEL_SYNC,"submit changelogsSync for $order  error: ${Logger2.stackTraceOf(ez)}.")
            changelogsSyncs.remove(order)
        } finally {
            executor.shutdown()
        }
    }

    fun stopChangelogsSync2() {
        Logger2.debug(LogCategory.CHANNEL_SYNC,">> ChannelSyncManager::stopChangelogsSync(). sync done: ${isSyncCompleted()}")
        changelogsSyncs.forEach { (_, channelChangeLogsSync) -> channelChangeLogsSync.stop() }
        changelogsSyncs.clear()
    }

    /**
     * Any order's completion marks the whole sync complete. Each call overwrites the stored order
     * with this one's numValue and deletes all three URL lists. It then stops every query sync
     * while changelog syncs keep running.
     */
    fun setSyncCompleted2(order: ChannelSortType) {
        Logger2.debug(LogCategory.CHANNEL_SYNC,">> ChannelSyncManager::setSyncCompleted() order=$order")
        PreferenceUtils.putBooleanPref(PrefsHolder.localCache, "KEY_CHANNEL_SYNC_COMPLETE", true)

        val firstOrder = order.numValue
        val prefs = PrefsHolder.localCache.getPreferences()
        // If the preferences object is null, the order is not stored, and getFastestCompletedOrder
        // will return null.
        prefs?.edit()?.putInt("KEY_FASTEST_COMPLETED_ORDER", firstOrder)?.apply()

        PreferenceUtils.removePref(PrefsHolder.localCache, "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
        PreferenceUtils.removePref(PrefsHolder.localCache, "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        PreferenceUtils.removePref(PrefsHolder.localCache, "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")

        stopQuerySync2()
    }


    /**
     * Skipped after completion. Each saved URL is loaded from the cache, and entries that do not
     * load as GroupChannel are dropped. The rest are sorted with ChannelOrderComparator(order, 5),
     * and the first becomes the baseline. With no URLs or no loadable channel, the previous
     * baseline is kept.
     */
    fun setupOldestChannelComparisonData(order: ChannelSortType) {
        Logger2.verbose("setupOldestChannelComparisonData: $order, syncCompleted: ${isSyncCompleted()}")
        if (!isSyncCompleted()) {
            val oldestChannel = syncedChannelUrls[order]?.mapNotNull {
                channelDataSource.loadChannel(it) as? GroupChannel
            }?.sortedWith(ChannelOrderComparator(order, 5))?.firstOrNull()

            if (oldestChannel != null) {
                // channelId is always null here; the baseline relies on createdAt, lastMessage,
                // name and url.
                oldestChannelData[order] = ChannelSortBaseValue(
                    channelId = null,
                    createdAt = oldestChannel.createdAt,
                    lastMessage = oldestChannel.lastMessage(),
                    name = oldestChannel.name,
                    url = oldestChannel.url
                )
                Logger2.info("new oldest data for $order = ${oldestChannelData[order]}")
            }
        }
    }

    companion object {
        /**
         * Returns null when the key is absent or the preferences are unavailable. A stored number
         * matching no numValue, say 99, falls back to LATEST_LAST_MESSAGE.
         */
        fun getFastestCompletedOrder(): ChannelSortType? {
            val prefs = PrefsHolder.localCache.getPreferences()
            val fastSyncOrder : Number? = if (prefs?.contains("KEY_FASTEST_COMPLETED_ORDER") == true) {
                prefs.getInt("KEY_FASTEST_COMPLETED_ORDER", 0)
            } else {
                null
            }
            return fastSyncOrder?.let { value ->
                ChannelSortType.values().firstOrNull { it.numValue == value }
                    ?: ChannelSortType.LATEST_LAST_MESSAGE
            }
        }

        /**
         * A missing preference counts as not completed.
         */
        fun isSyncCompleted(): Boolean =
            PreferenceUtils.getBooleanPref(PrefsHolder.localCache, "KEY_CHANNEL_SYNC_COMPLETE") ?: false
    }

}
