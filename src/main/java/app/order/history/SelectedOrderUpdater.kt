package app.order.history

import android.os.Bundle

class SelectedOrderUpdater(
    private val viewModel: CompleteOrderViewModel,
    private val bundle: Bundle
) {
    suspend fun run() {
        // The selection is stored before orderPicked fires, so collectors see order4 already
        // selected.
        viewModel.orderRequestRepository2.setSelectedOrder(viewModel.order4)
        viewModel.orderPicked.emit(bundle)
    }
}
