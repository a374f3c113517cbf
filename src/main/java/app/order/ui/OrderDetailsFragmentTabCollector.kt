/*
 * Collects the fragment view model's tabActions flow into one OrderDetailActionCollector built for
 * the fragment; run() suspends for as long as collection lasts.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

internal class OrderDetailsFragmentTabCollector(
    private val fragment: OrderDetailsFragment
) {
    suspend fun run() {
        val flow = fragment.viewModel.tabActions
        val collector = OrderDetailActionCollector(fragment, 14)
        flow.collect(collector)
    }
}
