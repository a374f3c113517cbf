/*
 * Suspend function object that emits the held delivery status update into the connector's
 * deliveryStatusUpdates flow when invoked.
 */
package driver.pusher

import hk.zenrotec.gogodriver.landing.order.pusher.DeliveryOrderStatusUpdate
import kotlinx.coroutines.CoroutineScope

class DeliveryOrderStatusEmitter(val service: PusherConnector2, val update: DeliveryOrderStatusUpdate) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.deliveryStatusUpdates.emit(update)
    }
}
