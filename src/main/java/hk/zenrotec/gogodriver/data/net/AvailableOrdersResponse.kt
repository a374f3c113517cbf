package hk.zenrotec.gogodriver.data.net

import moshi.JsonClass
import moshi.Json
import hk.zenrotec.gogodriver.data.order.OrderRequest

/**
 * Both lists are required; an empty list is valid, null is not.
 */
@JsonClass(generateAdapter = true)
data class AvailableOrdersResponse(
    @Json(name = "channel_ids") val channelIds: List<String>,
    @Json(name = "orders") val orders: List<OrderRequest>)
