package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

/**
 * Suspends until deliveryEvents completes or the calling coroutine is cancelled.
 */
internal suspend fun DetailsFlowCollectorL(activity: DeliveryOrderDetailsActivity) {
    activity.deliveryViewModel.deliveryEvents.collect(DeliveryOrderDetailsCollector(activity, 11))
}
