package services

import analytics.OneTimeInitializer
import app.order.history.DispatchingCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched on the chat manager's scope once the chat is set up (DispatchingCollector kind 28):
 * collects the driver status into DispatchingCollector's last branch, which requests the push token
 * for the chat on the first ONLINE status and then cancels this collection's scope.
 */
class ChatStartTask(private val chatManager: OneTimeInitializer, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        chatManager.driverRepository2.getDriverStatusFlow().collect(DispatchingCollector(LAST_KIND, scope, chatManager))
    }

    private companion object {
        // Any kind above 28 reaches DispatchingCollector's last branch.
        const val LAST_KIND = 29
    }
}
