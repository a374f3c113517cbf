/*
 * Suspends while collecting the view model's orderEmitFlow into a DriverStateCollector tagged 11.
 */
package app.driver.coroutines

class QueueStateCollector(
    private val viewModel: OrderListViewModel
) {
    suspend fun collect() {
        viewModel.orderEmitFlow.collect(
            DriverStateCollector(
                viewModel,
                11
            )
        )
    }
}
