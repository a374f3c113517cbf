/*
 * Suspends for good, passing each filteredOrders value from the fragment's view model to
 * MyOrderEventCollector as kind 3.
 */
package app.order.history

import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

class OrderHistoryStatusCollector(private val fragment:MyOrderFragment) {
    suspend fun collect() {
        return fragment.viewModel.filteredOrders.collect(MyOrderEventCollector(fragment, 3))
    }
}
