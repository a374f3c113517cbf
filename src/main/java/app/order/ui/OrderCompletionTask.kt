/*
 * Submits the optional price amendment and completes the order, then tracks revenue. When chat is
 * initialized, it ends the chat and, if the client has a user id, deactivates that client's
 * channel. It then clears both action flags, marks the repository's selected order completed with
 * the delivered title, and launches the receipt status emission. On failure it clears the same
 * flags, sends a not-enough-credit error to serverConfigContinuation and any other error to the
 * exception handler; the performance trace is stopped on every path.
 */
package app.order.ui

import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.error.DriverNotEnoughCreditException
import hk.zenrotec.gogodriver.data.net.models.PriceAmendment
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogovanchat.ChatInterface
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import performance.monitor.AppPerformanceMonitor

internal suspend fun completeOrder(
    owner: OrderViewModel2,
    amendment: PriceAmendment?,
    order: CompleteOrder
) {
  try {
    owner.orderRequestRepository2.submitOrderPriceAmendmentAndComplete(amendment)
    (owner.dataAnalyticsConnector as AnalyticsTracker).trackRevenue(order)

    if (owner.chatInterfaceConnector.initialized) ChatInterface.endChat()

    val orderId = order.id
    order.clientDetails.userId?.let {
      val clientUserId = it.toString()
      if (owner.chatInterfaceConnector.initialized)
          ChatInterface.deactivateChannel(orderId, clientUserId)
    }

    owner.actionRunning.set(false)
    owner.isActionInProgress.set(false)

    // The status is set on the repository's selected order, not on the order passed in.
    val selectedOrder = owner.orderRequestRepository2.selectedOrder as CompleteOrder
    selectedOrder.apply {
      status = OrderStatus.COMPLETED
      owner.isPickupDone.set(true)
      owner.titleText.set(R.string.delivered)
      owner.viewModelScope.launch { emitReceiptStatus(selectedOrder, owner) }
    }
  } catch (e: Exception) {
    owner.actionRunning.set(false)
    owner.isActionInProgress.set(false)
    if (e is DriverNotEnoughCreditException) {
      owner.viewModelScope.launch { owner.serverConfigContinuation(e) }
    } else {
      owner.exceptionHandler.handleException(e)
    }
  } finally {
    (owner.firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("order completed")
  }
}
