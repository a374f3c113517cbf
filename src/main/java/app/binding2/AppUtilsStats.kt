package app.binding2

import app.binding.adapters.getString
import app.binding.adapters.parseJsonObject
import app.state3.StateStore
import app.stats.EventTypeLookup
import app.stats.LocalCacheStat
import app.stats.StatEvent
import log.Log2

/*
 * The chat SDK's parser of its stats messages, which the release build had merged into AppUtils.
 * It stays out of the build with the SDK's stats collector (app/stats/StatCollector.kt): the SDK's
 * LocalCacheStat and its JSON holder StateStore are not in the tree.
 */

/**
 * Only FEATURE_LOCAL_CACHE messages produce a value. Bad JSON, an unknown or other type, and
 * conversion errors all give null.
 */
fun AppUtils.parseMessage(str: String): LocalCacheStat? {
    val jsonObject = str.parseJsonObject() ?: return null
    val type = EventTypeLookup.fromValue(
        jsonObject.getString(
            "type"
        )
    )
    return when {
        type != null -> {
            try {
                when (type) {
                    StatEvent.API_RESULT, StatEvent.FEATURE_LOCAL_CACHE_EVENT, StatEvent.NOTIFICATION_STATS, StatEvent.WS_CONNECT, StatEvent.WS_DISCONNECT -> null
                    StatEvent.FEATURE_LOCAL_CACHE -> StateStore.instance.fromJson(
                        LocalCacheStat::class.java, str
                    )
                }
            } catch (e: Exception) {
                Log2.error(e)
                null
            }
        }

        else -> null
    }
}
