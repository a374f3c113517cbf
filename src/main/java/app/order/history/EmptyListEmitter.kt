/*
 * Emits an empty list on the history view model's refreshEvents.
 */
package app.order.history

private class EmptyListEmitter(private val viewModel: OrderHistoryViewModel) {
    suspend fun emit() {
        viewModel.refreshEvents.emit(emptyList())
    }
}
