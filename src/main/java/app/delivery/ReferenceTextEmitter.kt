package app.delivery

class ReferenceTextEmitter(
    private val viewModel: DeliveryOrderViewModel,
    private val text: String
) {
    /**
     * Forwards the text fixed at construction to referenceText on every call.
     */
    suspend fun emit() {
        viewModel.referenceText.emit(text)
    }
}
