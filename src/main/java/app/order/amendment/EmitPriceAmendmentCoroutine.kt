package app.order.amendment

/**
 * Publishes the current amendment to amendmentUpdateEvents, suspending until the flow accepts it.
 */
suspend fun emitPriceAmendmentCoroutine(
    amendmentViewModel: OrderAmendmentViewModel
) {
    amendmentViewModel.amendmentUpdateEvents.emit(amendmentViewModel.amendment)
}
