package performance.monitor

import fj.g0_2
import fj.z_2
import performance.trace.PerformanceManager

class TraceManager(
    scope: z_2,
    performanceStrategy: TraceAttributeUpdater,
) : PerformanceManager {

    private val strategies: MutableList<TraceAttributeUpdater> = mutableListOf()
    private val activeTraceNames = mutableMapOf<String, Any>()
    private val pendingTraces = mutableMapOf<String, g0_2>()

    init {
        val registeredStrategies = mutableListOf<TraceAttributeUpdater>()
        strategies.add(performanceStrategy)
        registeredStrategies.add(performanceStrategy)
    }

    /**
     * The pending entry is removed whether or not it existed.
     */
    fun stopTrace(traceName: String) {
        pendingTraces[traceName]?.c(null)
        pendingTraces.remove(traceName)

        // Strategy traces are stopped only for names recorded in activeTraceNames. Each strategy's
        // entry is removed after it is stopped.
        if (activeTraceNames.containsKey(traceName)) {
            activeTraceNames.remove(traceName)
            strategies.forEach {
                it.activeTraces[traceName]?.stop()
                it.activeTraces.remove(traceName)
            }
        }
    }

}
