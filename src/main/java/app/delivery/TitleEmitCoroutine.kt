/*
 * Emits a single Unit event on the view model's updateTitle flow.
 */
package app.delivery

private suspend fun titleEmitCoroutine(viewModel: DeliveryOrderViewModel2) {
        viewModel.updateTitle.emit(Unit)
    }
