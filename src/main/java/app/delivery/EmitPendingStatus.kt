/*
 * Emits whether the selected order is PENDING; with no selected order, it emits false.
 */
package app.delivery

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus

suspend fun DeliveryOrderViewModel.emitPendingStatus() {
    val status = deliveryOrderRepository.selectedOrder.value
    val isPending = status?.status == DeliveryOrderStatus.PENDING
    pendingStatus.emit(isPending)
}
