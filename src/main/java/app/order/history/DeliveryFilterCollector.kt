package app.order.history

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while the delivery filter flow emits, passing each value to FilterCollector with 3.
 */
suspend fun CoroutineScope.DeliveryFilterCollector(
    viewModel: OrderHistoryViewModel
) {
    viewModel.driverRepository.getDeliveryFilterOptionFlow().collect(
        FilterCollector(viewModel, 3)
    )
}
