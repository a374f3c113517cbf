package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus

/**
 * The filter over the pending orders fetched for [channelIds] (OrderRequestRepository2.getPendingOrders):
 * an order stays in the list while it is still pending; one taken or cancelled meanwhile drops out.
 */
class OrderFilterStrategy(val channelIds: List<String>) {

    fun filter(order: OrderRequest): Boolean = order.status == OrderStatus.PENDING
}
