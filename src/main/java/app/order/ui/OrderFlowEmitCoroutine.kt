/*
 * Emits an empty flow event, then passes the selected order, which must not be null, to
 * trackOrderCopyId.
 */
package app.order.ui

import analytics.AnalyticsTracker

suspend fun orderFlowEmitCoroutine(viewModel: PriceViewModel) {
  viewModel.flowEvents.emit(Unit)
  val selectedOrder = viewModel.orderRequestRepository2.selectedOrder
  (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackOrderCopyId(selectedOrder!!)
}
