/*
 * Feeds every selected-order value into an EmitDispatcher built with the view model and code 20,
 * suspending while the flow runs.
 */
package app.order.ui

import app.flow.EmitDispatcher

// Coroutine: collect from orderRequestRepository.selectedOrderFlow.
@Suppress("LocalVariableName")
private suspend fun collectSelectedOrder(viewModel: OrderViewModel2) {
    viewModel.orderRequestRepository2.selectedOrderFlow.collect(
        EmitDispatcher(
            viewModel,
            20
        )
    )
}
