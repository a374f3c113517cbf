package app.log

import android.util.Log

/**
 * Severities of [AppLogger]; [level] is the android.util.Log priority the line is written with.
 */
enum class LogLevel(val level: Int) {
    Verbose(Log.VERBOSE),
    Debug(Log.DEBUG),
    Error(Log.ERROR)
}
