/*
 * Sends the given flag once to the view model's completeFpsEvents flow.
 */
package app.order.ui

private suspend fun emitBooleanCoroutine(viewModel: OrderViewModel2, enabled: Boolean) {
    viewModel.completeFpsEvents.emit(enabled)
}
