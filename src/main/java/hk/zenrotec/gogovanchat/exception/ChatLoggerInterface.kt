package hk.zenrotec.gogovanchat.exception

/**
 * Set by the host app through ChatInterface.setLogger; receives the chat module's verbose log.
 */
interface ChatLoggerInterface {
    fun v(message: String)
}
