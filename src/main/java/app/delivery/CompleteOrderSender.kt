/*
 * Pushes the request given at construction into the view model's completeOrders flow on each send
 * call.
 */
package app.delivery

import hk.zenrotec.gogodriver.data.order.delivery.CompleteOrderRequestData

class CompleteOrderSender(
    private val viewModel: DeliveryOrderViewModel,
    private val request: CompleteOrderRequestData
) {
    suspend fun send() {
        viewModel.completeOrders.emit(request)
    }
}
