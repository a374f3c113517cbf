/*
 * Suspends while collecting the driver repository's driverStatusFlow, handing each value to a
 * DriverStateCollector tagged 8.
 */
package app.driver.coroutines

class OnlineStatusCollector(
    private val viewModel: OrderListViewModel
) {
    suspend fun collect() {
        viewModel.driverRepository.driverStatusFlow.collect(
            DriverStateCollector(
                viewModel,
                8
            )
        )
    }
}
