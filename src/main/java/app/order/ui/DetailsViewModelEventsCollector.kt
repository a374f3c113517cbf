/*
 * Suspends while passing each details view model event to an OrderDetailsScreenCollector.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class DetailsViewModelEventsCollector(private val activity: OrderDetailsActivity) {
    suspend fun collect() {
        activity.orderDetailsViewModel.events.collect(OrderDetailsScreenCollector(activity, 29))
    }
}
