package app.order.ui

/**
 * Emits Unit on unitFlow, a signal that carries no data.
 */
suspend fun OrderDetailsViewModel2.emitUnitSuspend() = unitFlow.emit(Unit)
