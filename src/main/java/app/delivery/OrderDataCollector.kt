/*
 * Feeds pusher delivery status updates into a non-zero-kind status collector until the coroutine
 * is cancelled.
 */
package app.delivery

import driver.pusher.PusherConnector2

internal class OrderDataCollector(val viewModel: DeliveryOrderViewModel) {
    suspend operator fun invoke(): Nothing = (viewModel.pusher as PusherConnector2).deliveryStatusUpdates.collect(
        OrderStatusCollector(viewModel, 1)
    )
}
