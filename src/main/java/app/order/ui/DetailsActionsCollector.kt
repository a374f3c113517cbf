/*
 * Collects the details view model's actions flow; each value runs one OrderDetailsAction, built
 * once for the activity, and run() suspends for as long as collection lasts.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal class DetailsActionsCollector(
    private val activity: OrderDetailsActivity
) {
    suspend fun run() {
        val flow = activity.orderDetailsViewModel.actions
        val action = OrderDetailsAction(activity, 23)
        flow.collect { action() }
    }
}
