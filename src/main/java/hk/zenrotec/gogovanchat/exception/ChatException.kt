package hk.zenrotec.gogovanchat.exception

/**
 * A failure of the chat module (connecting, joining or creating a channel, loading messages),
 * handed to the host's ChatExceptionHandlerInterface.
 */
class ChatException(message: String) : Exception(message)
