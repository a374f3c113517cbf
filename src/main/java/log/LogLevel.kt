package log

/**
 * Levels of the chat connection's log, lowest first. [Log2] writes a line when its level is at
 * least [Log2.level].
 */
enum class LogLevel(val order: Int, val priority: Int) {
    INTERNAL(0, android.util.Log.VERBOSE),
    DEV(1, android.util.Log.VERBOSE),
    VERBOSE(2, android.util.Log.VERBOSE),
    DEBUG(3, android.util.Log.DEBUG),
    INFO(4, android.util.Log.INFO),
    WARN(5, android.util.Log.WARN),
    ERROR(6, android.util.Log.ERROR),
    NONE(7, android.util.Log.ASSERT)
}
