/*
 * Signals closeFlow without suspending; an unread older signal is dropped.
 */
package app.confirmdelivery

suspend fun ConfirmDeliveryViewModel.EmitCloseEvent() {
    closeFlow.emit(Unit)
}
