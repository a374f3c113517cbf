/*
 * Emits the caller's integer unchanged into the view model's filterFlow.
 */
package app.driver.coroutines

suspend fun emitAnchorTab(viewModel: OrderListViewModel, value: Int) {
    viewModel.filterFlow.emit(value)
}
