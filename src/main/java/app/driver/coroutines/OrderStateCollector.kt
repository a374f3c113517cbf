/*
 * Collects the view model's regionFlow, which ClaimOrderAction emits to, into a
 * DriverStateCollector tagged 9.
 */
package app.driver.coroutines

class OrderStateCollector(
    private val viewModel: OrderListViewModel
) {
    suspend fun collect() {
        viewModel.regionFlow.collect(
            DriverStateCollector(
                viewModel,
                9
            )
        )
    }
}
