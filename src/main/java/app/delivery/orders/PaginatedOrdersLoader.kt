/*
 * Fetches one page of orders and merges them into ordersById keyed by id. Later entries with the
 * same id replace earlier ones, and loading is triggered only when the page is non-empty.
 */
package app.delivery.orders

internal suspend fun loadPaginatedOrders(
    viewModel: DeliveryOrderListViewModel,
    page: Int
) {
    try {
        val orders = viewModel.fetchOrders(page).orders
        if (orders.isNotEmpty()) {
            val pairs = orders.map { Pair(it.id, it) }
            viewModel.ordersById.putAll(pairs)
            viewModel.loadIfEligible(true)
        }
    } catch (e: Exception) {
        viewModel.reportUnlessExpired(e)
    } finally {
        // Because this runs in finally, false is emitted after every attempt, whether it
        // succeeded, was empty or failed.
        viewModel.onlineEvents.emit(false)
    }
}
