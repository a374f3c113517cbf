package app.delivery

class SignatureEmitter(
    private val viewModel: SignatureViewModel2
) {
    /**
     * Emits Unit as a bare signal; the event carries no data.
     */
    suspend fun emit() {
        viewModel.signatureEvents.emit(Unit)
    }
}
