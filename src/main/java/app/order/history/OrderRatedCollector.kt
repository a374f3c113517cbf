/*
 * Forwards each orderRatedFlow value to an EmitDispatcher built with argument 1; run() returns
 * only when that flow completes.
 */
package app.order.history

import app.flow.EmitDispatcher

class OrderRatedCollector(private val viewModel: CompleteOrderViewModel) {
    suspend fun run() {
        viewModel.orderRequestRepository2.orderRatedFlow
            .collect(
                EmitDispatcher(viewModel, 1)
            )
    }
}
