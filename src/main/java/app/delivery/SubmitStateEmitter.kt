/*
 * Emits one Unit on the view model's scanEvents to notify its collectors.
 */
package app.delivery

internal suspend fun SubmitStateEmitter(viewModel: DeliveryOrderViewModel) {
    viewModel.scanEvents.emit(Unit)
}
