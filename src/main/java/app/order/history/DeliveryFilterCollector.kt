package app.order.history

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while the delivery filter flow emits, passing each value to OrderUpdateCollector with 3.
 */
suspend fun CoroutineScope.DeliveryFilterCollector(
    viewModel: OrderHistoryViewModel
) {
    viewModel.driverRepository2.getDeliveryFilterOptionFlow().collect(
        OrderUpdateCollector(viewModel, 3)
    )
}
