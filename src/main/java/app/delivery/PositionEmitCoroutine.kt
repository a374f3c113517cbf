/*
 * Emits the given position on the details view model's positionEvent flow.
 */
package app.delivery

private suspend fun positionEmitCoroutine(viewModel: DeliveryOrderDetailsViewModel, position: Int) {
        viewModel.positionEvent.emit(position)
    }
