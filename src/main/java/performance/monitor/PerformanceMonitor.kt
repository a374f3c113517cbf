/*
 * Starts a named Firebase trace through an AppPerformanceMonitor and records it in that monitor's
 * pendingTraces, so that its stopTrace can end it later. The trace gets uptime and free-memory
 * attributes before it starts.
 */
package performance.monitor

import app.log2.Logger2
import com.google.firebase.perf.FirebasePerformance

interface PerformanceMonitor {

    companion object {
        fun startTrace(performanceMonitor: PerformanceMonitor, name: String): Unit = performanceMonitor.run {
            val attributions = emptyMap<String, String>()
            // Any other PerformanceMonitor implementation fails this cast with a
            // ClassCastException; locking on the monitor shares the lock of its @Synchronized
            // methods.
            this as AppPerformanceMonitor
            synchronized(this) {
                // A trace already pending under this name is kept, and no second one starts.
                pendingTraces[name]?.let { (oldTrace, _) ->
                    return
                }

                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.log("AppPerformanceMonitoringLoadTime", "$name start")
                }
                val newTrace = FirebasePerformance.getInstance().newTrace(name)
                val startTime = System.currentTimeMillis()
                pendingTraces[name] = Pair(newTrace, startTime)

                // Attribute values are strings; uptime_min is whole minutes since appStartTime, so
                // 150000 ms gives 2.
                for ((key, value) in attributions) {
                    newTrace.putAttribute(key, value)
                }

                // Add uptime and free memory attributes
                newTrace.putAttribute(
                    "uptime_min",
                    ((android.os.SystemClock.uptimeMillis() - appStartTime) / (1000 * 60)).toString()
                )
                newTrace.putAttribute("free_memory_pct", memoryUsagePercent().toString())
                newTrace.start()
            }
        }
    }
}
