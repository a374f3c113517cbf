package app.order.history

import android.os.Bundle

class SelectedOrderUpdater(
    private val viewModel: CompleteOrderViewModel,
    private val bundle: Bundle
) {
    suspend fun run() {
        // The selection is stored before orderPicked fires, so collectors see the order already
        // selected.
        viewModel.orderRequestRepository2.setSelectedOrder(viewModel.orderRequest)
        viewModel.orderPicked.emit(bundle)
    }
}
