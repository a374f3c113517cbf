/*
 * Carries the response to starting an Alipay payment: the top-up status under topup_request and
 * the order text under order_string, both required.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.topup.TopUpStatus

@JsonClass(
    generateAdapter = true
)
public data class StartAlipayPaymentResponse(
        @Json(name = "topup_request")
        public val topupRequest: TopUpStatus,
        @Json(name = "order_string")
        public val orderString: String
)
