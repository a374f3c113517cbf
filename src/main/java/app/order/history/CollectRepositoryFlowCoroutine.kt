/*
 * Feeds the pusher's order status updates to an OrderUpdateCollector; the cast requires a
 * PusherConnector2.
 */
package app.order.history

import driver.pusher.PusherConnector2

suspend fun collectRepositoryFlowCoroutine(viewModel: OrderHistoryViewModel) {
    (viewModel.pusher as PusherConnector2).orderStatusUpdates.collect(
        OrderUpdateCollector(viewModel, 2)
    )
}
