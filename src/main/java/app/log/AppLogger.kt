/*
 * Writes messages and optional stack traces to the Android log under one fixed tag.
 */
package app.log

import android.util.Log

object AppLogger {
    fun verbose(s: String?) = log(LogLevel.Verbose, s, null)
    fun debug(s: String?) = log(LogLevel.Debug, s, null)

    fun error(s: String?, e: Throwable?) = log(LogLevel.Error, s, e)

    fun log(severity: LogLevel, message: String?, throwable: Throwable?) {
        // Messages whose level is below 4 are dropped. Higher levels are passed on as the log
        // priority, but never below Log.VERBOSE.
        if ((severity.level) < 4) return
        // A message and a throwable are joined by a newline, a lone throwable logs its stack
        // trace, and when both are null "<null>" is logged. If the Android call throws, the
        // failure goes to standard output instead.
        runCatching {
            Log.println(
                maxOf(Log.VERBOSE, severity.level),
                "Phrase OTA",
                message?.plus(throwable?.let { "\n${it.stackTraceToString()}" } ?: "")
                    ?: throwable?.stackTraceToString() ?: "<null>",
            )
        }.onFailure {
            println("[Phrase OTA Logger] Error while invoking the actual Logger\n${it.stackTraceToString()}")
        }
    }
}
