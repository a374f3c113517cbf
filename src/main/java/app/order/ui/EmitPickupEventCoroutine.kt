package app.order.ui

// Coroutine: emit Unit on pickupEvents.
@Suppress("LocalVariableName")
private suspend fun emitPickupEvent(viewModel: OrderViewModel2) {
    // The event carries no payload, so only its arrival matters to subscribers.
    viewModel.pickupEvents.emit(Unit)
}
