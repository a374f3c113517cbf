package app.delivery

class RefreshEmitter(
    private val viewModel: SignatureViewModel2
) {
    /**
     * Emits Unit as a bare signal; the event carries no data.
     */
    suspend fun emit() {
        viewModel.refreshEvents.emit(Unit)
    }
}
