/*
 * Sends the device token through the device API and does nothing when that API is absent.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.notifyTicketJob(deviceToken: String, repository: TicketRepository) {
    val callback = DeviceApi.DeviceCallback(deviceToken)
    repository.getDeviceApi()?.sendDeviceToken(callback)
}
