/*
 * Collects orderDetailsEvents through a DeliveryOrderDetailsCollector with constant 12, and wraps
 * that call in a suspend lambda type so it can be launched.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal suspend fun collectOrderDetailsEvents(activity: DeliveryOrderDetailsActivity) {
    activity.activeOrderStatusViewModel.orderDetailsEvents.collect(DeliveryOrderDetailsCollector(activity, 12))
}

/** OrderDetailsActivitySync launches it as `OrderDetailsEventsCollector(activity, null)`: runs the collector above. */
class OrderDetailsEventsCollector(
    private val activity: DeliveryOrderDetailsActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope and suspends for as long as the collection runs.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collectOrderDetailsEvents(activity)
}
