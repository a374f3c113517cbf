package app.order.history

/**
 * Sends Unit on errorEvents; the type 1 collector then opens the account screen.
 */
suspend fun emitRefreshSignalCoroutine(viewModel: OrderHistoryViewModel) {
    viewModel.errorEvents.emit(Unit)
}
