/*
 * Emits the held auto-picked update into driverModeFlow, a different property from the
 * driverModeUpdates target of OrderAutoPickedUpdateEmitter.
 */
package driver.pusher

import hk.zenrotec.gogodriver.landing.order.pusher.OrderAutoPickedUpdate
import kotlinx.coroutines.CoroutineScope

class OrderAutoPickedEmitter(val service: PusherConnector2, val update: OrderAutoPickedUpdate) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.driverModeFlow.emit(update)
    }
}
