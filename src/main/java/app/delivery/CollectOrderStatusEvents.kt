/*
 * Feeds orderStatusEvents into a DeliveryOrderDetailsCollector built with constant 15; suspends
 * while collecting.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal suspend fun collectOrderStatusEvents(activity: DeliveryOrderDetailsActivity) {
    activity.activeOrderStatusViewModel.orderStatusEvents.collect(DeliveryOrderDetailsCollector(activity, 15))
}
