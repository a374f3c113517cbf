/*
 * Completes an order paid by FPS. It submits the price amendment together with the completion,
 * records revenue, ends the chat and closes the order's channel, then marks the selected order
 * completed and updates the screen. An error other than cancellation goes to the exception
 * handler. In every case the performance trace is stopped and both running flags end false.
 */
package app.order.ui

import hk.zenrotec.gogodriver.R
import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.data.net.models.PriceAmendment
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogovanchat.ChatInterface
import performance.monitor.AppPerformanceMonitor
import analytics.AnalyticsTracker
import analytics.ChatInterfaceConnector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class FpsOrderCompletion(
    private val viewModel: OrderViewModel2,
    private val amendment: PriceAmendment?,
    private val order: CompleteOrder
) {
    suspend fun run() {
        try {
            viewModel.orderRequestRepository2.submitOrderPriceAmendmentAndComplete(amendment)
            (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackRevenue(order)
            // Chat is ended only when the chat connector can call the chat interface.
            if ((viewModel.chatInterfaceConnector as ChatInterfaceConnector).initialized) {
                ChatInterface.endChat()
            }
            val userId = order.clientDetails.userId
            // Without a client user id there is no user to name for the channel, so closing it is
            // skipped.
            if (userId != null) {
                if ((viewModel.chatInterfaceConnector as ChatInterfaceConnector).initialized) {
                    ChatInterface.deactivateChannel(order.id, userId.toString())
                }
            }
            // If selectedOrder is not a CompleteOrder this cast throws, and the Exception branch
            // below handles it like a failed submit.
            val selectedOrder = viewModel.orderRequestRepository2.selectedOrder as CompleteOrder
            selectedOrder.status = OrderStatus.COMPLETED
            viewModel.isPickupDone.set(true)
            viewModel.titleText.set(R.string.order_details_order_completion_title)
            // The completed event is emitted in its own coroutine, so run() returns without waiting.
            viewModel.viewModelScope.launch {
                viewModel.emitCompletedEvents()
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it must be rethrown here before the
            // general branch swallows it and the coroutine no longer ends as cancelled.
            throw e
        } catch (e: Exception) {
            viewModel.actionRunning.set(false)
            viewModel.isActionInProgress.set(false)
            viewModel.exceptionHandler.handleException(e)
        } finally {
            (viewModel.firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("order completed with FPS")
            viewModel.actionRunning.set(false)
            viewModel.isActionInProgress.set(false)
        }
    }
}
