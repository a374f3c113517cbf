package app.driver.coroutines

// Collects the driver status flow; the flow never completes.
suspend fun collectDriverStatusChanges(viewModel: OrderListViewModel, enabled: Boolean) {
    // Stop collecting by cancelling the calling coroutine; one handler receives every status.
    viewModel.driverRepository.driverStatusFlow.collect(StatusAndPickupCodeCollector(viewModel, enabled, 0))
}
