package app.earning

class IntervalEmitter(
    private val viewModel: EarningV1ViewModel,
    private val interval: Int,
    private val list: List<Any?>
) {
    suspend fun emit() {
        // Pairs the interval index with its values, the shape EarningLayoutUpdater destructures.
        viewModel.events.emit(interval to list)
    }
}
