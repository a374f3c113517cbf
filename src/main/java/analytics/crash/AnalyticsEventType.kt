package analytics.crash

/**
 * The kind of an action that CrashReporter.logAction writes to the crash log ("Action <type>: ...").
 * Network requests are logged as REQUEST, state transitions and other actions as DEFAULT.
 */
enum class AnalyticsEventType {
    DEFAULT,
    REQUEST
}
