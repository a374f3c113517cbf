/*
 * Runs OrderDetailsAction kind 6 on each state event of the active order status, ignoring the
 * event's value.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

/**
 * Never returns normally; it suspends until the calling coroutine is cancelled.
 */
suspend fun collectStateEvents(activity: OrderDetailsActivity): Nothing = with(activity) {
    activeOrderStatusViewModel.stateEvents.collect { OrderDetailsAction(activity, 6)() }
}
