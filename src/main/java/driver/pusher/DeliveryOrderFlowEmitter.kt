/*
 * Coroutine body that emits one delivery order into the connector's deliveryOrderUpdates flow,
 * suspending until that emit returns.
 */
package driver.pusher

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import kotlinx.coroutines.CoroutineScope

class DeliveryOrderFlowEmitter(val service: PusherConnector2, val order: DeliveryOrder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.deliveryOrderUpdates.emit(order)
    }
}
