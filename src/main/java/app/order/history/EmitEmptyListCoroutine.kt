/*
 * Sends an empty list through the view model's refreshEvents flow.
 */
package app.order.history

suspend fun emitEmptyListCoroutine(viewModel: OrderHistoryViewModel) {
    viewModel.refreshEvents.emit(emptyList())
}
