package hk.zenrotec.gogodriver.data.order.source

import app.order.history.RecordFilter
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.OrderStatus
import java.io.IOException

private suspend fun OrderRequestRepository2.getOrders(
    inFilter: RecordFilter,
    status: OrderStatus,
    page: Int,
): List<CompleteOrder> {
    return try {
        val (orderId, fromDate, toDate) = inFilter.recordFilterToGetOrderParams(status)
        val response = api.getOrders(
            limit = 10,
            page = page,
            state = status.toString().lowercase(),
            orderId = orderId,
            fromDate = fromDate,
            toDate = toDate,
        )
        // Save before returning so the offline fallback can later load these rows. Only an
        // IOException falls back to the cache; other errors propagate.
        saveToDatabase(response)
        response
    } catch (e: IOException) {
        // Network failed: serve the cached orders instead
        loadFromDatabase(status, page)
    }
}
