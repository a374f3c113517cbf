/*
 * Forwards each delivery status update from the view model's pusher to a
 * DeliveryOrderListCollector.
 */
package app.delivery.orders

import driver.pusher.PusherConnector2

class DriverStateFlowCollector(
    private val viewModel: DeliveryOrderListViewModel
) {

    /**
     * Requires the pusher to be a PusherConnector2, or the cast throws ClassCastException.
     */
    suspend fun collect() {
        (viewModel.pusher as PusherConnector2).deliveryStatusUpdates.collect(
            DeliveryOrderListCollector(
                viewModel,
                11
            )
        )
    }
}
