/*
 * Logs a sync read of several flags from a cache, naming the split cache for mode 0 and the
 * fallback cache for any other mode. Keys print in array order, and the map prints its entries in
 * insertion order because it is a LinkedHashMap.
 */
package featureflag

import app.log2.Logger2
import logging.LogWriter

class SplitAndFallbackCacheSyncLogger(val flags: Array<FeatureFlag>, val cachedFlags: LinkedHashMap<*, *>, val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val message = "getFlagsSync ${flags.map { it.key }} from split cache returning $cachedFlags"
                val logger = Logger2.instance
                // Strict mode turns a missing logger into an IllegalStateException. Without strict
                // mode, the message is dropped.
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    LogWriter.write(logger, "it", message, "FeatureFlagManager")
                }
            }
            else -> {
                val message = "getFlagsSync ${flags.map { it.key }} from fallback cache returning $cachedFlags"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    LogWriter.write(logger, "it", message, "FeatureFlagManager")
                }
            }
        }
    }
}
