/*
 * A database job whose variant picks the work. Variant 0 loads channel URLs for the given custom
 * types through ChannelDao. Any other variant purges messages through MessageDao, using the same
 * list as the argument.
 */
package app.channel

import androidx.media3.common.H_2
import app.binding.adapters.BlockingRunner
import app.dispatch2.ListenerEvent
import channel.sync.ChannelDao
import dbcache.CacheHelper
import dbcache.MessageDao
import dbquery.Consumer2
import logging.LogCategory
import logging.Logger2

class LoadChannelUrlsTransaction(val variant: Int, val customTypes: List<*>) : AmendmentOption, ListenerEvent<H_2> {
    override fun execute(cacheHelper: CacheHelper): Any? {
        return target(cacheHelper) as Any?
    }

    internal fun target(cacheHelper: CacheHelper) = when(variant) {
        0 -> {
            val channelDao = cacheHelper as ChannelDao
            Logger2.log(LogCategory.DB, ">> BaseChannelDaoImpl::loadChannelUrls(), customTypes=$customTypes")
            // An empty type list returns an empty list without running the blocking query.
            if (customTypes.isEmpty()) {
                emptyList<String>()
            } else {
                BlockingRunner.run(null, Consumer2(channelDao, customTypes)) as List<*>
            }
        }
        else -> {
            (cacheHelper as MessageDao).purgeMessages(customTypes)
        }
    }

    override fun invoke(t: H_2) {
        t.n(customTypes)
    }
}
