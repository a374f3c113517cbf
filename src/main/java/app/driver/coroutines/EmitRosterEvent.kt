/*
 * Emits a single Unit signal on the view model's rosterEvent.
 */
package app.driver.coroutines

suspend fun emitRosterEvent(viewModel: OrderListViewModel) {
    viewModel.rosterEvent.emit(Unit)
}
