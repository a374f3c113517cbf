/*
 * Collects cancel events from the delegated details view model, passing each to a
 * DeliveryOrderDetailsCollector with code 1.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

suspend fun DeliveryOrderDetailsActivity.collectCancelEvents() {
    detailsViewModelDelegate.value.cancelEvents.collect(
        DeliveryOrderDetailsCollector(this, 1)
    )
}
