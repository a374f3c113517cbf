/*
 * Emits one Unit on an item's refreshEvents, which TopUpStateCollector turns into an alert.
 */
package app.topup

class TopUpEmitCollector(private val viewModel: TopUpViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshEvents.emit(Unit)
    }
}
