package app.driver.coroutines

import driver.pusher.PusherConnector

class ServiceFlowCollector(
    private val viewModel: OrderListViewModel
) {
    /**
     * viewModel.pusher must be a PusherConnector, or the cast throws ClassCastException.
     */
    suspend fun collect() {
        (viewModel.pusher as PusherConnector).paymentSettledUpdates.collect(
            DriverStateCollector(
                viewModel,
                12
            )
        )
    }
}
