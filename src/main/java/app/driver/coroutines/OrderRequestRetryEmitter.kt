/*
 * Emits the held order request on messageFlow, the same flow and the same action as
 * OrderRequestEmitter.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.data.order.OrderRequest

class OrderRequestRetryEmitter(
    private val viewModel: OrderListViewModel,
    private val request: OrderRequest
) {
    suspend fun emit() {
        viewModel.messageFlow.emit(request)
    }
}
