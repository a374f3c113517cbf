/*
 * A breakdown group: key, an icon key sent as icon_key, a total as text, and a required list of
 * entries.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryOrderPriceBreakdownItem(
    val key: String,
    @Json(name = "icon_key")
    val iconKey: String,
    val total: String,
    val breakdowns: List<DeliveryOrderPriceBreakdownEntry>
)
