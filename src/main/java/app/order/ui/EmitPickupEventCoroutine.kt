package app.order.ui

// Coroutine: emit Unit on _pickupEvents.
@Suppress("LocalVariableName")
private suspend fun emitPickupEvent(viewModel: OrderViewModel2) {
    // The event carries no payload, so only its arrival matters to subscribers.
    viewModel._pickupEvents.emit(Unit)
}
