package app.log2

import android.util.Log

/**
 * The app's log module. Callers read [instance]; when it is null and [strictMode] is set they
 * throw, otherwise the line is dropped. The application sets [instance] when it starts.
 */
class Logger2 {

    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    /** The stack trace of [throwable] as text, for a log line. */
    fun stackTraceOf(throwable: Throwable): String = Log.getStackTraceString(throwable)

    companion object {
        @JvmStatic
        var instance: Logger2? = null

        /** When set, logging before [instance] exists is an error. */
        @JvmStatic
        var strictMode: Boolean = false

        /** The logger to write to; with none it throws in strict mode, else the line is dropped. */
        private fun loggerOrNull(): Logger2? {
            val logger = instance
            if (logger == null && strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
            return logger
        }

        /** Writes the verbose line [message] builds, only when there is a logger. */
        @JvmStatic
        fun dv(tag: String, message: () -> String) {
            loggerOrNull()?.v(tag, message())
        }

        /** Writes the warning line [message] builds, only when there is a logger. */
        @JvmStatic
        fun dw(tag: String, message: () -> String) {
            loggerOrNull()?.warn(tag, message())
        }

        /** Writes [message] under [tag]. */
        @JvmStatic
        fun logWithTag(tag: String, message: String) {
            loggerOrNull()?.log(tag, message)
        }

        /** The log module's entry points (this companion), as Logger2.DEFAULT.runSilently reads them. */
        @JvmStatic
        val DEFAULT: Companion get() = this

        /**
         * Runs the log step [block]; a failure inside it is dropped, so logging never breaks the
         * work it describes (the feature-flag reads log this way).
         */
        @JvmStatic
        fun runSilently(block: () -> Unit) {
            try {
                block()
            } catch (e: Exception) {
            }
        }
    }
}
