/*
 * Two entry points watch the repository's selected order. The class feeds it to a kind-0 status
 * collector, and the function of the same name redraws a details fragment's order info and button.
 */
package app.delivery

import kotlinx.coroutines.flow.StateFlow
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment

internal class SelectedOrderCollector(val viewModel: DeliveryOrderViewModel) {
    suspend operator fun invoke(): Nothing = viewModel.deliveryOrderRepository.selectedOrder.collect(
        OrderStatusCollector(viewModel, 0)
    )
}

internal suspend fun SelectedOrderCollector(fragment: DeliveryOrderDetailsFragment) {
    fragment.deliveryOrderRepository.selectedOrder.collect {
        // Every emitted order value, including null, triggers a redraw.
        when (it) {
            null, is Any -> {
                fragment.updateOrderInfo()
                fragment.updateButton()
            }
            else -> {

            }
        }
        Unit
    }
}
