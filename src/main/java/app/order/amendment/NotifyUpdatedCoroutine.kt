/*
 * Emits a navigation event with no payload from the amendment view model.
 */
package app.order.amendment

suspend fun notifyUpdatedCoroutine(
    amendmentViewModel: OrderAmendmentViewModel
) {
    amendmentViewModel.navigationEvents.emit(Unit)
}
