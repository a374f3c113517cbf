package app.order.ui

internal suspend fun unclaimOrderCoroutine(viewModel: OrderStatusViewModel) {
    try {
      viewModel.orderRequestRepository.unclaimOrder()
    } catch (e: java.lang.Exception) {
        viewModel.exceptionHandler.handleException(e)
    } finally {
      viewModel.isActionInProgress.set(false)
      viewModel.firebasePerformanceTraceConnector.stopTrace("unclaim order")
    }
}
