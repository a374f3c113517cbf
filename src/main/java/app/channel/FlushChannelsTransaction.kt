/*
 * A database job that upserts the given channels through ChannelDao, keeping only the persistable
 * ones; both variants apply the same filter.
 */
package app.channel

import channel.sync.ChannelDao
import chat.channel.BaseChannel
import dbcache.CacheHelper

class FlushChannelsTransaction(val cachedChannels: ArrayList<BaseChannel>, val cacheManager: ChannelCacheManager, val variant: Int) : AmendmentOption {
    override fun execute(cacheHelper: CacheHelper): Any {
        return target(cacheHelper as ChannelDao) as Any
    }

    internal fun target(channelDao: ChannelDao) = when(variant) {
        0 -> channelDao.upsertChannels(cachedChannels.filter {
            // The flag is read for each channel when the job runs. If it is false, every channel
            // is dropped and an empty list is upserted.
            it.isPersistable() && cacheManager.context.flag.get()
        }) as Any
        else -> channelDao.upsertChannels(cachedChannels.filter {
            it.isPersistable() && cacheManager.context.flag.get()
        }) as Any
    }
}
