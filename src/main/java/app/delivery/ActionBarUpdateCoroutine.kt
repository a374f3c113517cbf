/*
 * Emits a single Unit event on the view model's updateActionBar flow.
 */
package app.delivery

private suspend fun actionBarUpdateCoroutine(viewModel: DeliveryOrderViewModel2) {
        viewModel.updateActionBar.emit(Unit)
    }
