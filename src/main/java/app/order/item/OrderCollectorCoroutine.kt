/*
 * Sets an order item's view-model flags from its arguments and the application's
 * unifiedPriceBreakdown value, then collects favourite updates with an EarningsFlowCollector for
 * the order.
 */
package app.order.item

import app.driver3.EarningsFlowCollector
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.OrderRequest

class OrderCollectorCoroutine(
    private val viewModel: OrderRequestItemViewModel,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val order: OrderRequest,
) {
    suspend fun run() {
        viewModel.optionPlaceholder.set(ZenroTecDriverApplication.instance.unifiedPriceBreakdown)
        viewModel.isLoading.set(ZenroTecDriverApplication.instance.unifiedPriceBreakdown)
        viewModel.checked.set(checked)
        viewModel.enabled.set(enabled)
        viewModel.loading.set(loading)
        // collect suspends until the flow completes, so run returns only then or on cancellation.
        viewModel.driverRepository2.getFavouritedByUpdatedFlow().collect(EarningsFlowCollector(8, viewModel, order))
    }
}
