/*
 * Emits one Unit to the view model's price update events.
 */
package app.order.ui

internal suspend fun emitPriceFlow(owner: PriceViewModel) {
  owner.priceUpdateEvents.emit(Unit)
}
