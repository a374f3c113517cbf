package performance.monitor

/** Attributes to put on the running trace named [traceName]. */
data class TraceEvent(val traceName: String, val attributes: Map<String, String>)
