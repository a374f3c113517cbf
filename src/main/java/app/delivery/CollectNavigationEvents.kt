/*
 * Collects navigation events from the order-status view model, passing each to a
 * DeliveryOrderDetailsCollector with code 4.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

suspend fun DeliveryOrderDetailsActivity.collectNavigationEvents() {
    activeOrderStatusViewModel.navigationEvents.collect(DeliveryOrderDetailsCollector(this, 4))
}
