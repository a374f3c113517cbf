package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

/**
 * Suspends until orderResultEvents completes or the calling coroutine is cancelled.
 */
internal suspend fun DetailsFlowCollectorV0(activity: DeliveryOrderDetailsActivity) {
    activity.activeOrderStatusViewModel.orderResultEvents.collect(DeliveryOrderDetailsCollector(activity, 14))
}
