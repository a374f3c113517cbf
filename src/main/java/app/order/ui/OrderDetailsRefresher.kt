package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class OrderDetailsRefresher(private val activity: OrderDetailsActivity) {
    // Collecting the shared flow suspends until the coroutine is cancelled
    suspend fun refresh() {
        // Each emission of refreshRequests goes to the one OrderDetailsScreenCollector created here.
        activity.refreshRequests.collect(OrderDetailsScreenCollector(activity, 27))
    }
}
