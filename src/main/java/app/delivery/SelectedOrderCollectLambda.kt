package app.delivery

suspend fun selectedOrderCollectLambda(viewModel: DeliveryOrderViewModel) {
    // Suspends while the flow runs; cancelling the calling coroutine stops collection.
    viewModel.orderRepository.getSelectedOrder().collect(OrderStatusCollector(viewModel, 0))
}
