package app.delivery

class PendingTextEmitter(
    private val viewModel: DeliveryOrderViewModel,
    private val text: String
) {
    /**
     * Forwards the text fixed at construction to pendingText on every call.
     */
    suspend fun emit() {
        viewModel.pendingText.emit(text)
    }
}
