/*
 * Collects the fragment view model's actions flow into one OrderDetailActionCollector built for
 * the fragment; run() suspends for as long as collection lasts.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

internal class PriceActionsCollector(
    private val fragment: OrderDetailsFragment
) {
    suspend fun run() {
        val flow = fragment.viewModel.actions
        val collector = OrderDetailActionCollector(fragment, 13)
        flow.collect(collector)
    }
}
