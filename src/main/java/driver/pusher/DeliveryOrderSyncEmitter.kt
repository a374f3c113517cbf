/*
 * Emits the held delivery order into deliveryOrderUpdates, the same flow that the flow and update
 * emitters feed.
 */
package driver.pusher

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import kotlinx.coroutines.CoroutineScope

class DeliveryOrderSyncEmitter(val service: PusherConnector2, val order: DeliveryOrder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.deliveryOrderUpdates.emit(order)
    }
}
