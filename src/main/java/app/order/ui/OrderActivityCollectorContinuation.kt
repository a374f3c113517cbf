package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal suspend fun OrderDetailsActivity.collectOrderActivityContinuation() {

    // Suspends while orderEvents is collected; each event goes to OrderDetailsScreenCollector with
    // action 26.
    this.activeOrderStatusViewModel.orderEvents.collect(
        OrderDetailsScreenCollector(this@collectOrderActivityContinuation, 26)
    )

}
