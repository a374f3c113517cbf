package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class OrderGoneEventsCollector(private val activity: OrderDetailsActivity) {

    suspend operator fun invoke() {
        // Suspends while collecting statusEvents; each event goes to OrderDetailsScreenCollector with
        // type 15.
        activity.orderStatusViewModel.value.orderGoneEvents.collect(
            OrderDetailsScreenCollector(activity, 15)
        )
    }
}
