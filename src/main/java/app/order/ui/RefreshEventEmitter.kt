/*
 * Emits an empty event on arrivedEvents, suspending until emit returns.
 */
package app.order.ui

suspend fun emitRefreshEvent(viewModel: OrderViewModel2) {
  viewModel.arrivedEvents.emit(Unit)
}
