/*
 * Payment settlement notice for one order request, identified by a UUID string, with its client
 * payment method, payment status and settlement time, each bound to the snake_case JSON key on its
 * field.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.PaymentStatus

import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
data class PaymentSettledUpdate(

  @field:Json(name = "order_request_uuid") val orderRequestUUID: String,

  @field:Json(name = "payment_method") val paymentMethod: ClientPaymentMethod,

  @field:Json(name = "payment_status") val paymentStatus: PaymentStatus,

  @field:Json(name = "settled_at") val settledAt: Date
)
