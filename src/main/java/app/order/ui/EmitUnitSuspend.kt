/*
 * Emits Unit into unitFlow as a signal and suspends until the flow accepts it.
 */
package app.order.ui

suspend fun PriceViewModel.emitUnitSuspend() = unitFlow.emit(Unit)
