package app.delivery.orders

class PickOrderFlowCollector2(
    private val viewModel: DeliveryOrderListViewModel
) {

    /**
     * Suspends the calling coroutine for as long as errorEvents is being collected.
     */
    suspend fun collect() {
        viewModel.errorEvents.collect(DriverStatusCollector2(viewModel, 10))
    }
}
