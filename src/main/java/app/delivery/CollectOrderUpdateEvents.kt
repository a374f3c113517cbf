/*
 * Feeds orderUpdateEvents into a DeliveryOrderDetailsCollector built with constant 13; suspends
 * while collecting.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal suspend fun collectOrderUpdateEvents(activity: DeliveryOrderDetailsActivity) {
    activity.activeOrderStatusViewModel.orderUpdateEvents.collect(DeliveryOrderDetailsCollector(activity, 13))
}
