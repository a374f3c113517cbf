/*
 * Sends a single Unit signal to the view model's confirmEvents flow.
 */
package app.order.ui

internal suspend fun emitUnitCoroutine(viewModel: OrderViewModel2) {
    viewModel.confirmEvents.emit(Unit)
}
