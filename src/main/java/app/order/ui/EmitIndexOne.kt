/*
 * Emits 1 into indexFlow and suspends until the flow accepts it.
 */
package app.order.ui

suspend fun PriceViewModel.emitIndexOne() = indexFlow.emit(1)
