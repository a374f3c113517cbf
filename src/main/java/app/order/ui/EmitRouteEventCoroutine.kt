package app.order.ui

// Coroutine: emit Unit on _routeEvents.
@Suppress("LocalVariableName")
private suspend fun emitRouteEvent(viewModel: PriceViewModel) {
    // Unit carries no data, so subscribers react only to the event arriving.
    viewModel._routeEvents.emit(Unit)
}
