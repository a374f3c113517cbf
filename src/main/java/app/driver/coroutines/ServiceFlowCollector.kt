package app.driver.coroutines

import driver.pusher.PusherConnector2

class ServiceFlowCollector(
    private val viewModel: OrderListViewModel
) {
    /**
     * viewModel.pusher must be a PusherConnector2, or the cast throws ClassCastException.
     */
    suspend fun collect() {
        (viewModel.pusher as PusherConnector2).orderRequestUpdates.collect(
            DriverStateCollector(
                viewModel,
                12
            )
        )
    }
}
