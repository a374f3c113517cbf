package app.delivery

class ErrorTextEmitter(
    private val viewModel: DeliveryOrderViewModel,
    private val text: String
) {
    /**
     * Forwards the text fixed at construction to errorText on every call.
     */
    suspend fun emit() {
        viewModel.errorText.emit(text)
    }
}
