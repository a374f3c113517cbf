/*
 * Fetches a page of orders for one status from the API and caches it. When the network call throws
 * IOException, it reads the cache instead.
 */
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
        // Only IOException is caught, and any other exception from here on reaches the caller.
        val (fromDate, toDate, orderType) = recordFilterToGetOrderParams(inFilter, status)
        val response = api.getOrders(
            recordNumber = 10,
            page = page,
            status = status.toString().lowercase(),
            start = fromDate,
            end = toDate,
            orderType = orderType,
        )
        // The response is saved before it is returned, so the offline path can serve it later.
        saveToDatabase(response)
        response
    } catch (e: IOException) {
        // Network failed: serve the cached orders instead
        loadFromDatabase(status, page)
    }
}
