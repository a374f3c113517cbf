/*
 * Emits one Unit on the details view model's statusEvents to notify its collectors.
 */
package app.delivery

internal suspend fun DeliveryStateEmitter(
    viewModel: DeliveryOrderDetailsViewModel
) {
    viewModel.statusEvents.emit(Unit)
}
