/*
 * Emits the given order request into the price view model's orderRequestFlow.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.order.OrderRequest

class OrderRequestEmitter(
    private val owner: PriceViewModel,
    private val request: OrderRequest
) {
    suspend operator fun invoke() {
        owner.orderRequestFlow.emit(request)
    }
}
