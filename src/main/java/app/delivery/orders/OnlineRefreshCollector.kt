/*
 * Collects the repository's driver status flow into a DeliveryOrderListCollector built with 4,
 * suspending until collection ends.
 */
package app.delivery.orders

class OnlineRefreshCollector(private val viewModel: DeliveryOrderListViewModel) {
    suspend fun collectDriverStatus() {
        viewModel.driverRepository.driverStatusFlow.collect(
            DeliveryOrderListCollector(
                viewModel,
                4
            )
        )
    }
}
