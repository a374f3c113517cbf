/*
 * Sends a single Unit signal on the view model's scrollEvents flow.
 */
package app.delivery.orders

internal suspend fun emitScrollSignal(viewModel: DeliveryOrderListViewModel) {
    viewModel.scrollEvents.emit(Unit)
}
