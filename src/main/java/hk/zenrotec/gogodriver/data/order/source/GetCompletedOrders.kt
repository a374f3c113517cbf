/*
 * Loads one page of completed orders from the server and caches them, falling back to the local
 * database when the network fails.
 */
package hk.zenrotec.gogodriver.data.order.source

import app.order.history.RecordFilter
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.OrderStatus
import java.io.IOException

 suspend fun OrderRequestRepository2.getCompletedOrders(
        inFilter: RecordFilter,
        page: Int
    ): Pair<List<CompleteOrder>, Int> {
        return try {
            val filters = recordFilterToGetOrderParams(inFilter, OrderStatus.COMPLETED)
            // Pages hold ten orders, and the filter triple supplies the remaining query parameters
            // in order.
            val data = api.getCompletedOrders(10, page, filters.first, filters.second, filters.third)
            saveToDatabase(data.data)
            Pair(data.data, data.meta.totalCount)
        } catch (e: IOException) {
            // Offline: fall back to the locally cached orders
            val data = loadFromDatabase(OrderStatus.COMPLETED, page)
            // Offline, the count returned is this page's size rather than the server's total.
            Pair(data, data.size)
        }
    }
