package app.driver.ui

class EmitUnitCoroutine(
    private val viewModel: AccountViewModel
) {
    suspend fun run() {
        // This sends one Unit signal. Whether it suspends depends on messageFlow's buffering.
        viewModel.messageFlow.emit(Unit)
    }
}
