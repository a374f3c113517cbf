package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

/**
 * Collects the activity view model's event flow with an OrderDetailsScreenCollector.
 */
class AmendmentNavigationEventsCollector(private val activity: OrderDetailsActivity) {
    /**
     * Suspends until the event flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        // Each event goes to a new OrderDetailsScreenCollector built with the activity and 20.
        activity.orderPriceAmendmentViewModel.navigationEvents.collect(OrderDetailsScreenCollector(activity, 20))
    }
}
