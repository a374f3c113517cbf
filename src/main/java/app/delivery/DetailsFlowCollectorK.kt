package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

/**
 * Suspends until orderDetailsEvents completes or the calling coroutine is cancelled.
 */
internal suspend fun DetailsFlowCollectorK(activity: DeliveryOrderDetailsActivity) {
    activity.activeOrderStatusViewModel.orderDetailsEvents.collect(DeliveryOrderDetailsCollector(activity, 12))
}
