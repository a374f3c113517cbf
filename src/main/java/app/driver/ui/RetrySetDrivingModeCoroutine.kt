/*
 * Tries to unsubscribe from delivery orders and switch driving mode off. Success on any attempt
 * returns at once.
 */
package app.driver.ui

import driver.pusher.PusherConnector2
import kotlinx.coroutines.delay

/** Calls setDrivingMode(false, true) up to 10 times, waiting 2 s after each failure. */
class RetrySetDrivingModeCoroutine(
    private val owner: AccountViewModel,
) {
    suspend fun run() {
        try {
            var failures = 0
            while (failures < 10) {
                try {
                    (owner.pusher as PusherConnector2).unsubscribeDeliveryOrders()
                    owner.driverRepository.setDrivingMode(false, true)
                    return
                } catch (e: Exception) {
                    failures++
                }
                // This is reached only after a failure. Ten failures mean ten waits, about 20 s,
                // before the loop ends silently.
                delay(2000L)
            }
        } catch (e: Exception) {
            owner.exceptionHandler.handleException(e)
        }
    }
}
