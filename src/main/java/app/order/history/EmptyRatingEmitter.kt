package app.order.history

import android.os.Bundle

private class EmptyRatingEmitter(private val viewModel: CompleteOrderViewModel) {
    suspend fun emit() {
        // The selected order is set before emitting. The empty bundle carries no rating flags.
        viewModel.orderRequestRepository2.setSelectedOrder(viewModel.orderRequest)
        viewModel.orderPicked.emit(Bundle.EMPTY)
    }
}
