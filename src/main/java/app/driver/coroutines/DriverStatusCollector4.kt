package app.driver.coroutines

// Collects the driver status flow; the flow never completes.
suspend fun DriverStatusCollector4(viewModel: OrderListViewModel, enabled: Boolean) {
    // Stop collecting by cancelling the calling coroutine; one handler receives every status.
    viewModel.driverRepository.driverStatusFlow.collect(DriverStatusCollector3(viewModel, enabled, 0))
}
