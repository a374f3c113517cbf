/*
 * Emits a single Unit on the view model's cancelFlow, then returns.
 */
package app.driver.coroutines

internal class RegionUpdateCollector(private val viewModel: OrderListViewModel) {
    suspend operator fun invoke() {
        viewModel.cancelFlow.emit(Unit)
    }
}
