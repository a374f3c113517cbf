/*
 * Request body holding an order's payment status and client payment method, written to JSON under
 * the keys "status" and "method".
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.PaymentStatus

@JsonClass(generateAdapter = true)
data class OrderPaymentStatusMethodBody(
    @field:Json(name = "status") val paymentStatus: PaymentStatus,
    @field:Json(name = "method") val paymentMethod: ClientPaymentMethod
)
