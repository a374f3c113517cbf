/*
 * Emits true to pendingStatus only when the repository's selected order has PENDING status; a null
 * selection gives false.
 */
package app.delivery

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus

class PendingStatusEmitter(
    private val viewModel: DeliveryOrderViewModel
) {
    suspend fun emit() {
        val isPending = (viewModel.deliveryOrderRepository.selectedOrder.value as DeliveryOrder?)
            ?.status == DeliveryOrderStatus.PENDING
        viewModel.pendingStatus.emit(isPending)
    }
}
