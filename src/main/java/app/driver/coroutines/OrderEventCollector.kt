/*
 * Collects the view model's activeOrderFlow into a DriverStateCollector tagged 10, suspending
 * while collection runs.
 */
package app.driver.coroutines

class OrderEventCollector(
    private val viewModel: OrderListViewModel
) {
    suspend fun collect() {
        viewModel.activeOrderFlow.collect(
            DriverStateCollector(viewModel, 10)
        )
    }
}
