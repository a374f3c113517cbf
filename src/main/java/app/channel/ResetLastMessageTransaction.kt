/*
 * A database job over a map of purge offsets. Variant 0 hands the whole map to ChannelDao through
 * a blocking ResumedBlock. Any other variant upserts one message list per key through MessageDao.
 */
package app.channel

import app.binding.adapters.BlockingRunner
import channel.sync.ChannelDao
import dbcache.CacheHelper
import dbcache.MessageDao
import dbtask.ResumedBlock
import logging.LogCategory
import logging.Logger2

class ResetLastMessageTransaction(val messagePurgeOffset: LinkedHashMap<*, *>, val variant: Int) : AmendmentOption {
    override fun execute(cacheHelper: CacheHelper): Any? {
        return target(cacheHelper) as Any?
    }

    internal fun target(cacheHelper: CacheHelper) = when(variant) {
        0 -> {
            val channelDao = cacheHelper as ChannelDao
            Logger2.log(LogCategory.DB, ">> BaseChannelDaoImpl::resetLastMessage(), messagePurgeOffset=$messagePurgeOffset")
            // An empty map skips the blocking call; the result is Unit either way.
            if (messagePurgeOffset.isNotEmpty()) {
                BlockingRunner.run(null, ResumedBlock(channelDao, messagePurgeOffset))
            }
            Unit
        }
        else -> {
            val messageDao = cacheHelper as MessageDao
            // Entries run in the map's insertion order. Each key must be a String and each value a
            // List, or the cast throws and later entries are not written.
            for ((key, value) in messagePurgeOffset) {
                messageDao.upsertMessages(key as String, value as List<*>)
            }
            Unit
        }
    }
}
