/*
 * Starts and stops named Firebase traces across a list of TraceAttributeUpdater strategies, giving
 * each strategy its own trace in its activeTraces map. activeTraceNames records which names are
 * running, so a repeated start is ignored and a stop for an unknown name touches no strategy.
 */
package performance.monitor

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import com.google.firebase.perf.FirebasePerformance
import performance.trace.PerformanceManager

class TraceManager(
    scope: CoroutineScope,
    performanceStrategy: TraceAttributeUpdater,
) : PerformanceManager {

    /**
     * Starts with only the constructor's strategy; a trace goes only to the strategies present
     * when startTrace runs.
     */
    val strategies: MutableList<TraceAttributeUpdater> = mutableListOf()
    val activeTraceNames = mutableMapOf<String, Any>()
    private val pendingTraces = mutableMapOf<String, Job>()

    init {
        val registeredStrategies = mutableListOf<TraceAttributeUpdater>()
        strategies.add(performanceStrategy)
        registeredStrategies.add(performanceStrategy)
    }

    /**
     * A trace of this name that is already running is left as it is; otherwise every strategy
     * gets a started trace under the name.
     */
    override fun startTrace(traceName: String) {
        if (activeTraceNames.containsKey(traceName)) {
            return
        }
        activeTraceNames[traceName] = traceName
        strategies.forEach {
            it.activeTraces[traceName] = FirebasePerformance.getInstance().newTrace(traceName).apply { start() }
        }
    }

    override fun stopTrace(traceName: String) {
        // Any job stored under the name is cancelled and dropped before the trace itself is
        // handled.
        pendingTraces[traceName]?.cancel(null)
        pendingTraces.remove(traceName)

        if (activeTraceNames.containsKey(traceName)) {
            activeTraceNames.remove(traceName)
            strategies.forEach {
                it.activeTraces[traceName]?.stop()
                it.activeTraces.remove(traceName)
            }
        }
    }

}
