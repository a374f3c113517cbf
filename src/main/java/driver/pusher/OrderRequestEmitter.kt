/*
 * Emits the held order request into the connector's orderRequestUpdates flow each time it is
 * invoked.
 */
package driver.pusher

import hk.zenrotec.gogodriver.data.order.OrderRequest
import kotlinx.coroutines.CoroutineScope

class OrderRequestEmitter(val service: PusherConnector2, val request: OrderRequest) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.orderRequestUpdates.emit(request)
    }
}
