/*
 * A price component with a numeric amount, unlike the text amounts of the breakdown types.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryOrderPriceItem(
    val type: String,
    val amount: Double
)
