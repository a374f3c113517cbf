/*
 * Feeds every driver status from the repository into DriverStateCollector kind 0.
 */
package app.driver.coroutines

class DriverStatusCollector(
    private val viewModel: OrderListViewModel
) {
    suspend fun collect() {
        viewModel.driverRepository.driverStatusFlow.collect(DriverStateCollector(viewModel, 0))
    }
}
