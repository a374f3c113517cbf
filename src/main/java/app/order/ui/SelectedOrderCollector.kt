/*
 * Collects the repository's selectedOrderFlow into an EmitDispatcher for the view model with code
 * 21, and never returns normally.
 */
package app.order.ui

import app.flow.EmitDispatcher

public class SelectedOrderCollector(
    private val viewModel: OrderRequestViewModel
) {
    public suspend fun collectSelectedOrders(): Nothing =
        viewModel.orderRequestRepository2.selectedOrderFlow.collect(
            EmitDispatcher(viewModel, 21)
        )
}
