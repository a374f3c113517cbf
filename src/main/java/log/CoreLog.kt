package log

import app.log2.Logger2

/**
 * The core SDK's (feature flags') access to the app's log module, [Logger2]: the logger the
 * application set, the strict-mode switch, and a debug line built only when it is written.
 */
object CoreLog {

    const val TAG = "CoreSdk"

    /** The app's logger; null until the application sets [Logger2.instance]. */
    val delegate: Logger2?
        get() = Logger2.instance

    /** When set, logging before the logger exists is an error. */
    val strict: Boolean
        get() = Logger2.strictMode

    /** Writes the debug line [message] builds; with no logger it throws in strict mode, else drops it. */
    inline fun debug(message: () -> String) {
        val logger = delegate
        if (logger == null) {
            if (strict) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.d(TAG, message())
        }
    }
}
