/*
 * Feeds orderActionEvents into a DeliveryOrderDetailsCollector built with constant 10; suspends
 * while collecting.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal suspend fun collectOrderActionEvents(activity: DeliveryOrderDetailsActivity) {
    activity.activeOrderStatusViewModel.orderActionEvents.collect(DeliveryOrderDetailsCollector(activity, 10))
}
