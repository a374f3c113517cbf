package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

/**
 * Collects the repository's selected order flow with an OrderDetailActionCollector.
 */
class FragmentSelectedOrderCollector(private val fragment: OrderDetailsFragment) {
    /**
     * Suspends until the selected order flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        // The collector is built with the fragment and 11.
        fragment.orderRequestRepository2.selectedOrderFlow.collect(OrderDetailActionCollector(fragment, 11))
    }
}
