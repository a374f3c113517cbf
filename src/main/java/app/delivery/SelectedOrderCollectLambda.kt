/*
 * Suspends while collecting the repository's selected order, handing each value to
 * OrderStatusCollector kind 0.
 */
package app.delivery

suspend fun selectedOrderCollectLambda(viewModel: DeliveryOrderViewModel) {
    viewModel.deliveryOrderRepository.selectedOrder.collect(OrderStatusCollector(viewModel, 0))
}
