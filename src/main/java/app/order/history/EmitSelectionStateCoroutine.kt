package app.order.history

internal class EmitSelectionStateCoroutine(
    private val viewModel: OrderHistoryViewModel
) {
    suspend fun execute() {
        // Delivery filter on emits 2, otherwise 0; this never emits 1.
        val selection = if (viewModel.isDeliveryFilterEnabled.get()) 2 else 0
        viewModel.numUpcomingOrder.emit(selection)
    }
}
