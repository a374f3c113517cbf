package app.order.ui

// Coroutine: emit Unit on _notifyEvents.
@Suppress("LocalVariableName")
private suspend fun emitNotifyEvent(viewModel: PriceViewModel) {
    // A bare Unit signal goes out, and no payload travels with it.
    viewModel._notifyEvents.emit(Unit)
}
