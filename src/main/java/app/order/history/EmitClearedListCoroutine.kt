/*
 * Pushes an empty list to every collector of refreshEvents.
 */
package app.order.history

suspend fun emitClearedListCoroutine(viewModel: OrderHistoryViewModel) {
    viewModel.refreshEvents.emit(emptyList())
}
