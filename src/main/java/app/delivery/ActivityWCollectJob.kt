/*
 * Collects the activity's status events, passing each to a DeliveryOrderDetailsCollector built
 * with this activity and code 0; suspends while collecting.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

suspend fun DeliveryOrderDetailsActivity.collectStatusEvents() {
    activeOrderStatusViewModel.statusEvents.collect(DeliveryOrderDetailsCollector(this, 0))
}
