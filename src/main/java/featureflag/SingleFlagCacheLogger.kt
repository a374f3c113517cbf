/*
 * Logs the value returned for one flag from a cache. Mode 0 names the split cache, and any other
 * mode names the fallback cache. The flag shows by its key and the cached entry by its string
 * form. When Logger2.instance is null, the line is skipped unless strict mode makes it throw.
 */
package featureflag

import app.log2.Logger2
import logging.LogWriter

class SingleFlagCacheLogger(val flag: FeatureFlag, val cachedFlag: FlagWithConfig, val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val message = "getFlagSync ${flag.key} from split cache returning $cachedFlag"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    LogWriter.write(logger, "it", message, "FeatureFlagManager")
                }
            }
            else -> {
                val message = "getFlagSync ${flag.key} from fallback cache returning $cachedFlag"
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
