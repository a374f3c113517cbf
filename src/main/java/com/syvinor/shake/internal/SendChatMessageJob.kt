/*
 * Sends a locally stored chat message as a ticket reply. On success it replaces the local row with
 * the server's version; on error it flags the row as failed.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.api.models.ReplyTicketRequest
import com.syvinor.shake.internal.data.db.models.DbChatMessage
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendChatMessageJob(
    repository: ChatRepository,
    authToken: String,
    message: DbChatMessage
) {
    val id = message.getId() ?: ""
    try {
        val ticketId = message.getTicketId() ?: ""
        val body = message.getBody() ?: ""
        // This lookup uses the raw nullable ticket id, not the defaulted ticketId above.
        val type = repository.getDao().getTicket(message.getTicketId()).getType() ?: ""
        val request = ReplyTicketRequest(ticketId, type, body)
        val sent = repository.getApi().replyToTicket(authToken, request)
        val saved = repository.getMapper().toDbChatMessage(sent, ticketId)
        repository.getDao().replaceMessage(id, saved)
        // A failed refresh is swallowed here so it cannot mark an already sent message as failed.
        runCatching { repository.refreshTicket(ticketId) }
    } catch (e: Exception) {
        repository.getDao().getMessage(id).apply { setFailed(1) }.also { repository.getDao().saveMessage(it) }
    }
}
