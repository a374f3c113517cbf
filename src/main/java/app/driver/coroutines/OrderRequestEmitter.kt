/*
 * Sends the held order request into the view model's messageFlow from within a suspending emit
 * call.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.data.order.OrderRequest

class OrderRequestEmitter(
    private val viewModel: OrderListViewModel,
    private val request: OrderRequest
) {
    suspend fun emit() {
        viewModel.messageFlow.emit(request)
    }
}
