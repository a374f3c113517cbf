/*
 * Confirms the current order through orderRequestRepository2. On success it records analytics for
 * a non-null order, clears both running flags, marks pickup and drop-off done, raises the photo
 * prompt and emits a confirm event in a separate coroutine. Any exception from these steps goes to
 * handleConfirmFailure. The "confirm order" performance trace is stopped in every outcome once the
 * try is entered.
 */
package app.order.ui

import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.OrderRequest
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import performance.monitor.AppPerformanceMonitor

internal suspend fun OrderViewModel2.confirmOrderContinuation(orderRequest: BaseOrder?) {

    val performanceTrace = this.firebasePerformanceTraceConnector as AppPerformanceMonitor

    try {
        try {
            orderRequestRepository2.confirmOrder()

            orderRequest?.also {
                (dataAnalyticsConnector as AnalyticsTracker).trackOrderRequestAccepted(it)
            }

            this.actionRunning.set(false)
            this.isActionInProgress.set(false)
            this.isPickupDone.set(true)
            this.isDropOffDone.set(true)

            showPhotoPrompt.set(true)

            // The confirm event is emitted in its own viewModelScope coroutine, so this function
            // and the trace stop do not wait for it.
            viewModelScope.launch {
                emitUnitCoroutine(this@confirmOrderContinuation)
            }
        } catch (e: Exception) {
            // A failure at any step before the launch leaves the later flags as they were;
            // handleConfirmFailure resets only the two running flags.
            handleConfirmFailure(e, orderRequest)
        }
    } finally {
        performanceTrace.stopTrace("confirm order")
    }

}

private suspend fun OrderViewModel2.handleConfirmFailure(e: Exception, orderRequest: BaseOrder?) {

    this.actionRunning.set(false)
    this.isActionInProgress.set(false)

    // The "need_premium_van" API error only sets needsReceipt and skips the general
    // exceptionHandler.
    if ((e as? ApiMessageException)?.errorMessage == "need_premium_van") {
        needsReceipt.set(true)
        return
    }

    // The order is passed on only when it is an OrderRequest; otherwise req is null and the
    // premium amount falls back to 0.
    val req = orderRequest as? OrderRequest
    exceptionHandler.handleException(
        e,
        req,
        req?.premiumServiceAmount ?: 0,
    )
}
