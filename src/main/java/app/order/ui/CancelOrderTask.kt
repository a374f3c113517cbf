package app.order.ui

class CancelOrderTask(
    private val viewModel: OrderRequestViewModel,
    private val orderId: String
) {

    suspend fun cancel() {
        viewModel.run {
            // The order is dismissed only after the cancel call returns. On failure the error is
            // handled and refreshing is set instead.
            try {
                orderRequestRepository2.cancelOrder(viewModel.pendingOrderId, orderId)
                dismissChannel.emit(Unit)
            } catch (throwable: Exception) {
                exceptionHandler.handleException(throwable)
                isRefreshing.set(true)
            }
        }
    }

}
