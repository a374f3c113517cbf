package app.order.amendment

import app.collectors.FragmentOrderCollector
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment

/**
 * Suspends for the selected order, then collects removeNetFlow until the caller is cancelled.
 */
suspend fun loadSelectedOrder(fragment: OrderPriceAmendmentAdditionalMinutesFragment) {
    val selectedOrder = fragment.orderRequestRepository2.getSelectedOrder()
    fragment.viewModel.removeNetFlow.collect(FragmentOrderCollector(19, fragment, selectedOrder))
}
