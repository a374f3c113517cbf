package app.order.ui

/**
 * Emits Unit to the view model's trigger flow.
 */
class ViewModelEmitter(private val viewModel: OrderViewModel2) {
    /**
     * Suspends for as long as the emit does. Unit carries no data, so collectors react only to the
     * emission itself.
     */
    suspend fun run() {
        viewModel.triggerEvents.emit(Unit)
    }
}
