package app.delivery.orders

class DriverStatusCollector3(private val viewModel: DeliveryOrderListViewModel) {
    /**
     * Suspends until driverStatusFlow completes, handing each status to the collector.
     */
    suspend fun collectDriverStatus() {
        viewModel.driverRepository.driverStatusFlow.collect(
            DriverStatusCollector2(
                viewModel,
                4
            )
        )
    }
}
