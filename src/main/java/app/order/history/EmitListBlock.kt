/*
 * Forwards the given list unchanged to the view model's refreshEvents.
 */
package app.order.history

suspend fun EmitListBlock(viewModel: OrderHistoryViewModel, list: List<Any?>) {
    viewModel.refreshEvents.emit(list)
}
