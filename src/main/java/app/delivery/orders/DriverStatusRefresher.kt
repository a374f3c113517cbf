package app.delivery.orders

class DriverStatusRefresher(private val viewModel: DeliveryOrderListViewModel) {
    /**
     * Same flow as OnlineRefreshCollector, but passes 5 instead of 4.
     */
    suspend fun refreshDriverStatus() {
        viewModel.driverRepository.driverStatusFlow.collect(
            DeliveryOrderListCollector(
                viewModel,
                5
            )
        )
    }
}
