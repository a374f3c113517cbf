package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

/**
 * Collects the activity view model's update flow with an OrderDetailsCollector5.
 */
class AmendmentUpdateFlowCollector(private val activity: OrderDetailsActivity) {
    /**
     * Suspends until the update flow completes or the coroutine is cancelled. Each item goes to an
     * OrderDetailsCollector5 built with 21.
     */
    suspend fun run() {
        activity.orderPriceAmendmentViewModel.updateFlow.collect(OrderDetailsCollector5(activity, 21))
    }
}
