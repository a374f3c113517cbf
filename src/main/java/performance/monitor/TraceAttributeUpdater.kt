/*
 * Copies each attribute of a TraceEvent onto the active trace that has the event's traceName; a
 * name with no match changes nothing.
 */
package performance.monitor

import com.google.firebase.perf.metrics.Trace

class TraceAttributeUpdater(
    /* traceName to trace*/
    val activeTraces: LinkedHashMap<String, Trace>,
) {
    fun applyAttributes(traceEvent: TraceEvent) {
        activeTraces[traceEvent.traceName]?.let { trace ->
            for ((key, value) in traceEvent.attributes) {
                trace.putAttribute(key, value)
            }
        }
    }
}
