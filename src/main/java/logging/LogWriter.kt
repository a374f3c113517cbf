package logging

import app.log2.Logger2

/**
 * The release build's outlined form of a debug line through the app's log module: the message
 * (named [name] at the call) is written under [tag].
 */
object LogWriter {
    @JvmStatic
    fun write(logger: Logger2, name: String, message: String, tag: String) {
        logger.d(tag, message)
    }

    /** The error-level form of [write]. */
    @JvmStatic
    fun logError(logger: Logger2, name: String, message: String, tag: String) {
        logger.e(tag, message)
    }

    /** The info-level form of [write]. */
    @JvmStatic
    fun logInfo(logger: Logger2, name: String, message: String, tag: String) {
        logger.info(tag, message)
    }
}
