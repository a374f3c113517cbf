package app.order.amendment

import app.order.history.DispatchingCollector
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment

/**
 * Reads the selected order, then collects removeNetFlow (each opens the minutes picker,
 * DispatchingCollector kind 19) until the caller is cancelled.
 */
suspend fun loadSelectedOrder(fragment: OrderPriceAmendmentAdditionalMinutesFragment) {
    val selectedOrder = fragment.orderRequestRepository.selectedOrder
    fragment.viewModel.removeNetFlow.collect(DispatchingCollector(19, fragment, selectedOrder))
}
