/*
 * Claims an order by id through the view model's repository, stores the returned order as the
 * selected one, then emits a success OrderPickedMessage carrying it on regionFlow.
 */
package app.driver.coroutines

import app.binding.OrderPickedMessage
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException

class ClaimOrderAction(
    private val viewModel: OrderListViewModel,
    private val orderId: String
) {
    suspend fun invoke() {
        val orderRequestRepository = viewModel.orderRequestRepository
        try {
            // If claimOrder throws, nothing is selected and no message is emitted; control goes
            // straight to the catch block.
            val order = orderRequestRepository.claimOrder(orderId)
            orderRequestRepository.setSelectedOrder(order)
            viewModel.regionFlow.emit(
                OrderPickedMessage(
                    true,
                    "",
                    order,
                    0,
                    0,
                    false,
                    null
                )
            )
        } catch (e: Exception) {
            // Orders that are gone or no longer bookable are not reported as errors
            val messageCode = (e as? ApiMessageException)?.errorMessage
            // Exceptions that are not ApiMessageException give a null code, so they always reach
            // handleLoadError.
            if (messageCode != "order_gone" && messageCode != "not_booking_order") {
                OrderListViewModel.handleLoadError(viewModel, e)
            }
        }
    }
}
