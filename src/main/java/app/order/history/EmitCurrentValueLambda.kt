package app.order.history

suspend fun OrderHistoryViewModel.emitCurrentValue() {
    // A null filter value returns without emitting any scroll event.
    val range = recordFilterField.value as CalendarRange? ?: return
    scrollToTopEvents.emit(range)
}
