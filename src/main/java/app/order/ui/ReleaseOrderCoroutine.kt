package app.order.ui

class ReleaseOrderCoroutine(private val viewModel: OrderRequestViewModel, private val orderId: String) {
    /**
     * Emits on releaseDoneChannel only after releaseOrder returns; a failure sets isCancelling
     * instead.
     */
    suspend fun invoke() {
        try {
            viewModel.orderRequestRepository2.releaseOrder(viewModel.orderNumber, orderId)
            viewModel.releaseDoneChannel.emit(Unit)
        } catch (exception: Exception) {
            viewModel.exceptionHandler.handleException(exception)
            viewModel.isCancelling.set(true)
        }
    }

}
