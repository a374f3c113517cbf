package app.order.ui

import app.flow.EmitDispatcher

internal suspend fun collectPriceSource(owner: PriceViewModel) {
  // Every order-request update calls emitPriceFlow; this suspends for the lifetime of the flow.
  owner.pusher.orderRequestUpdates.collect(EmitDispatcher(owner, 23))
}
