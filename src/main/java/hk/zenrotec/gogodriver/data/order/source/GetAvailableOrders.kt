/*
 * Fetches the available orders straight from the API, with no caching or error handling.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.net.AvailableOrdersResponse

 suspend fun OrderRequestRepository2.getAvailableOrders(): AvailableOrdersResponse {
        return api.getAvailableOrders()
    }
