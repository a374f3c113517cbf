package app.order.ui

internal suspend fun unclaimOrderCoroutine(viewModel: OrderViewModel2) {
    try {
      viewModel.orderRequestRepository2.unclaimOrder()
    } catch (e: java.lang.Exception) {
        viewModel.exceptionHandler.handleException(e)
    } finally {
      viewModel.isActionInProgress.set(false)
      viewModel.firebasePerformanceTraceConnector.stopTrace("unclaim order")
    }
}
