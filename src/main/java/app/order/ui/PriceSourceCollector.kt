package app.order.ui

import app.flow.EmitDispatcher

internal suspend fun collectPriceSource(owner: OrderDetailsViewModel2) {
  // Every order-request update calls emitPriceFlow; this suspends for the lifetime of the flow.
  owner.pusher.orderRequestUpdates.collect(EmitDispatcher(owner::emitPriceFlow))
}
