package app.driver.coroutines

internal class RegionCalloutCollector(private val viewModel: OrderListViewModel) {
    suspend operator fun invoke() {
        // Emits one payload-free signal on closeFlow for each call.
        viewModel.closeFlow.emit(Unit)
    }
}
