/*
 * Body for an order action, serialized as order_action plus an optional ref_code.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderActionBody(@Json(name = "order_action") val orderAction: String, @Json(name = "ref_code") val referenceCode: String? = null)
