/*
 * Emits one Unit on the view model's regionFlow; emit may suspend.
 */
package app.driver.coroutines

private suspend fun emitPickOrderSignal(viewModel: OrderListViewModel) {
    viewModel.regionFlow.emit(Unit)
}
