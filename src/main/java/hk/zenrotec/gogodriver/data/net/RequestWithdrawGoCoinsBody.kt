package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * GoCoins 提现请求体。
 *
 * amount 字段是 String。
 */
@JsonClass(generateAdapter = true)
data class RequestWithdrawGoCoinsBody(
    @field:Json(name = "amount") val amount: String,
)
