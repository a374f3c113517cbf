/*
 * Emits the text, then a Unit signal only if a quotation item exists.
 */
package app.order.ui

private suspend fun emitTextAndUnitCoroutine(viewModel: PriceViewModel, text: String) {
    viewModel.textEvents.emit(text)
    if (viewModel.hasQuotationItem()) {
        viewModel.unitEvents.emit(Unit)
    }
}
