/*
 * Plays one of two roles, chosen by the constructor, through the shared Any-typed initConfig and
 * client fields. Built with a SplitCoreConfig, it keeps that config and, once a client is
 * assigned, turns Split treatments into FlagWithConfig values, merging per-call attributes over
 * the configured ones. Built with no arguments, those fields hold a logger map and an event queue,
 * and it acts as an ILoggerFactory handing out SubstituteLoggers. Each method casts the fields to
 * the type its role expects.
 */
package featureflag

import log.CoreLog
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.event.SubstituteLoggingEvent
import org.slf4j.helpers.SubstituteLogger
import app.split.config.SplitCoreConfig
import app.split.config.SplitInitializer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

class FeatureFlagProtocol : ILoggerFactory {
    /**
     * initialize checks it after starting Split; getLogger passes its value at creation into each
     * new logger.
     */
    @Volatile
    var isReady = false
    val initConfig: Any
    var client: Any? = null

    constructor(initConfig: SplitCoreConfig) {
        this.initConfig = initConfig
    }

    constructor() {
        initConfig = ConcurrentHashMap<String, SubstituteLogger>()
        client = LinkedBlockingQueue<SubstituteLoggingEvent>()
    }

    fun getFlagsWithConfig(attributes: Map<String, Any?>, vararg featureFlags: FeatureFlag): LinkedHashMap<String, FlagWithConfig> {
        // A null client means Split is not set up, and every requested flag then comes back as
        // "control" with "{}".
        val splitInitializer = this.client as SplitInitializer?
        val responseMap = LinkedHashMap<String, FlagWithConfig>()
        if (splitInitializer != null) {
            val featureIds: MutableList<String> = ArrayList(featureFlags.size)
            for (featureFlag in featureFlags) {
                featureIds.add(featureFlag.key)
            }
            log("getFlagsWithConfig request $featureIds")
            val core = (initConfig as SplitCoreConfig).flagConfig!!
            // Per-call attributes come last, so on a shared key they override the attributes from
            // the config.
            val requestAttrs = core.attributes + attributes
            val apiResponseMap = SplitInitializer.client.getTreatmentsWithConfig(featureIds, requestAttrs)
            for (entry in apiResponseMap.entries) {
                val k = entry.key
                val trt = entry.value.treatment()
                var cfg = entry.value.config()
                // A missing config becomes "{}", so every entry carries a config string.
                if (cfg == null) {
                    cfg = "{}"
                }
                responseMap[k] = FlagWithConfig(trt, cfg)
            }
            log("getFlagsWithConfig response " + responseMap.keys)
        } else {
            log("Client not initialized!")
            for (featureFlag in featureFlags) {
                responseMap[featureFlag.key] = FlagWithConfig("control", "{}")
            }
        }
        return responseMap
    }

    private fun log(message: String) {
        val logger = CoreLog.delegate
        if (logger == null) {
            // With no delegate the message is dropped, unless strict mode is on, in which case
            // logging throws.
            if (CoreLog.strict) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.log("FeatureFlag", message)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun getLogger(name: String): Logger {
        val loggers = initConfig as ConcurrentHashMap<String, SubstituteLogger>
        var existingLogger = loggers[name]
        if (existingLogger == null) {
            existingLogger = SubstituteLogger(name, client as LinkedBlockingQueue<SubstituteLoggingEvent>, isReady)
            loggers[name] = existingLogger
        }
        return existingLogger
    }
}
