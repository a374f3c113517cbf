package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

/**
 * Suspends while arrivedEvents (the refresh after an unclaim) emits, passing each value on in mode 7.
 */
suspend fun orderDetailsFragmentRefresher(orderDetailsFragment: OrderDetailsFragment) {
    orderDetailsFragment.activeOrderStatusViewModel.arrivedEvents.collect(OrderDetailActionCollector(orderDetailsFragment, 7))
}
