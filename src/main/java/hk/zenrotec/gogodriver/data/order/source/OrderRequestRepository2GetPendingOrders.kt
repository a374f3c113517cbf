/*
 * Returns pending order requests for the given channel options; a null response body throws
 * NullPointerException.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.net.ChannelsSubscriptionBody
import hk.zenrotec.gogodriver.data.order.OrderRequest

private suspend fun OrderRequestRepository2.getPendingOrders(option: List<String>): List<OrderRequest> {
    return api.getPendingOrders(ChannelsSubscriptionBody(option)).body()!!
}
