/*
 * Reports that the order is arriving and, on success, shows the arrived status and clears the
 * arrival detail; any exception goes to exceptionHandler instead.
 */
package app.order.ui

import hk.zenrotec.gogodriver.R
import performance.monitor.AppPerformanceMonitor

internal class OrderArrivingJob(private val viewModel: OrderViewModel2) {
    suspend fun run() = viewModel.run {
        try {
            orderRequestRepository2.orderArriving()
            actionRunning.set(false)
            isActionInProgress.set(false)
            stringResolver.set(R.string.order_status_order_arrived_no_lowercase)
            arrivalDetail = ""
            stringResolver.notifyChange()
            canComplete.set(false)
        } catch (e: Exception) {
            // Both busy flags are also cleared on failure, so the action does not stay marked as
            // running.
            actionRunning.set(false)
            isActionInProgress.set(false)
            exceptionHandler.handleException(e)
        } finally {
            (firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("order arriving")
        }
    }
}
