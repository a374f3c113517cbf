package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Partner 钱包提现请求体，amount 为整数。
 */
@JsonClass(generateAdapter = true)
data class RequestPartnerWalletWithdrawBody(
    @field:Json(name = "amount") val amount: Int,
)
