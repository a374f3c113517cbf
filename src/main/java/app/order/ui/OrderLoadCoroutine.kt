/*
 * Fetches an order by id and selects it; a null result keeps the current selection, and any
 * exception goes to the activity's handler.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

// Coroutine: load order from repository.
@Suppress("LocalVariableName")
internal suspend fun loadOrder(activity: OrderDetailsActivity, orderId: Int) {
    try {
        val order = activity.orderRequestRepository2.getOrder(orderId) ?: return
        activity.orderRequestRepository2.setSelectedOrder(order)
    } catch (e: Exception) {
        activity.exceptionHandler.handleException(e)
    }
}
