package app.delivery.orders

class DriverStatusRefresher(private val viewModel: DeliveryOrderListViewModel) {
    /**
     * Same flow as DriverStatusCollector3, but passes 5 instead of 4.
     */
    suspend fun refreshDriverStatus() {
        viewModel.driverRepository.driverStatusFlow.collect(
            DriverStatusCollector2(
                viewModel,
                5
            )
        )
    }
}
