/*
 * Collects the pusher's delivery status updates into OrderStatusCollector kind 1. The cast throws
 * if the pusher is not a PusherConnector2.
 */
package app.delivery

import driver.pusher.PusherConnector2

suspend fun sortCollectLambda(viewModel: DeliveryOrderViewModel) {
    (viewModel.pusher as PusherConnector2).deliveryStatusUpdates.collect(OrderStatusCollector(viewModel, 1))
}
