/*
 * Emits an empty event on errorEvents2, suspending until emit returns.
 */
package app.order.ui

suspend fun emitReleaseEvent(viewModel: EpodSubmitViewModel) {
  viewModel.errorEvents2.emit(Unit)
}
