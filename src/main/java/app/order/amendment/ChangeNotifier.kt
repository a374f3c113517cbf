package app.order.amendment

class ChangeNotifier(private val viewModel: NumberListAmendmentViewModel) {

    suspend fun notifyChange() {
        // Never suspends, because refreshEvents drops the oldest pending signal when full.
        viewModel.refreshEvents.emit(Unit)
    }
}
