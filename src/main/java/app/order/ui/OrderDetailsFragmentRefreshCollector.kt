/*
 * Asks for a refresh by emitting Unit into the fragment view model's refresh flow.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

suspend fun OrderDetailsFragmentRefreshCollector(fragment: OrderDetailsFragment) = with(fragment) {
    viewModel.refreshFlow.emit(Unit)
}
