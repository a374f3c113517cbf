/*
 * Logs a database read for one flag. Mode 0 prints the whole row. Any other mode, as used by
 * FlagLoggingCoroutine, prints only the row's treatment.
 */
package featureflag

import app.log2.Logger2
import featureflag.store.FeatureFlagData
import logging.LogWriter

class SingleFlagDbLogger(val flag: FeatureFlag, val dbFlag: FeatureFlagData?, val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val message = "getFlagSync ${flag.key} from DB returning $dbFlag"
                val logger = Logger2.instance
                // Strict mode turns a missing logger into an IllegalStateException. Otherwise
                // nothing is written.
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    LogWriter.write(logger, "it", message, "FeatureFlagManager")
                }
            }
            else -> {
                // The safe call keeps a null row from throwing, and the message then ends in null.
                val message = "getFlag ${flag.key} from DB returning ${dbFlag?.treatment}"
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
