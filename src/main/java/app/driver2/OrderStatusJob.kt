/*
 * Handles an order-status push only for the currently selected order. A returned action marks that
 * order RETURNED and selects it again. Every matching order is then emitted on the pusher's
 * deliveryOrderUpdates flow.
 */
package app.driver2

import driver.pusher.PusherConnector2

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus

class OrderStatusJob(
    private val services: DriverRuntime,
    private val data: Map<String, String>,
    private val action: String?
) {
    suspend fun run() {
        val retrievedOrder = services.deliveryOrderRepository.selectedOrder.value
        if (retrievedOrder == null || retrievedOrder.uuid != data.get("order_uuid")) {
            return
        }
        if (action == "NOTIFY_DELIVERY_ORDER_RETURNED") {
            retrievedOrder.status = DeliveryOrderStatus.RETURNED
            services.deliveryOrderRepository.selectOrder(retrievedOrder)
        }
        (services.pusher as PusherConnector2).deliveryOrderUpdates.emit(retrievedOrder)
    }
}
