/*
 * Holds the running Firebase traces by name, together with their start times in epoch
 * milliseconds. PerformanceMonitor.startTrace adds entries while holding this object's lock, and
 * stopTrace, locked the same way, removes one, logs its duration and stops it.
 */
package performance.monitor

import app.log2.Logger2
import com.google.firebase.perf.metrics.HttpMetric
import com.google.firebase.perf.metrics.Trace
import hk.zenrotec.gogodriver.data.net.SchedulerProvider

class AppPerformanceMonitor(private val schedulerProvider: SchedulerProvider) : PerformanceMonitor {

    /**
     * The running request measurements by URL, with their start time in epoch milliseconds.
     */
    val httpMetrics = mutableMapOf<String, Pair<HttpMetric, Long>>()

    val pendingTraces = mutableMapOf<String, Pair<Trace, Long>>()

    var appStartTime: Long = 0

    @Synchronized
    fun memoryUsagePercent(): Long {
        val runtime = Runtime.getRuntime()
        val usedMemory = runtime.totalMemory() - runtime.freeMemory()
        // Percent of the maximum heap still free, truncated: a 512 MB maximum with 128 MB used
        // gives 384*100/512 = 75.
        return (runtime.maxMemory() - usedMemory) * 100 / runtime.maxMemory()
    }

    @Synchronized
    fun stopTrace(name: String) {
        // An unknown name does nothing, and a duration of zero or less is logged as -1.
        pendingTraces.remove(name)?.let { (trace, startTime) ->
            val duration = (System.currentTimeMillis() - startTime).takeIf { it > 0L } ?: -1L
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.log("AppPerformanceMonitoringLoadTime", "$name stop (duration: $duration ms)")
            }
            trace.stop()
        }
    }
}
