/*
 * Collects the details view model's tabActions flow; each value runs one OrderDetailsAction, built
 * once for the activity, and run() suspends for as long as collection lasts.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal class OrderDetailsActivityTabCollector(
    private val activity: OrderDetailsActivity
) {
    suspend fun run() {
        val flow = activity.orderDetailsViewModel.tabActions
        val action = OrderDetailsAction(activity, 24)
        flow.collect { action() }
    }
}
