package app.delivery

class StatusTextEmitter(
    private val viewModel: DeliveryOrderViewModel,
    private val text: String
) {
    /**
     * Forwards the text fixed at construction to statusText on every call.
     */
    suspend fun emit() {
        viewModel.statusText.emit(text)
    }
}
