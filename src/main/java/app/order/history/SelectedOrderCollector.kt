package app.order.history

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SelectedOrderCollector(viewModel: OrderHistoryViewModel) {
    // Suspends while the selected-order flow emits, handing each value to OrderUpdateCollector with 4.
    viewModel.deliveryOrderRepository.selectedOrder.collect(
        OrderUpdateCollector(viewModel, 4)
    )
}
