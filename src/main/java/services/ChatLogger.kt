package services

import app.log2.Logger2
import hk.zenrotec.gogovanchat.exception.ChatLoggerInterface

/**
 * The app's logger for the chat module, set through ChatInterface.setLogger once chat is enabled:
 * the module's verbose lines go to the app log under the tag "Chat".
 */
class ChatLogger : ChatLoggerInterface {
    override fun v(message: String) {
        val logger = Logger2.instance
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.v("Chat", message)
        }
    }
}
