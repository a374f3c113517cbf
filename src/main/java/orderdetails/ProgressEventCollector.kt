package orderdetails

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the journey's progress that the order status view model reports (driving off, arriving
 * at a stop: messageChannel) in the order details' waypoint list, as onResume does for a restored
 * journey state.
 */
class ProgressEventCollector(
    private val activity: OrderDetailsActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.activeOrderStatusViewModel.messageChannel.collect { (journeyState, index) ->
            activity.orderDetailsViewModel.onJourneyStateChanged(journeyState, index)
        }
    }
}
