package app.order.ui

import app.flow.EmitDispatcher

// Coroutine: collect from orderRequestRepository.selectedOrderFlow.
@Suppress("LocalVariableName")
private suspend fun collectSelectedOrder(viewModel: OrderStatusViewModel) {
    // Suspends while collecting, and each selected order goes to EmitDispatcher.
    viewModel.orderRequestRepository.selectedOrderFlow.collect(
        EmitDispatcher(
            viewModel,
            20
        )
    )
}
