/*
 * Runs OrderDetailsAction(activity, 7) for every event the active-order status view model emits,
 * and it never returns normally.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

suspend fun OrderDetailsActivityEventCollector(activity: OrderDetailsActivity): Nothing = with(activity) {
    activeOrderStatusViewModel.events.collect { OrderDetailsAction(activity, 7)() }
}
