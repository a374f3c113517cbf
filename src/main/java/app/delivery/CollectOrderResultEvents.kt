/*
 * Feeds orderResultEvents into a DeliveryOrderDetailsCollector built with constant 14; suspends
 * while collecting.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal suspend fun collectOrderResultEvents(activity: DeliveryOrderDetailsActivity) {
    activity.activeOrderStatusViewModel.orderResultEvents.collect(DeliveryOrderDetailsCollector(activity, 14))
}
