/*
 * Collects completed orders from the delivery view model into a DeliveryOrderDetailsCollector with
 * code 2.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

suspend fun DeliveryOrderDetailsActivity.collectCompleteOrders() {
    deliveryViewModel.completeOrders.collect(DeliveryOrderDetailsCollector(this, 2))
}
