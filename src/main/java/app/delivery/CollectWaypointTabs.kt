package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

/**
 * Suspends until intFlow (the selected waypoint tab) completes or the calling coroutine is cancelled.
 */
internal suspend fun collectWaypointTabs(activity: DeliveryOrderDetailsActivity) {
    activity.deliveryViewModel.intFlow.collect(DeliveryOrderDetailsCollector(activity, 11))
}
