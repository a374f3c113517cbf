/*
 * Claims the view model's order request through the repository and reports the outcome on the root
 * model's regionFlow as an OrderPickedMessage. A success message carries firstTime true, and a
 * failure message carries firstTime false with a message chosen from the exception. Any Exception
 * thrown in the try goes to the catch, including one from the success emit.
 */
package app.binding

import hk.zenrotec.gogodriver.data.net.error.ApiMessageException
import hk.zenrotec.gogodriver.data.order.OrderStatus

suspend fun claimOrderSuspend(viewModel: OrderItemViewModel) {
    try {
        viewModel.rootViewModel.orderRequestRepository.claimOrder(viewModel.orderRequest.uuid)
        viewModel.rootViewModel.regionFlow.emit(
            OrderPickedMessage(
                isSuccess = true,
                errorMessage = "",
                order = viewModel.orderRequest,
                isClaimOrder = viewModel.isClaimOrder,
                isFailByOrderAccept = viewModel.isFailByOrderAccept,
                firstTime = true
            )
        )
    } catch (e: Exception) {
        val errMsg = when {
            // A "need_premium_van" error sends a signal on requestFlow and yields null, so no
            // failure message is emitted below.
            e is ApiMessageException && e.errorMessage == "need_premium_van" -> {
                viewModel.rootViewModel.requestFlow.emit(Unit)
                null
            }
            (e as? ApiMessageException)?.errorMessage == "order_gone" -> {
                // An "order_gone" error marks the order as picked and refreshes it, and its empty
                // string still produces a failure message.
                viewModel.orderRequest.status = OrderStatus.PICKED
                viewModel.rootViewModel.refreshAction(viewModel.orderRequest)
                ""
            }
            else -> {

                val premium = viewModel.orderRequest.premiumServiceAmount ?: 0
                viewModel.rootViewModel.exceptionHandler.handleException(
                    e,
                    viewModel.orderRequest,
                    premium
                )
            }
        }

        errMsg?.let {
            viewModel.rootViewModel.regionFlow.emit(
                OrderPickedMessage(
                    isSuccess = false,
                    errorMessage = it,
                    order = viewModel.orderRequest,
                    isClaimOrder = viewModel.isClaimOrder,
                    isFailByOrderAccept = viewModel.isFailByOrderAccept,
                    firstTime = false
                )
            )
        }
    } finally {
        // These run after both success and failure, so both flags are cleared whatever the claim's
        // outcome.
        viewModel.isLoading2.set(false)
        viewModel.isActionInProgress.set(false)
    }
}
