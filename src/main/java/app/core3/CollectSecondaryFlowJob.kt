/*
 * Runs as a suspend function of a coroutine scope, feeding the pusher connector's order status
 * updates into an EventCollector bound to the activity.
 */
package app.core3

import hk.zenrotec.gogodriver.BaseActivity
import driver.pusher.PusherConnector2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectSecondaryFlowJob(
    private val activity: BaseActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the activity's pusher is any other connector type.
        val pusher = activity.pusher as PusherConnector2
        val statusUpdates = pusher.orderStatusUpdates
        // Suspends here while the updates are being collected.
        statusUpdates.collect(EventCollector(activity, 4))
    }
}
