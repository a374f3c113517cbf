/*
 * Collects the pusher's orderRequestUpdates and passes each one to OrderUpdateCollector with 5.
 */
package app.order.history

import driver.pusher.PusherConnector2

suspend fun TaskFlowCollector(viewModel: OrderHistoryViewModel) {
    (viewModel.pusher as PusherConnector2).orderRequestUpdates.collect(
        OrderUpdateCollector(viewModel, 5)
    )
}
