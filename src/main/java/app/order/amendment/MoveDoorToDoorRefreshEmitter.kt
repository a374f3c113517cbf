/*
 * Signals a price refresh by sending Unit on priceEvents. The one-slot buffer keeps this send from
 * suspending.
 */
package app.order.amendment

@Suppress("unused")
suspend fun emitPriceRefresh(
    viewModel: MoveDoorToDoorViewModel,
) {
    viewModel.priceEvents.emit(Unit)
}
