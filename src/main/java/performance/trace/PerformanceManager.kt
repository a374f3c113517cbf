package performance.trace

/** Starts and stops the app's named performance traces. */
interface PerformanceManager {
    fun startTrace(traceName: String)

    fun stopTrace(traceName: String)
}
