/*
 * Subscribes to the ticket API's message flow and passes each message to the repository, returning
 * at once when no API exists.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.chatFlowCollectJob(repository: TicketRepository) {
    val callback = TicketApi.TicketCallback(repository.getCallbackListener())
    val flow = repository.getTicketApi()?.observeMessages(callback) ?: return
    flow.collect { message -> repository.handleReceivedChatMessage(message) }
}
