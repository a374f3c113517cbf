/*
 * Collects the repository's selected order flow into a DeliveryOrderListCollector built with 3,
 * suspending until collection ends.
 */
package app.delivery.orders

class SelectedOrderCollector(private val viewModel: DeliveryOrderListViewModel) {
    suspend fun collectSelectedOrder() {
        viewModel.deliveryOrderRepository.selectedOrder.collect(
            DeliveryOrderListCollector(
                viewModel,
                3
            )
        )
    }
}
