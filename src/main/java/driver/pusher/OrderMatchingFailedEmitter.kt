/*
 * When invoked, emits the held matching-failure event into the connector's
 * orderMatchingFailedUpdates flow, suspending until emit returns.
 */
package driver.pusher

import hk.zenrotec.gogodriver.landing.order.pusher.OrderMatchingFailed
import kotlinx.coroutines.CoroutineScope

class OrderMatchingFailedEmitter(val service: PusherConnector2, val failed: OrderMatchingFailed) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.orderMatchingFailedUpdates.emit(failed)
    }
}
