/*
 * Pushes the held order request into the view model's assignedFlow; invoke suspends until that
 * emit returns.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.data.order.OrderRequest

class EmitSelectedOrderAction(
    private val viewModel: OrderListViewModel,
    private val request: OrderRequest
) {
    suspend fun invoke() {
        viewModel.assignedFlow.emit(request)
    }
}
