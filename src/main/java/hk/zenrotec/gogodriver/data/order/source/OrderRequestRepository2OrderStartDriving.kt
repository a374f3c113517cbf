/*
 * Sets an order's journey state to driving, emits the returned order on selectedOrderFlowSource
 * and saves it locally; any exception goes to handleConflictError.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.net.OrderStatusChangeBody
import hk.zenrotec.gogodriver.data.order.CompleteOrder

internal suspend fun OrderRequestRepository2.orderStartDriving(uuid: String): CompleteOrder {
    return try {
        api.updateOrderJourneyState(uuid, OrderStatusChangeBody("driving")).apply {
            selectedOrderFlowSource.emit(this)
            saveToDatabase(listOf(this))
        }
    } catch (e: Exception) {
        handleConflictError(e)
    }
}
