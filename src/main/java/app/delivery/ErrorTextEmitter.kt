package app.delivery

class ErrorTextEmitter(
    private val viewModel: DeliveryOrderViewModel,
    private val text: String
) {
    /**
     * Forwards the text fixed at construction to whatsappMessageEvents (the number to message) on every call.
     */
    suspend fun emit() {
        viewModel.whatsappMessageEvents.emit(text)
    }
}
