package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

/**
 * Suspends until orderDetailsEvents completes or the calling coroutine is cancelled.
 */
internal suspend fun DetailsFlowCollectorK(activity: DeliveryOrderDetailsActivity) {
    activity.activeOrderStatusViewModel.orderDetailsEvents.collect(DeliveryOrderDetailsCollector(activity, 12))
}

/** OrderDetailsActivitySync launches it as `DetailsFlowCollectorK(activity, null)`: runs the collector above. */
class DetailsFlowCollectorK(
    private val activity: DeliveryOrderDetailsActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = DetailsFlowCollectorK(activity)
}
