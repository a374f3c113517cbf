/*
 * Feeds orderMessageEvents into a DeliveryOrderDetailsCollector built with constant 16; suspends
 * until the flow ends or is cancelled.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal suspend fun collectOrderMessageEvents(activity: DeliveryOrderDetailsActivity) {
    activity.activeOrderStatusViewModel.orderMessageEvents.collect(DeliveryOrderDetailsCollector(activity, 16))
}
