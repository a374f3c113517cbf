/*
 * Confirms an order by moving it to the lowercase active status on the server, then publishes the
 * returned order to the selected-order flow and caches it.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.net.OrderStatusChangeBody
import hk.zenrotec.gogodriver.data.order.CompleteOrderWithReminder
import java.util.Locale

 suspend fun OrderRequestRepository2.confirmOrder(uuid: String): CompleteOrderWithReminder {
        return try {
            val order = api.confirmOrder(uuid, OrderStatusChangeBody("ACTIVE".lowercase(Locale.ROOT)))
            selectedOrderFlowSource.emit(order.order)
            saveToDatabase(listOf(order.order))
            order
        } catch (e: Exception) {
            // Any exception, not only a conflict, ends here and yields an empty order list
            // carrying the derived error.
            val error = handleConflictError(e)
            CompleteOrderWithReminder(listOf(), error)
        }
    }
