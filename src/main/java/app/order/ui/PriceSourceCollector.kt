/*
 * Feeds the pusher's order request updates into an EmitDispatcher built for the view model.
 */
package app.order.ui

import app.flow.EmitDispatcher
import driver.pusher.PusherConnector2

internal suspend fun collectPriceSource(owner: PriceViewModel) {
  (owner.pusher as PusherConnector2).orderRequestUpdates.collect(EmitDispatcher(owner, 23))
}
