/*
 * Feeds the pusher's delivery order updates to a DeliveryOrderListCollector built with 2; a pusher
 * that isn't a PusherConnector2 throws ClassCastException.
 */
package app.delivery.orders

import driver.pusher.PusherConnector2

class OrderListCollector(private val viewModel: DeliveryOrderListViewModel) {
    suspend fun emitDeliveryOrders() {
        (viewModel.pusher as PusherConnector2).deliveryOrderUpdates.collect(
            DeliveryOrderListCollector(
                viewModel,
                2
            )
        )
    }
}
