/*
 * Emits the held order status update into the connector's orderStatusUpdates flow; the scope
 * argument plays no part.
 */
package driver.pusher

import hk.zenrotec.gogodriver.landing.order.pusher.OrderStatusUpdate
import kotlinx.coroutines.CoroutineScope

class OrderStatusUpdateEmitter(val service: PusherConnector2, val update: OrderStatusUpdate) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.orderStatusUpdates.emit(update)
    }
}
