/*
 * When invoked, pushes its delivery order into deliveryOrderUpdates, where collectors also receive
 * orders from the sync and flow emitters.
 */
package driver.pusher

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import kotlinx.coroutines.CoroutineScope

class DeliveryOrderUpdateEmitter(val service: PusherConnector2, val order: DeliveryOrder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.deliveryOrderUpdates.emit(order)
    }
}
