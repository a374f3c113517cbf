/*
 * Writes one log line about flags read from the database. Mode 0 labels it getFlagSync, and any
 * other mode, as used by DbFlagsLoggingCoroutine, labels it getFlags. The flags appear as their
 * list of keys, and the rows appear in their string form.
 */
package featureflag

import app.log2.Logger2
import featureflag.store.FeatureFlagData
import logging.LogWriter

class DbFlagsSyncLogger(val flags: Array<FeatureFlag>, val dbFlags: List<FeatureFlagData>, val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val message = "getFlagSync ${flags.map { it.key }} from DB returning $dbFlags"
                val logger = Logger2.instance
                // Without an initialised logger, strict mode throws an IllegalStateException.
                // Otherwise the line is skipped.
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    LogWriter.write(logger, "it", message, "FeatureFlagManager")
                }
            }
            else -> {
                val message = "getFlags ${flags.map { it.key }} from DB returning $dbFlags"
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
