/*
 * Emits a single Unit event on the view model's updateDefaultContent flow.
 */
package app.delivery

private suspend fun contentEmitCoroutine(viewModel: DeliveryOrderViewModel2) {
        viewModel.updateDefaultContent.emit(Unit)
    }
