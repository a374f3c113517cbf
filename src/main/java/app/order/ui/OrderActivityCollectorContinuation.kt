package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal suspend fun OrderDetailsActivity.collectOrderActivityContinuation() {

    // Suspends while orderEvents is collected; each event goes to OrderDetailsCollector5 with
    // action 26.
    this.activeOrderStatusViewModel.orderEvents.collect(
        OrderDetailsCollector5(this@collectOrderActivityContinuation, 26)
    )

}
