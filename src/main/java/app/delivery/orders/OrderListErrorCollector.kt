/*
 * Suspends while passing the view model's error events to a DeliveryOrderListCollector.
 */
package app.delivery.orders

class OrderListErrorCollector(
    private val viewModel: DeliveryOrderListViewModel
) {

    suspend fun collect() {
        viewModel.errorEvents.collect(DeliveryOrderListCollector(viewModel, 10))
    }
}
