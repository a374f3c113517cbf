/*
 * Coordinates the chat cache layers by building message, channel and user data sources and the
 * channel and message sync managers over one cache database, then exposing operations that combine
 * them. Writes go to the database through transaction operation objects and to the in-memory
 * cache, and the broadcaster notifies listeners between the memory and database user updates.
 * Deleting channels first cancels their message sync, then releases them and removes their
 * messages before their rows are deleted. startMessageSync sizes and starts a worker pool on the
 * shared MessageSyncManager, whose fields the first init block fills in.
 */
package app.channel

import app.core4.DependencyHolder
import app.state3.ConnectionManager
import app.stats.StatCollector
import broadcast.SyncLifecycleBroadcaster
import chat.channel.BaseChannel
import chat.channel.ChannelType
import com.google.gson.JsonObject
import helpers.SafeCall
import logging.LogCategory
import logging.Logger
import manager.ChannelManager
import channel.sync.ChannelSyncManager
import manager.EventBroadcaster
import message.BaseMessage
import message.MessageStatus
import message.sender.MessageSyncWorker
import options.SdkOptions
import support.TaggedAction
import sync.MessageSyncManager
import app.decode.DeferredTask
import threads.NamedThreadFactory
import units.ByteUnit
import util.ChannelCacheUtils
import app.binding.adapters.ExecutorUtils
import util.MessageUtils
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.emptyList
import kotlin.collections.listOf
import kotlin.math.min

/**
 * Implements CacheListener; getChannel is its hook and forwards to the channel cache manager.
 */
