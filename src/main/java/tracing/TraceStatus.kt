package tracing

import performance.trace.PerformanceManager

/** Starts the trace [traceName]; the manager's strategies tag it with the app's current status. */
fun PerformanceManager.startTraceWithCurrentStatus(traceName: String) = startTrace(traceName)

/** Stops the trace [traceName] started by [startTraceWithCurrentStatus]. */
fun PerformanceManager.stopTraceWithCurrentStatus(traceName: String) = stopTrace(traceName)
