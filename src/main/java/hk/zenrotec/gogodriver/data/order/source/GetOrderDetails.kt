/*
 * Fetches an order's full details from the API by its uuid, without caching.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.order.DetailedOrder

 suspend fun OrderRequestRepository2.getOrderDetails(uuid: String): DetailedOrder {
        return api.getOrderDetails(uuid)
    }
