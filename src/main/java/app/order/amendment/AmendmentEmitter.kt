package app.order.amendment

/**
 * Emits the current amendment with its charge as an [AmendmentResult].
 */
suspend fun OrderPriceAmendmentViewModel.emitAmendment() {
    // Needs type set first. calculateCharge yields zero whenever the amendment is disabled.
    queuedEvents.emit(
        AmendmentResult(this.type, calculateCharge(), booleanValue = amendmentEnabled.get())
    )
}
