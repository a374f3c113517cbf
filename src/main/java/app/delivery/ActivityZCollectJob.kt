/*
 * Collects the activity's message events, passing each to a DeliveryOrderDetailsCollector built
 * with this activity and code 3; suspends while collecting.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

suspend fun DeliveryOrderDetailsActivity.collectMessageEvents() {
    activeOrderStatusViewModel.messageEvents.collect(DeliveryOrderDetailsCollector(this, 3))
}
