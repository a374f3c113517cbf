package app.binding

/**
 * Makes an immediate order row the list's active order: the row is emitted to the root view
 * model's activeOrderFlow, whose collector loads the order, and it is marked submitting once the
 * emit returns. The booking rows' counterpart is loadingStateCollector.
 */
class MarkLoadedCoroutine(private val viewModel: OrderItemViewModel) {
    suspend operator fun invoke() {
        viewModel.rootViewModel.activeOrderFlow.emit(viewModel)
        viewModel.isSubmitting.set(true)
    }
}
