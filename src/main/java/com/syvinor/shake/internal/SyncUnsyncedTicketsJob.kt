/*
 * Syncs each ticket the DAO reports as unsynced, one at a time. The first error stops the loop and
 * is swallowed.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.syncUnsyncedTicketsJob(repository: ChatRepository, token: String) {
    try {
        repository.getDao().getUnsyncedTickets().forEach { ticket ->
            repository.syncTicket(token, ticket)
        }
    } catch (e: Exception) {
        // errors are ignored
    }
}
