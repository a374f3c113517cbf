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
}
