package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

/**
 * Collects the activity view model's update flow with an OrderDetailsScreenCollector.
 */
class AmendmentUpdateFlowCollector(private val activity: OrderDetailsActivity) {
    /**
     * Suspends until the update flow completes or the coroutine is cancelled. Each item goes to an
     * OrderDetailsScreenCollector built with 21.
     */
    suspend fun run() {
        activity.orderPriceAmendmentViewModel.updateFlow.collect(OrderDetailsScreenCollector(activity, 21))
    }
}
