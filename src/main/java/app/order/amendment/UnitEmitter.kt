package app.order.amendment

suspend fun emitUnit(viewModel: AmendmentViewModel2) {
    // The event carries no data; collectors react only to its arrival.
    viewModel.removeNetFlow.emit(Unit)
}
