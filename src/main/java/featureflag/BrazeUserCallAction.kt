/*
 * Wraps one of several calls in a no-argument function object chosen by mode, so the call runs
 * only when invoke is called. Mode 0 logs the key and argument and returns Unit. Modes 1 to 7, and
 * any other value, forward key and arg to a helper and return its result. The h0_2 helpers receive
 * key before arg, and the others receive arg first.
 */
package featureflag

import app.log2.Logger2
import com.braze.BrazeUser
import com.braze.configuration.CachedConfigurationProvider
import com.braze.models.FeatureFlag
import com.braze.storage.h0_2
import logging.LogWriter

class BrazeUserCallAction(val mode: Int, val key: String, val arg: Any?) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val message = "Setting User key to $key with attributes $arg"
                val logger = Logger2.instance
                // A missing logger throws only in strict mode. Otherwise the message is silently
                // dropped.
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    LogWriter.write(logger, "it", message, "FeatureFlagManager")
                }
                Unit
            }
            1 -> BrazeUser.i(arg, key)
            2 -> BrazeUser.k(arg, key)
            3 -> CachedConfigurationProvider.d(arg, key)
            4 -> CachedConfigurationProvider.b(arg, key)
            5 -> CachedConfigurationProvider.f(arg, key)
            6 -> FeatureFlag.c(arg, key)
            7 -> h0_2.b(key, arg)
            else -> h0_2.d(key, arg)
        }
    }
}
