package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import app.order.ui.OrderDetailsCollector5 as OrderDetailsFlowCollector

class OrderDetailsRefresher(private val activity: OrderDetailsActivity) {
    // Collecting the shared flow suspends until the coroutine is cancelled
    suspend fun refresh() {
        // Each emission of refreshRequests goes to the one OrderDetailsFlowCollector created here.
        activity.refreshRequests.collect(OrderDetailsFlowCollector(activity, 27))
    }
}
