/*
 * Asks the repository to unclaim the order and routes failures to the exception handler; whatever
 * happens, it clears the in-progress flag and stops the unclaim-order trace.
 */
package app.order.ui

import performance.monitor.AppPerformanceMonitor

internal suspend fun unclaimOrderCoroutine(viewModel: OrderViewModel2) {
    try {
      viewModel.orderRequestRepository2.unclaimOrder()
    } catch (e: java.lang.Exception) {
        viewModel.exceptionHandler.handleException(e)
    } finally {
      viewModel.isActionInProgress.set(false)
      (viewModel.firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("unclaim order")
    }
}
