/*
 * Relays the repository's driver status flow into an EmitDispatcher on the connector; typed
 * Nothing, so collection never returns normally.
 */
package driver.pusher

import app.flow.EmitDispatcher
import kotlinx.coroutines.CoroutineScope

class DriverStatusCollector(val service: PusherConnector2) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing =
        service.driverRepository2.getDriverStatusFlow().collect(EmitDispatcher(service, 7))
}
