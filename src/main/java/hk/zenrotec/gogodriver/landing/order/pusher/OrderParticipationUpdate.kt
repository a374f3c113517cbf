/*
 * Carries a single string, the order request id, bound to the JSON key order_request_id.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class OrderParticipationUpdate(

  @field:Json(name = "order_request_id") val orderRequestId: String
)
