package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

/**
 * Observe [OrderDetailViewModel.fragmentEventFlow].
 *
 * Every emission is handed to the fragment.
 */
internal suspend fun OrderDetailsFragment.observeOrderFragment() {
    // Suspends until the flow completes or the caller is cancelled.
    orderDetailViewModel.fragmentEventFlow.collect { event ->
        onOrderEvent(event)
    }
}
