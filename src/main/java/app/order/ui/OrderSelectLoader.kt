/*
 * Loads an order by id. If an active order shares its uuid, that active order becomes the
 * repository's selected order, and then onDone runs.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class OrderSelectLoader(
    private val activity: OrderDetailsActivity,
    private val orderId: Int,
    private val onDone: () -> Any?
) {
    suspend operator fun invoke() {
        try {
            val repo = activity.orderRequestRepository2
            val order = repo.getOrder(orderId)
            order?.uuid?.let { uuid ->
                val active = repo.getOrders(OrderStatus.ACTIVE, null, 1)
                active.firstOrNull { it.uuid == uuid }?.let { repo.setSelectedOrder(it) }
            }
            // onDone also runs when the order, its uuid or a matching active order is missing.
            onDone()
        } catch (e: Exception) {
            // Any exception, including one thrown by onDone, is logged and not rethrown; an
            // earlier failure skips onDone.
            activity.exceptionHandler.logException(e)
        }
    }
}
