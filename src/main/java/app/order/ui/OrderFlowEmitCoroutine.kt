package app.order.ui

suspend fun orderFlowEmitCoroutine(viewModel: OrderDetailsViewModel2) {
  // Tracking runs only after emit returns, which may suspend.
  viewModel.flowEvents.emit(Unit)
  val selectedOrder = viewModel.orderRepository.selectedOrder
  viewModel.dataAnalyticsConnector.trackOrderCopyId(selectedOrder)
}
