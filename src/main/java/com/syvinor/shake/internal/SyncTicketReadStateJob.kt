/*
 * Syncs a ticket with the server only when it has stored messages and at least one of them has a
 * read flag of 0. Any error is swallowed.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.syncTicketReadStateJob(repository: ChatRepository, ticketId: String, token: String) {
    try {
        val ticket = repository.getDao().getTicket(ticketId)
        val messages = repository.getDao().getMessages(ticketId)
        if (messages.isNotEmpty() && messages.any { it.getRead() == 0 }) {
            repository.syncTicket(token, ticket)
        }
    } catch (e: Exception) {
        // errors are ignored
    }
}
