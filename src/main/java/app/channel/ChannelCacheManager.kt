/*
 * Keeps one in-memory instance per channel URL in front of a database. Misses are loaded through
 * queued database jobs, and later payloads are merged into the instance already held, so all
 * callers share it. Plain reads hit the concurrent map without locking. Loads, inserts and upserts
 * take the reentrant lock, which lets cacheChannel and getChannel run inside createOrUpdateChannel
 * and upsertChannels. JSON payloads go through updateChannelPayload, whose dirty flags decide
 * whether a payload may overwrite a channel.
 */
package app.channel

import app.binding.adapters.getBooleanOrDefault
import app.binding.adapters.getStringOrThrow
import app.binding2.AutofillUtils
import app.compose.DispatchingLambda
import app.core4.DependencyHolder
import app.ui.interop.ChannelInstanceCreator
import channel.sync.ChannelSortBaseValue
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import chat.channel.OpenChannel
import com.google.gson.q_2
import datasource.DbDataSource
import dbcache.CacheHelper
import eventbus.Broadcaster
import logging.Logger2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ChannelCacheManager(
    val context: DependencyHolder,
    val db: ChatDatabase,
    val createChannelInstance: ChannelInstanceCreator
) : DbDataSource(1), CompleteOrderCoroutine {
    val broadcaster = Broadcaster(3)

    val channelsByUrl = ConcurrentHashMap<String, BaseChannel>()

    val lock = ReentrantLock()

    override fun getCacheRepository(): DependencyHolder {
        return context
    }

    override fun getCacheDao(): CacheHelper? {
        return null
    }

    override fun getCacheDatabase(): ChatDatabase {
        return db
    }

    fun createOrUpdateChannel(type: ChannelType, jsonElement: q_2, dirty: Boolean): BaseChannel? {
        return lock.withLock {
            val channelUrl = jsonElement.getStringOrThrow("channel_url")
            Logger2.debug(
                    ">> LocalCacheManager::createOrUpdateChannel() " +
                            "channel type=" + type + ", " +
                            "channel url=" + channelUrl + ", " +
                            "dirty=" + dirty
            )
            // Passing true lets this lookup load from the database and cache the result, so a
            // stored channel is updated in place instead of being recreated.
            val existingChannel = getChannel(channelUrl, true)
            if (existingChannel != null) {
                updateChannelPayload(channel = existingChannel, jsonElement = jsonElement, dirty = dirty)
            }
            // A new instance from createChannelInstance is returned without being put into
            // channelsByUrl.
            existingChannel ?: createChannelInstance(type, jsonElement) as BaseChannel?
        }
    }

    override fun getChannel(channelUrl: String, cache: Boolean): BaseChannel? {
        val obj = channelsByUrl[channelUrl]
        if (obj != null) {
            return obj
        }
        if (!cache) {
            return null
        }
        // While context.flag is false, no database load is tried and a miss returns null.
        if (!context.flag.get()) {
            return null
        }
        lock.withLock {
            // The map is read again under the lock, so a channel that another thread cached since
            // the first read is returned instead of being loaded twice.
            val channel = channelsByUrl[channelUrl]
            return channel ?: (addDbJob(null, ChannelLookupTransaction(channelUrl, 0)) as BaseChannel?)?.also { cacheChannel(channel = it) }
        }
    }

    fun getAllChannels(): List<BaseChannel> {
        return channelsByUrl.values.toList()
    }

    fun getChannelSnapshot(channelUrl: String): ChannelSortBaseValue? {
        // Reads straight from the database through a lookup of variant 2 and does not touch the
        // memory map. Only a GroupChannel gives sort values; any other type, or a miss, gives
        // null.
        val channel = addDbJob(null, ChannelLookupTransaction(channelUrl, 2)) as BaseChannel?
        return channel?.let { it as? GroupChannel }?.let { ChannelSortBaseValue(null, it.createdAt, it.lastMessage(), it.customType, it.memberCount) }
    }

    fun loadChannelUrls(customTypes: List<String>): List<String>? {
        Logger2.debug(">> ChannelDataSource::loadChannelUrls(), customTypes: $customTypes")
        return addDbJob(emptyList<String>(), LoadChannelUrlsTransaction(0, customTypes)) as List<String>?
    }

    fun loadChannel(channelUrl: String): BaseChannel? {
        // Unlike getChannel, this does not cache the loaded channel.
        return addDbJob(null, ChannelLookupTransaction(channelUrl, 0)) as BaseChannel?
    }

    fun cacheChannel(channel: BaseChannel): BaseChannel {
        // When context.hasNoDestUser() is true, the argument is returned as it is and nothing is
        // cached.
        if (context.hasNoDestUser()) {
            return channel
        }
        // The instance already stored for the URL wins. getOrPut under the lock inserts the
        // argument only if no other thread got there first, so callers must use the returned
        // instance.
        return (channelsByUrl[channel.url()] ?: lock.withLock {
            channelsByUrl.getOrPut(channel.url()) {
                channel
            }
        }).also {
            val previousInstance = System.identityHashCode(it)
            val newInstance = System.identityHashCode(channel)
            Logger2.debug("channel: ${it.url()}, previous: $previousInstance, new: $newInstance")
            // If the argument is a different object, its state is serialized to JSON and merged
            // into the stored instance with the argument's dirty flag. The newer data is kept
            // without replacing the shared object.
            if (previousInstance != newInstance) {
                Logger2.debug("different instance case: (${channel.url()}, ${channel.name()})")
                updateChannelPayload(channel = it, jsonElement = channel.toJson(q_2()), dirty = channel.dirty)
            }
        }
    }

    fun resetMessageChunk(channelUrls: List<String>) {
        Logger2.debug(">> ChannelDataSource::resetMessageChunk(). channels size: ${channelUrls.size}")
        // URLs that are not in memory are skipped. Each cached channel goes through
        // AutofillUtils.runForChannel before the list is written to memory and the database.
        channelUrls.mapNotNull(channelsByUrl::get).onEach { channel ->
            AutofillUtils.runForChannel(channel, DispatchingLambda(12, this, channel))
        }.let {
            upsertChannels(it, ChannelUpsertType.MEMORY_AND_DB)
        }
    }

    fun upsertChannels(channels: List<BaseChannel>, channelUpsertType: ChannelUpsertType): List<BaseChannel> {
        return lock.withLock {
            Logger2.debug(">> ChannelDataSource::upsertChannels() ${channels.size}, ${channels.map(System::identityHashCode)}")
            when (channelUpsertType) {
                ChannelUpsertType.MEMORY_AND_DB -> {
                    // Channels are first replaced by their canonical instances, so the variant 1
                    // flush writes the objects the cache holds.
                    channels.mapTo(ArrayList<BaseChannel>(channels.size)) {
                        cacheChannel(channel = it)
                    }.also {
                        addDbJob(true, FlushChannelsTransaction(it, this, 1))
                    }
                }
                ChannelUpsertType.MEMORY_ONLY -> {
                    channels.map {
                        this.cacheChannel( channel = it)
                    }
                }
                ChannelUpsertType.DB_ONLY -> {
                    // A channel already in memory is merged into its cached instance, and that
                    // instance is written. A channel not in memory is written as given and stays
                    // uncached.
                    channels.mapTo(ArrayList<BaseChannel>(channels.size)) { obj ->
                        if (channelsByUrl[obj.url()] != null) cacheChannel(channel = obj) else obj
                    }.also {
                        addDbJob(true, FlushChannelsTransaction(it, this, 0))
                    }
                }
            }
        }
    }

    companion object {
        fun updateChannelPayload(channel: BaseChannel, jsonElement: q_2, dirty: Boolean) {
            Logger2.debug("updateChannelPayload. channel dirty: ${channel.dirty}, payload dirty: $dirty")
            // A dirty payload never overwrites a clean channel; every other combination goes on,
            // and the channel's dirty flag then takes the payload's value. For example, with
            // channel dirty true and payload dirty false, the payload is read and the channel ends
            // up clean.
            if (dirty && !channel.dirty) {
                return
            }
            when (channel.channelType()) {
                ChannelType.GROUP -> {
                    if (channel is GroupChannel) {
                        // For an ephemeral payload that is not dirty, the channel's current last
                        // message and its unread message and mention counts are handed to
                        // jsonElement.q and jsonElement.r under those keys before readFromJson
                        // runs.
                        if (jsonElement.getBooleanOrDefault("is_ephemeral", false) && !dirty) {
                            channel.lastMessage()?.let {
                                jsonElement.q("last_message", it.toJson())
                            }
                            jsonElement.r(channel.unreadMessageCount, "unread_message_count")
                            jsonElement.r(channel.unreadMentionCount, "unread_mention_count")
                        }
                        channel.readFromJson(jsonElement = jsonElement, dirty = false)
                        channel.dirty = dirty
                    }
                }
                ChannelType.OPEN -> {
                    if (channel is OpenChannel) {
                        channel.readFromJson(jsonElement = jsonElement, dirty = false)
                        channel.dirty = dirty
                    }
                }
                ChannelType.FEED -> {
                    if (channel is FeedChannel) {
                        channel.readFromJson(jsonElement = jsonElement, dirty = false)
                        channel.dirty = dirty
                    }
                }
                else -> {}
            }
        }
    }
}
