/*
 * Emits the selected order's id to refreshEvents, or 0 when no order is selected.
 */
package app.order.ui

class SelectedOrderIdEmitter(private val viewModel: OrderViewModel2) {
    suspend fun emitSelectedOrderId() {
        viewModel.refreshEvents.emit(viewModel.orderRequestRepository2.selectedOrder?.id ?: 0)
    }
}
