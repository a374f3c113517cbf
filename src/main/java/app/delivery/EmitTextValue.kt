/*
 * Suspends while the given value is emitted to whatsappNumberFlow.
 */
package app.delivery

suspend fun DeliveryOrderViewModel.emitTextValue(value: String) {
    whatsappNumberFlow.emit(value)
}
