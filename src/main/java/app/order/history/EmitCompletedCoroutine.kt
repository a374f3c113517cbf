package app.order.history

internal class EmitCompletedCoroutine(
    private val viewModel: CompletedDeliveryOrderItemViewModel
) {
    suspend fun execute() {
        // Carries no payload; collectors learn only that return info was clicked.
        viewModel.returnInfoClicked.emit(Unit)
    }
}
