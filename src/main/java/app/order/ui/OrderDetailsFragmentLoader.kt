/*
 * Suspends while waypointDetailFlow emits, passing each value to an OrderDetailActionCollector in
 * mode 6.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

suspend fun orderDetailsFragmentLoader(orderDetailsFragment: OrderDetailsFragment) {
    orderDetailsFragment.viewModel.waypointDetailFlow.collect(OrderDetailActionCollector(orderDetailsFragment, 6))
}
