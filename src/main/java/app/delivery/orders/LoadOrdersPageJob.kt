/*
 * Fetches page 1 of orders, replaces the cached order map with them and calls
 * loadIfEligible(true); failures are handled and reported, not thrown. The map is cleared only
 * after the fetch succeeds, so a failed fetch keeps the old orders.
 */
package app.delivery.orders

internal class LoadOrdersPageJob(private val viewModel: DeliveryOrderListViewModel) {
    internal suspend fun run() {
        try {
            try {
                val orders = viewModel.fetchOrders(1).orders
                viewModel.ordersById.run {
                    clear()

                    // The map is still empty while filterEvents is emitted.
                    viewModel.filterEvents.emit(Unit)

                    putAll(orders.map { it.id to it })
                }
                viewModel.loadIfEligible(true)
            } catch (exc: Exception) {
                viewModel.handleNetworkError(exc)
                viewModel.reportUnlessExpired(exc)
            }
        } finally {
            // Runs after success or failure.
            viewModel.listening = false
            viewModel.onlineEvents.emit(false)
            viewModel.requestOrderStatusUpdate()
        }
    }
}
