package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

/**
 * Suspends until waypointTabFlow (the selected waypoint tab) completes or the calling coroutine is cancelled.
 */
internal suspend fun collectWaypointTabs(activity: DeliveryOrderDetailsActivity) {
    activity.deliveryViewModel.waypointTabFlow.collect(DeliveryOrderDetailsCollector(activity, 11))
}
