package app.delivery

suspend fun selectedOrderCollectLambda(viewModel: DeliveryOrderViewModel) {
    // Suspends while the flow runs; cancelling the calling coroutine stops collection.
    viewModel.orderRepository.getSelectedOrder().collect(DeliveryOrderCollector2(viewModel, 0))
}
