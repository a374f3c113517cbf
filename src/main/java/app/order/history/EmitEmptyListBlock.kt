/*
 * Publishes an empty list through the view model's refreshEvents from suspending code.
 */
package app.order.history

suspend fun EmitEmptyListBlock(viewModel: OrderHistoryViewModel) {
    viewModel.refreshEvents.emit(emptyList())
}
