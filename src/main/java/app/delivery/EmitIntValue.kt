package app.delivery

suspend fun DeliveryOrderViewModel.emitIntValue(value: Int) {
    // Suspends the caller for as long as intFlow's emit suspends.
    intFlow.emit(value)
}
