package app.order.amendment

/**
 * Requests an amendment preview, always passing true.
 */
suspend fun refreshCoroutine(
    amendmentViewModel: OrderAmendmentViewModel
) {
    amendmentViewModel.previewAmendment(true)
}
