/*
 * Declares a single local write operation for storing completed orders.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.order.CompleteOrder

interface OrderRequestLocalDataSource {
    fun storeOrders(orders: List<CompleteOrder>)
}
