/*
 * Asks the repository to start driving. On success it clears the busy flags, marks the selected
 * order as DRIVING and emits that state with 0. On failure it clears the busy flags and passes the
 * exception to the handler. The trace is stopped in both cases.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.JourneyState
import performance.monitor.AppPerformanceMonitor

internal suspend fun startDrivingCoroutine(viewModel: OrderViewModel2) {
    try {
        viewModel.orderRequestRepository2.orderStartDriving()

        viewModel.actionRunning.set(false)
        viewModel.isActionInProgress.set(false)

        (viewModel.orderRequestRepository2.selectedOrder as CompleteOrder).journeyState = JourneyState.DRIVING
        viewModel.messageChannel.emit(Pair(JourneyState.DRIVING, 0))

        // Driving state: skip and signature are off, epodNotRequired is on and completion is
        // allowed.
        viewModel.apply {
            skipAvailable.set(false)
            epodNotRequired.set(true)
            signatureVisible.set(false)
            canComplete.set(true)
        }
    } catch (ex: Exception) {
        viewModel.actionRunning.set(false)
        viewModel.isActionInProgress.set(false)
        viewModel.exceptionHandler.handleException(ex)
    } finally {
        (viewModel.firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("start driving")
    }
}
