/*
 * Holds a list of orders together with a list of channel id strings; the generated adapter
 * requires both when reading.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import hk.zenrotec.gogodriver.data.order.OrderRequest

@JsonClass(generateAdapter = true)
data class AvailableOrdersResponse(
    @Json(name = "channel_ids") val channelIds: List<String>,
    @Json(name = "orders") val orders: List<OrderRequest>)
