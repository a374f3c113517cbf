package analytics.crash

/** The crash-reporting back end a [CrashReporter] reports to. */
enum class CrashReportingKind {
    CRASHLYTICS,
}
