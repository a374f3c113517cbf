package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

/**
 * Collects the view model's order details flow with an [OrderDetailsFlowCollector].
 */
internal suspend fun OrderDetailsActivity.orderDetailsCoroutine() {
    // collect suspends until the flow completes or the calling scope is cancelled.
    viewModel.orderDetailsFlow.collect(OrderDetailsFlowCollector(this, 28))
}
