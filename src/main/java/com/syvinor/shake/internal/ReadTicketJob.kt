/*
 * Marks a ticket as read locally and on the server, setting it pending first and then recording
 * the outcome through the DAO.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.api.models.ReadTicketRequest
import com.syvinor.shake.internal.data.db.models.DbTicket
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.readTicketJob(repository: ChatRepository, authToken: String, ticket: DbTicket) {
    val id = ticket.getId() ?: ""
    val type = ticket.getType() ?: ""
    try {
        repository.getDao().markTicketPendingRead(id)
        val request = ReadTicketRequest(id, type)
        repository.getApi().readTicket(authToken, request)
        repository.getDao().updateTicketRead(id, true)
    } catch (e: Exception) {
        // A failure at any step, including the pending mark, records the ticket as unread.
        repository.getDao().updateTicketRead(id, false)
    }
}
