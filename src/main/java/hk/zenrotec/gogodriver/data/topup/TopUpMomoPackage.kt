/*
 * Holds a top-up request's id and UUID, a payment URL, an amount, a result code and a message.
 * Each field is mapped from a snake_case JSON key, and all of them are required.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopUpMomoPackage(
    @Json(name = "topup_request_id") val requestId: Int,
    @Json(name = "request_uuid") val requestUUID: String,
    @Json(name = "payment_url") val paymentUrl: String,
    @Json(name = "amount") val amount: Int,
    @Json(name = "result_code") val resultCode: Int,
    @Json(name = "message") val message: String
)
