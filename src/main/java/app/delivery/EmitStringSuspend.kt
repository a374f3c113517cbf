/*
 * Suspends while the given string is emitted to textFlow.
 */
package app.delivery

suspend fun DeliveryOrderViewModel.emitStringSuspend(it: String) {
    textFlow.emit(it)
}
