/*
 * Writes the chat connection's lines to Android's log. Every overload, whatever its name, ends in
 * print, which compares the line's level order with the threshold and passes surviving lines to
 * Log.println with the level's Android priority. Lines that name no level use defaultLevel, DEBUG,
 * so under the default WARN threshold they are dropped. Throwables are turned into their stack
 * trace text first.
 */
package log

import android.util.Log

/**
 * The chat connection's log: every form its callers use writes through [print], which drops lines
 * below [level].
 */
object Log2 {

    /** The lowest level written. */
    @JvmStatic
    var level: LogLevel = LogLevel.WARN

    /** The level of lines that name no level. */
    @JvmStatic
    val defaultLevel: LogLevel = LogLevel.DEBUG

    /**
     * True when the level's order is at least the threshold's: with the WARN threshold (5), ERROR
     * (6) passes and DEBUG (3) does not, and a NONE threshold (7) passes only NONE.
     */
    @JvmStatic
    fun isLoggable(level: LogLevel): Boolean = level.order >= this.level.order

    @JvmStatic
    fun print(tag: String, level: LogLevel, message: String?) {
        if (!isLoggable(level)) return
        // A null message is written as the text null.
        Log.println(level.priority, tag, message ?: "null")
    }

    @JvmStatic
    fun log(tag: LogTag, level: LogLevel, message: String?): Unit = print(tag.tag(), level, message)

    @JvmStatic
    fun log(message: String?): Unit = log(LogTag.DEFAULT, defaultLevel, message)

    /**
     * A null throwable gives a null message, which print writes as null.
     */
    @JvmStatic
    fun log(level: LogLevel, throwable: Throwable?): Unit =
        log(LogTag.DEFAULT, level, throwable?.let { Log.getStackTraceString(it) })

    /** Writes the message of the highest level that passes; each pair is a level and its message. */
    @JvmStatic
    fun log(tag: LogTag, vararg messages: Pair<LogLevel, String>) {
        val passing = messages.filter { isLoggable(it.first) }
        // Picks the passing pair with the smallest order. With threshold WARN and pairs DEBUG,
        // WARN and ERROR, the WARN message is written; when no pair passes, nothing is written.
        val chosen = passing.minByOrNull { it.first.order } ?: return
        log(tag, chosen.first, chosen.second)
    }

    @JvmStatic
    fun logByLevel(tag: LogTag, vararg messages: Pair<LogLevel, String>): Unit = log(tag, *messages)

    @JvmStatic
    fun logTagged(tag: LogTag, message: String?): Unit = log(tag, defaultLevel, message)

    @JvmStatic
    fun logTaggedTrace(tag: LogTag, message: String?): Unit = log(tag, LogLevel.VERBOSE, message)

    @JvmStatic
    fun logTrace(message: String?): Unit = log(LogTag.DEFAULT, LogLevel.VERBOSE, message)

    @JvmStatic
    fun logMessage(message: String?): Unit = log(LogTag.DEFAULT, defaultLevel, message)

    @JvmStatic
    fun verbose(message: String?): Unit = log(LogTag.DEFAULT, LogLevel.VERBOSE, message)

    /**
     * The string is formatted before the level check, so formatting runs even when VERBOSE lines
     * are dropped.
     */
    @JvmStatic
    fun verbose(format: String, vararg args: Any?): Unit = verbose(format.format(*args))

    @JvmStatic
    fun debug(message: String?): Unit = log(LogTag.DEFAULT, LogLevel.DEBUG, message)

    @JvmStatic
    fun debug(tag: LogTag, message: String?): Unit = log(tag, LogLevel.DEBUG, message)

    @JvmStatic
    fun debugFormat(format: String, vararg args: Any?): Unit = debug(format.format(*args))

    @JvmStatic
    fun d(message: String?): Unit = debug(message)

    @JvmStatic
    fun dt(tag: LogTag, message: String?): Unit = debug(tag, message)

    @JvmStatic
    fun info(message: String?): Unit = log(LogTag.DEFAULT, LogLevel.INFO, message)

    @JvmStatic
    fun info(tag: LogTag, message: String?): Unit = log(tag, LogLevel.INFO, message)

    @JvmStatic
    fun i(message: String?): Unit = info(message)

    @JvmStatic
    fun warn(message: String?): Unit = log(LogTag.DEFAULT, LogLevel.WARN, message)

    @JvmStatic
    fun warning(message: String?): Unit = warn(message)

    @JvmStatic
    fun error(message: String?): Unit = log(LogTag.DEFAULT, LogLevel.ERROR, message)

    @JvmStatic
    fun error(throwable: Throwable?): Unit = log(LogLevel.ERROR, throwable)
}
