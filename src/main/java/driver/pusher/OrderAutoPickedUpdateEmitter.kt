/*
 * Emits the held auto-picked update into the connector's driverModeUpdates flow, suspending the
 * invoking coroutine until emit returns.
 */
package driver.pusher

import hk.zenrotec.gogodriver.landing.order.pusher.OrderAutoPickedUpdate
import kotlinx.coroutines.CoroutineScope

class OrderAutoPickedUpdateEmitter(val service: PusherConnector2, val update: OrderAutoPickedUpdate) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.driverModeUpdates.emit(update)
    }
}
