package app.driver

/**
 * Emits Unit as a refresh signal with no payload.
 */
suspend fun TransactionHistoryViewModel.refreshEmitter() = events.emit(Unit)
