/*
 * Suspends while orderDetailsAction emits, passing each value to an OrderDetailActionCollector in
 * mode 8.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

suspend fun orderDetailsFragmentWatcher(orderDetailsFragment: OrderDetailsFragment) {
    orderDetailsFragment.viewModel.orderDetailsAction.collect(OrderDetailActionCollector(orderDetailsFragment, 8))
}
