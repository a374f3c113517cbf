/*
 * Describes one cache update: the copy it replaced, or null, the new message, and the transition
 * type; toString prints requestId and status of both.
 */
package app.channel

import chatmessage.BaseMessage

data class MessageUpsertResult(
    val previousMessage: BaseMessage?,
    val upsertedMessage: BaseMessage,
    val type: MessageChangeType
) {
    override fun toString(): String =
        "[$type] ${previousMessage?.requestId}[${previousMessage?.sendingStatus}] -> " +
            "${upsertedMessage.requestId}[${upsertedMessage.sendingStatus}]"
}
