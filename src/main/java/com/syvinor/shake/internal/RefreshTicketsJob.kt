/*
 * Runs the unread sync API with both repository listeners in its callback and does nothing when
 * that API is absent.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshTicketsJob(repository: TicketRepository) {
    val callback = UnreadSyncApi.UnreadSyncCallback(repository.getCallbackListener(), repository.getUnreadListener())
    repository.getUnreadSyncApi()?.sync(callback)
}