class ChannelDataSource(
    val context: DependencyHolder,
    channelManager: ChannelManager,
    cacheDatabase: CacheDatabase,
    statsCollectorManager: StatCollector,
    val broadcaster: EventBroadcaster
) : CacheListener {

    val messageDataSource: MessageDataSource = MessageDataSource(context, cacheDatabase)
    val channelCacheManager: ChannelCacheManager =
        ChannelCacheManager(context, cacheDatabase, channelManager::createChannelInstance)
    val userDataSource: UserDataSource = UserDataSource(context, cacheDatabase)
    val channelSyncManager: ChannelSyncManager =
        ChannelSyncManager(context, channelManager, channelCacheManager, statsCollectorManager)
    val messageSyncManager: MessageSyncManager

    /**
     * The manager is built with an empty constructor and its fields are set here, so the worker
     * count starts at 0 and the queue and worker map start empty, which startMessageSync relies
     * on.
     */
    init {
        SyncLifecycleBroadcaster(3)
        val syncManager = MessageSyncManager()
        syncManager.context = context
        syncManager.channelManager = channelManager
        syncManager.workerCount = AtomicInteger(0)
        syncManager.queue = LinkedBlockingDeque<Any?>()
        syncManager.workers = ConcurrentHashMap<Any?, Any?>()
        messageSyncManager = syncManager
    }

    val stateFlag = AtomicBoolean()
    /**
     * Cache size limit from SdkOptions, converted from megabytes to bytes; it is evaluated after
     * the first init block, because Kotlin runs initializers in declaration order.
     */
    val maxCacheSizeBytes: Long =
        ByteUnit.MEGABYTE.toByte((context.options as SdkOptions).cacheConfig.maxSize)
    val taggedAction = TaggedAction(24)

    /**
     * Runs after channelCacheManager exists; the listener cancels a channel's message sync before
     * that channel's message chunk is reset.
     */
    init {
        channelCacheManager.listeners.subscribe(ResetMessageChunkListener(this))
    }

    override fun getChannel(channelUrl: String, enableCache: Boolean) =
        channelCacheManager.getChannel(channelUrl, enableCache)

    /**
     * Each message goes through MessageUtils.copyMessage, and each result is marked FAILED with
     * auto-resend off; a null result drops that message. Returns the memory-cache upsert results
     * for the marked messages.
     */
    fun markAsFailed(autoResendMessages: List<BaseMessage>): List<*> {
        Logger.debug(">> messages size: ${autoResendMessages.size}")
        val messagesToUpsert = autoResendMessages.mapNotNull {
            MessageUtils.copyMessage(it)?.apply {
                setSendingStatus(MessageStatus.FAILED)
                autoResendRegistered = false
            }
        }

        // Grouping
        val channelMessageGroup = mutableMapOf<String, MutableList<BaseMessage>>()
        // Groups by channel URL and keeps input order, e.g. messages in channels a, b, a give {a:
        // [1st, 3rd], b: [2nd]}.
        messagesToUpsert.forEach {
            (channelMessageGroup.getOrPut(it.channelUrl) { mutableListOf() }).add(it)
        }

        // The grouped map is written in one transaction before the memory cache is updated below.
        messageDataSource.executeTransaction(true, false, MessageGroupOperation(channelMessageGroup, 1))

        return messageDataSource.upsertMessagesToCache(messagesToUpsert)
    }

    fun createChannel(
        channelType: ChannelType,
        channel: JsonObject,
        isApiResult: Boolean
    ): BaseChannel =
        channelCacheManager.createChannel(channelType, channel, isApiResult)

    fun deleteChannel(channelUrl: String, z: Boolean) =
        deleteChannels(listOf(channelUrl), z)

    /**
     * When z is true a channel is only looked up in the memory cache; otherwise it is removed from
     * the cache and cleaned up through SafeCall. Only the URLs of channels found in memory go to
     * the channel DAO delete, and the deleted count is returned, or 0 when none were found.
     */
    fun deleteChannels(channelUrls: List<String>, z: Boolean): Int {
        // Sync is cancelled and the channels are released before their messages and rows are
        // deleted.
        messageSyncManager.cancelChannelSync(channelUrls)
        messageSyncManager.cancelChannelSync(channelUrls)
        channelCacheManager.releaseChannels(channelUrls)
        messageDataSource.deleteChannelMessages(channelUrls, null)

        Logger.debug(">> ChannelDataSource::deleteChannels() channel urls=$channelUrls, keepMemCache=$z")
        val channelKeys = ArrayList<String>()
        channelUrls.forEach {
            val baseChannel = if (z) {
                ChannelCacheUtils.getCachedChannel(channelCacheManager, it, 6)
            } else {
                (channelCacheManager.channelCache.remove(it) as BaseChannel?)?.also { channel ->
                    SafeCall.invokeSafely(channel, ChannelCleanup.instance)
                }
            }

            baseChannel?.getUrl()?.let {
                channelKeys.add(it)
            }
        }

        if (channelKeys.isNotEmpty()) {
            return (channelCacheManager.executeTransaction(0, false, UserDaoOperation(0, channelKeys)) as Number).toInt()
        }

        return 0
    }

    /**
     * Runs ChannelUrlsOperation type 1 in a message transaction and returns its numeric result as
     * an Int.
     */
    fun deleteMessagesBefore(channelUrlsToOffset: List<*>): Int {
        Logger.debug(">> MessageDataSource::deleteMessagesBefore(), channelUrlsToOffset = $channelUrlsToOffset")
        return (messageDataSource.executeTransaction(0, false, ChannelUrlsOperation(1, channelUrlsToOffset)) as Number).toInt()
    }

    /**
     * Checks run in order while the manager is locked: sync disabled, no user, database shrinking,
     * unchanged worker count, then a non-positive count. Every check except the unchanged count
     * ends in stopSync. When the worker map is empty, a fresh pool replaces the previous executor.
     */
    fun startMessageSync() {
        val syncManager = messageSyncManager
        // At most four sync workers run in parallel.
        val maxApiCall = min(
            ((syncManager.context as DependencyHolder).connection as ConnectionManager).config.syncConfig.maxApiCall,
            4
        )
        // Synchronizing on the manager serializes concurrent start calls, so their checks and pool
        // creation do not interleave.
        synchronized(syncManager) {
            Logger.info(LogCategory.MESSAGE_SYNC, "MessageSyncManager::startMessageSync(). maxApiCall: $maxApiCall")
            Logger.verbose(LogCategory.MESSAGE_SYNC, "MessageSyncManager::startMessageSync(). disabled: false")
            val syncContext = syncManager.context as DependencyHolder
            if (!(syncContext.syncEnabled as AtomicBoolean).get()) {
                syncManager.stopSync()
                return
            }
            if (!syncContext.isUserMissing()) {
                if ((syncManager.channelManager as ChannelManager).getLocalCache().reducingDbSize.get()) {
                    Logger.info(LogCategory.MESSAGE_SYNC, "reducing db size. will start when done")
                    syncManager.stopSync()
                    return
                }
                // getAndSet stores the new count before comparing, so a second call with the same
                // limit, e.g. 4 then 4, returns here. A count of 0 is also stored before stopSync
                // runs below.
                if ((syncManager.workerCount as AtomicInteger).getAndSet(maxApiCall) == maxApiCall) {
                    Logger.info(LogCategory.MESSAGE_SYNC, "same number of workers")
                    return
                }
                if (maxApiCall <= 0) {
                    syncManager.stopSync()
                    return
                }

                val workers = (syncManager.workers as ConcurrentHashMap<*, *>).values
                val pendingParams = ArrayList<Any?>()
                val workerIterator = workers.iterator()
                if (!workerIterator.hasNext()) {
                    (syncManager.workers as ConcurrentHashMap<*, *>).clear()
                    (syncManager.executor as ExecutorService?)?.let {
                        ExecutorUtils.shutdown(it)
                    }

                    // One thread per worker. Each MessageSyncWorker gets its index from 0 to
                    // maxApiCall-1 and the pool it runs on, e.g. 3 workers get indexes 0, 1 and 2.
                    val executorService = Executors.newFixedThreadPool(
                        maxApiCall,
                        NamedThreadFactory("msm-mse")
                    )
                    for (j in 0 until maxApiCall) {
                        ExecutorUtils.submitTask(
                            executorService,
                            MessageSyncWorker(syncManager, j, executorService)
                        )
                    }

                    syncManager.executor = executorService
                    val pendingIterator = pendingParams.iterator()
                    if (!pendingIterator.hasNext()) {
                        return
                    }
                    if (pendingIterator.next() != null) {
                        throw ClassCastException()
                    }
                    throw NullPointerException()
                }
                if (workerIterator.next() == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }

            // Reached only when no user is set; sync stays stopped until one is.
            Logger.info(LogCategory.MESSAGE_SYNC, "-- return (A user is not exists. Connection must be made first.)")
            syncManager.stopSync()
        }
    }

    fun disposeChannelSync() {
        channelSyncManager.dispose()
    }

    fun stopMessageSync() {
        messageSyncManager.stopSync()
    }

    /**
     * Returns the database write result, or false when no user is set or the channel does not
     * support message caching; the memory cache is updated either way.
     */
    fun upsertMessages(channel: BaseChannel, messages: List<BaseMessage>): Boolean {
        Logger.debug(">> MessageDataSource::upsertMessages(), isMessageCacheSupported: " + channel.isMessageCacheSupported())
        var z = false

        Logger.debug(">> MessageDataSource::upsertDbCache(), isMessageCacheSupported: " + channel.isMessageCacheSupported())
        if (!messageDataSource.context.isUserMissing() && channel.isMessageCacheSupported()) {
            z = messageDataSource.execute(false, DeferredTask(19, channel, messages)) as Boolean
        }

        val messagesRefined = messageDataSource.upsertMessagesToCache(messages)

        // Only results whose type is not NOTHING are broadcast, so unchanged messages produce no
        // event.
        val upsertedResults = messagesRefined.filter {
            (it as UpsertResult).type != UpsertType.NOTHING
        }

        // Messages without a sender add no user entry.
        val userCacheParams = messages.mapNotNullTo(ArrayList<UserCacheParams>()) { msg ->
            msg.sender?.let {
                // Uses the later of the two timestamps, e.g. created 100 and updated 250 gives
                // 250, while updated 0 keeps 100.
                val updatedAt = if (msg.createdAt < msg.updatedAt) msg.updatedAt else msg.createdAt
                UserCacheParams(it, updatedAt)
            }
        }

        // Users go to memory before the broadcast and to the database after it.
        upsertUsers(userCacheParams, UserUpsertType.MEMORY)

        broadcaster.invoke(ChannelLambda(0, upsertedResults))

        upsertUsers(userCacheParams, UserUpsertType.DB)

        return z
    }

    /**
     * MEMORY_AND_DB runs the memory upsert and then the database upsert, and returns the database
     * result; each branch's result is cast to List.
     */
    fun upsertUsers(userCacheParamsList: ArrayList<UserCacheParams>, userUpsertType: UserUpsertType): List<*> {
        Logger.debug(">> UserDataSource::upsertUsers(), userUpsertType: $userUpsertType")
        return when (userUpsertType) {
            UserUpsertType.MEMORY -> {
                userDataSource.upsertToMemory(userCacheParamsList)
            }

            UserUpsertType.DB -> {
                Logger.debug(">> UserDataSource::upsertUsersToDb()")
                userDataSource.execute(emptyList<Any>(), UserDaoOperation(1, userCacheParamsList))
            }

            UserUpsertType.MEMORY_AND_DB -> {
                userDataSource.upsertToMemory(userCacheParamsList)

                Logger.debug(">> UserDataSource::upsertUsersToDb()")
                userDataSource.execute(emptyList<Any>(), UserDaoOperation(1, userCacheParamsList))
            }
        } as List<*>
    }
}
