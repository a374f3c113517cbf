/*
 * Publishes the amendment's current miscellaneous list on the cart event stream.
 */
package app.order.amendment

suspend fun emitMiscListCoroutine(
    amendmentViewModel: OrderAmendmentViewModel
) {
    amendmentViewModel.cartEvents.emit(amendmentViewModel.amendment.miscellaneous)
}
