package app.order.amendment

class MovingHelpEmitter(
    private val viewModel: MovingHelpViewModel
) {

    suspend fun emit() {
        // Reads selectedMovingHelp when called, so the latest selection is sent.
        viewModel.eventChannel.emit(viewModel.selectedMovingHelp())
    }
}
