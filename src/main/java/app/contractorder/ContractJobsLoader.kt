package app.contractorder

/**
 * Loads the contract jobs and emits them on [ContractedOrderViewModel.contractJobsChannel];
 * failures go to the view model's exception handler.
 */
suspend fun ContractJobsLoader(
    viewModel: ContractedOrderViewModel,
) {
    try {
        val orders = viewModel.deliveryOrderRepository.getContractJobs()
        // Does not suspend; a list emitted while nobody collects is dropped.
        viewModel.contractJobsChannel.emit(orders)
    } catch (e: Exception) {
        viewModel.exceptionHandler.handleException(e)
    }
}
