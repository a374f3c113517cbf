package hk.zenrotec.gogovanchat.exception

/**
 * Set by the host app through ChatInterface.setExceptionHandler; receives every chat failure.
 */
interface ChatExceptionHandlerInterface {
    fun handle(exception: ChatException)
}
