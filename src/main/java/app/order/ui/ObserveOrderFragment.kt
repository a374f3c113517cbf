package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

/**
 * Observe [OrderDetailViewModel.fragmentEventFlow].
 *
 * Every emission is handed to the fragment.
 */
internal suspend fun OrderDetailsFragment.observeOrderFragment() {
    // Suspends until the flow completes or the caller is cancelled.
    viewModel.fragmentEventFlow.collect { event ->
        onOrderEvent(event)
    }
}

/** The order details page's event: the order screen loads the order again. */
internal fun OrderDetailsFragment.onOrderEvent(event: Unit) {
    (activity as? hk.zenrotec.gogodriver.order.OrderDetailsActivity)?.refreshRequests?.tryEmit(event)
}
