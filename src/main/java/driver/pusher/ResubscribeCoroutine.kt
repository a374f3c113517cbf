package driver.pusher

import kotlinx.coroutines.CoroutineScope

/**
 * Launch block run when the connection is back after a drop: the order-request channels last
 * passed to subscribeOrderRequests are dropped and subscribed again, with fresh handlers.
 */
class ResubscribeCoroutine(val connector: PusherConnector2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channels = connector.channels ?: return
        connector.unsubscribeOrderRequests()
        connector.subscribeOrderRequests(channels)
    }
}
