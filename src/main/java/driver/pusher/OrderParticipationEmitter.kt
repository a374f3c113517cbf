/*
 * Emits the held participation update into the connector's orderAssignedUpdates flow, so
 * collectors of assignment updates receive participation events.
 */
package driver.pusher

import hk.zenrotec.gogodriver.landing.order.pusher.OrderParticipationUpdate
import kotlinx.coroutines.CoroutineScope

class OrderParticipationEmitter(val service: PusherConnector2, val update: OrderParticipationUpdate) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.orderAssignedUpdates.emit(update)
    }
}
