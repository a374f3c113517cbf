package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

/**
 * Suspends while orderDetailsAction emits, passing each value on in mode 7.
 */
suspend fun orderDetailsFragmentRefresher(orderDetailsFragment: OrderDetailsFragment) {
    orderDetailsFragment.activeOrderStatusViewModel.orderDetailsAction.collect(OrderDetailActionCollector(orderDetailsFragment, 7))
}
