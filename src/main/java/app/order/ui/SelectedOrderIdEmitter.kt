package app.order.ui

class SelectedOrderIdEmitter(private val viewModel: OrderStatusViewModel) {
    suspend fun emitSelectedOrderId() {
        // With no selected order, 0 is emitted in place of an id.
        viewModel.refreshEvents.emit(viewModel.orderRequestRepository.selectedOrder?.id ?: 0)
    }
}
