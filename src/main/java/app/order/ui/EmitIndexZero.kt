/*
 * Emits 0 into indexFlow and suspends until the flow accepts it.
 */
package app.order.ui

suspend fun PriceViewModel.emitIndexZero() = indexFlow.emit(0)
