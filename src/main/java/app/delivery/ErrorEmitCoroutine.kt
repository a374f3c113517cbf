/*
 * Emits a single Unit event on the details view model's errorEvent flow.
 */
package app.delivery

private suspend fun errorEmitCoroutine(viewModel: DeliveryOrderDetailsViewModel) {
        viewModel.errorEvent.emit(Unit)
    }
