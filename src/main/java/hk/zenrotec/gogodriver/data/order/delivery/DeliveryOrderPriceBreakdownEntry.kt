/*
 * One priced line of a delivery breakdown, with its amount kept as text and optional extras.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryOrderPriceBreakdownEntry(
    val type: String,
    val amount: String,
    val extras: Map<String, String>?
)
