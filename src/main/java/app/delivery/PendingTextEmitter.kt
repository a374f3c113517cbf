package app.delivery

class PendingTextEmitter(
    private val viewModel: DeliveryOrderViewModel,
    private val text: String
) {
    /**
     * Forwards the text fixed at construction to contactEvents (the drop-off number to dial) on every call.
     */
    suspend fun emit() {
        viewModel.contactEvents.emit(text)
    }
}
